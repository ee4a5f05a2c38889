package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import app.quiz.DataEntry;
import app.quiz.RatingQuizState;

import com.dralerex.quiz.fragments.FlashcardsModeFragment;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FlashcardsTest {
    @Test
    public void showsTheAnswerAndRatesTheCard() {
        QuizActivity activity = start();
        tap(find(screen(activity), "Flashcards"));
        QuizFragment quiz = (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FlashcardsModeFragment card = (FlashcardsModeFragment) quiz.getScreen();
        loadImages(card.getView());
        assertNotNull(views(card.getView().findViewById(R.id.question), ImageView.class).get(0).getDrawable());
        DataEntry ruler = card.state.quiz.getSelectedEntry();

        tap(find(card.getView(), "Show the answer"));
        // The stored name contains braces that the screen does not show, so they are removed
        // before comparing.
        String fullName = activity.getString(ruler.lookupValue("fullname")).replaceAll("[{}]", "");
        assertEquals(fullName, text(card.getView().findViewById(R.id.text_name)));
        assertEquals(activity.getString(ruler.lookupValue("info1")), text(card.getView().findViewById(R.id.text_info)));

        tap(find(card.getView(), "I didn't know"));
        assertEquals(11, ((RatingQuizState) quiz.quizMode).ratings.get(ruler.entryId));
        // Rating replaces the screen with a new card fragment rather than reusing this one.
        assertNotSame(card, quiz.getScreen());
        assertEquals("Show the answer", text(quiz.getScreen().getView().findViewById(R.id.button_show)));
    }
}
