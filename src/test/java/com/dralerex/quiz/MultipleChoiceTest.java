/*
 * Drives the four-choice quiz screens through the UI as a user would. Screens starts the activity,
 * opens a mode by its menu title, waits for images and taps buttons. One test runs a full cycle of
 * a wrong tap, a hint and a right tap. The others check how long a quiz screen being left is kept,
 * and that date quizzes offer years.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.quiz.Question;
import app.quiz.model.HintCounter;

import com.dralerex.quiz.fragments.MultipleModeFragment;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MultipleChoiceTest {
    @Test
    public void namesARulerFromHisPortrait() {
        QuizActivity activity = start();
        // Starting from three hints makes the counts below predictable: the hint button spends
        // one, and a right answer gives one back.
        HintCounter.instance.hints.setValue(3);
        QuizFragment quiz = openQuiz(activity, "4 Names");
        MultipleModeFragment screen = (MultipleModeFragment) quiz.getScreen();
        Question question = screen.state.quiz;
        // Images load off the main thread, so the portrait's drawable is waited for before it is
        // checked.
        loadImages(screen.getView());
        ImageView portrait = views(screen.getView().findViewById(R.id.question), ImageView.class).get(0);
        assertNotNull(portrait.getDrawable());
        List<String> names = texts(screen.getView().findViewById(R.id.answers));
        assertEquals(4, names.size());
        // The right answer's text is picked by the selected index from all scalable text views on
        // the screen, and it must be among the answer texts.
        assertTrue(names.contains(text(views(screen.getView(), com.dralerex.quiz.views.ScalableTextView.class)
                .get(question.getSelectedIndex()))));
        assertEquals("1/54", quiz.textProgress.getText().toString());

        // (selected + 1) % 4 is always a wrong button among four. With the answer at 3, it picks
        // 0.
        int wrong = (question.getSelectedIndex() + 1) % 4;
        tap(screen.buttons.get(wrong));
        // A wrong tap disables that button and does not advance progress.
        assertFalse(screen.buttons.get(wrong).isEnabled());
        assertEquals(0, quiz.quizMode.progress);

        tap(activity.findViewById(R.id.button_hint));
        assertEquals(2, HintCounter.instance.getHints());
        // The hint costs one and disables a second wrong button, so two are disabled while the
        // right one stays enabled.
        assertEquals(2, screen.state.disabledButtons.size());
        assertTrue(screen.buttons.get(question.getSelectedIndex()).isEnabled());

        // A one-unit delay before the next question lets the idle after the tap reach the next
        // screen, which the last assertion checks.
        quiz.progress.nextDelay = 1;
        tap(screen.buttons.get(question.getSelectedIndex()));
        assertEquals(3, HintCounter.instance.getHints());
        assertEquals(1, quiz.quizMode.progress);
        assertEquals("2/54", quiz.textProgress.getText().toString());
        assertNotSame(screen, quiz.getScreen());
    }

    @Test
    public void leavingAQuizHoldsItsScreenOnlyBriefly() {
        QuizActivity activity = start();
        Fragment screen = openQuiz(activity, "4 Names").getScreen();
        long[] hold = {0};
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStopped(FragmentManager fm, Fragment f) {
                // The exit animation is read as the old screen stops. The array lets the anonymous
                // callback hand the duration back to the test.
                if (f == screen) hold[0] = f.onCreateAnimation(0, false, 0).getDuration();
            }
        }, true);
        activity.onBackPressed();
        idle();
        // The screen is held for the platform's medium animation time, and no longer.
        assertEquals(activity.getResources().getInteger(android.R.integer.config_mediumAnimTime), hold[0]);
    }

    @Test
    public void dateQuizzesOfferYears() {
        QuizActivity activity = start();
        QuizFragment quiz = openQuiz(activity, "4 Dates");
        List<String> choices = texts(quiz.getScreen().getView().findViewById(R.id.answers));
        assertEquals(4, choices.size());
        for (String choice : choices) {
            // Every choice must contain a run of three or four digits.
            assertTrue(choice, choice.matches(".*\\d{3,4}.*"));
        }
    }
}
