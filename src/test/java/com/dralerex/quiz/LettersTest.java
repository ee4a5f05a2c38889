/*
 * Holds two Robolectric tests. The first opens "Letters: Easy" and checks the portrait, the 14
 * letter tiles and one slot per answer letter. It then uses a hint, shows the info text, taps a
 * wrong letter and spells the rest, expecting progress 1 and a new screen. The second lays a
 * padded UniformLayout out under an exact and then an at-most size and checks where its children
 * land.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.quiz.LetterQuestion;
import app.quiz.screens.WordPuzzleState;

import com.dralerex.quiz.fragments.LettersModeFragment;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.views.UniformLayout;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LettersTest {
    @Test
    public void spellsTheNameWithTilesHintsAndInfo() {
        QuizActivity activity = start();
        QuizFragment quiz = openQuiz(activity, "Letters: Easy");
        LettersModeFragment screen = (LettersModeFragment) quiz.getScreen();
        LetterQuestion question = screen.question;
        loadImages(screen.getView());
        assertNotNull(views(screen.getView().findViewById(R.id.question), ImageView.class).get(0).getDrawable());
        assertEquals(14, screen.tileViews.size());
        List<String> answer = question.getPlaceLetters();
        assertEquals(answer.size(), screen.slotViews.size());

        // The hint moves the count from 5 to 4 and fills the first slot with the first answer
        // letter.
        assertEquals(5, question.extraHints);
        tap(screen.getView().findViewById(R.id.button_hint));
        assertEquals(4, question.extraHints);
        assertEquals(answer.get(0), text(screen.slotViews.get(0)));

        tap(screen.getView().findViewById(R.id.button_info));
        assertEquals(activity.getString(question.getSelectedEntry().lookupValue("info1")),
                text(screen.getView().findViewById(R.id.text_info)));

        String wrong = null;
        // This keeps the last tile letter not in the answer. If every tile letter is in the
        // answer, the wrong-tap check below is skipped.
        for (String letter : question.letters) {
            if (!answer.contains(letter)) wrong = letter;
        }
        if (wrong != null) {
            tap(screen.tileViews.get(question.letters.indexOf(wrong)));
            // A wrong letter leaves the next slot empty.
            assertEquals("", text(screen.slotViews.get(1)));
        }
        // Counting starts at 1 because the hint already filled slot 0. The tile for each remaining
        // letter is found through the puzzle state.
        for (int i = 1; i < answer.size(); i++) {
            WordPuzzleState.LetterTile tile = screen.state.findLetter(answer.get(i));
            tap(screen.tileViews.get(tile.index));
        }
        assertEquals(1, quiz.quizMode.progress);
        assertNotSame(screen, quiz.getScreen());
    }

    @Test
    public void aPaddedRowShrinksInsideItsPadding() {
        UniformLayout row = new UniformLayout(RuntimeEnvironment.getApplication(), new UniformLayout.LayoutSettings());
        row.setPadding(10, 10, 10, 10);
        for (int i = 0; i < 3; i++) {
            row.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 50));
        }
        // Under an exact 200 by 100 with padding 10, the content box is 180 wide. Three 100-wide
        // children cannot fit, so the row shrinks them, and the last child's right edge stops at
        // 200 - 10 = 190.
        row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 200, 100);
        assertEquals(190, row.getChildAt(2).getRight());
        // Under AT_MOST 1000, the row takes its natural size: 3 × 100 + 10 + 10 = 320 wide and 50
        // + 10 + 10 = 70 high.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(320, row.getMeasuredWidth());
        assertEquals(70, row.getMeasuredHeight());
    }
}
