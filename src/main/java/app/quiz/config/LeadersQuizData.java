/*
 * Holds the field names and quiz groups for the leaders data set; the constructor passes the
 * quizzes array to GroupSet.
 */
package app.quiz.config;

import app.quiz.model.GroupSet;
import app.quiz.model.GroupSpec;

import com.dralerex.russianleaders.R;

public class LeadersQuizData extends GroupSet
{
    /**
     * Each array names the DataEntry keys one quiz role reads; several roles share a key, such as
     * 'picture' or 'fullname'.
     */
    public static final String[] nameFields = new String[] { "name" };
    public static final String[] pictureFields = new String[] { "picture" };
    public static final String[] fullNameFields = new String[] { "fullname" };

    public static final String[] flashcardPictureFields = new String[] { "picture" };
    public static final String[] flashcardFullNameFields = new String[] { "fullname" };

    public static final String[] sequentialPictureFields = new String[] { "picture" };
    public static final String[] infoFields = new String[] { "info1" };
    public static final String[] dateFields = new String[] { "date" };

    public static final String[] timeFullNameFields = new String[] { "fullname" };

    /**
     * A single group titled by R.string.Quizzes, listing nine quiz keys in order.
     */
    public static final GroupSpec quizzes[] = new GroupSpec[] {
        new GroupSpec("Leaders", R.string.Quizzes, 2131230940,
                "MultipleLeaders", "MultipleLeadersPics", "EasyLeaders", "SequentialLeaders",
                "TimeLeaders", "TimeLeadersPics", "HardLeaders",
                "Date1Leaders", "Date2Leaders")
    };

    /**
     * menus is not passed to the constructor; it groups the flashcards and table entries under a
     * main-menu key, with both numeric arguments zero.
     */
    public static final GroupSpec menus =
        new GroupSpec("MainMenu", 0, 0, "FlashcardsLeaders", "Table");

    public LeadersQuizData() {
        super(quizzes);
    }

}
