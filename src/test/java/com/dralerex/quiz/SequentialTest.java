/*
 * Plays one six-portrait question to its end through the UI. In each of six rounds, the shown name
 * must match the entry at the selected index, a wrong tap must leave the selection as it was, and
 * the right tap must hide that portrait. After six right answers the question is answered and
 * progress is 1.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.view.View;

import app.quiz.SequenceQuestion;

import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.fragments.SixModeFragment;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SequentialTest {
    @Test
    public void namesSixPortraitsOneAfterAnother() {
        QuizActivity activity = start();
        QuizFragment quiz = openQuiz(activity, "Six Portraits");
        SixModeFragment screen = (SixModeFragment) quiz.getScreen();
        SequenceQuestion question = screen.question;
        assertEquals(6, screen.options.length);
        for (int i = 0; i < 6; i++) {
            int right = question.getSelectedIndex();
            String name = activity.getString(question.getEntry(right).lookupValue("name"));
            assertEquals(name, text(screen.getView().findViewById(R.id.text_question)));
            // Taps the option after the right one as a wrong answer, with index 5 followed by 0.
            tap(screen.options[(right + 1) % 6 == right ? 0 : (right + 1) % 6]);
            assertEquals(right, question.getSelectedIndex());
            tap(screen.options[right]);
            idle();
            // A solved portrait keeps its place in the layout but is made INVISIBLE.
            assertEquals(View.INVISIBLE, screen.options[right].getVisibility());
        }
        assertTrue(question.answered);
        assertEquals(1, quiz.quizMode.progress);
    }
}
