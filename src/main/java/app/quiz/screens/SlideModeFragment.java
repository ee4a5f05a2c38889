/*
 * Base for quiz child screens that slide in from the end edge and have no exit transition.
 * onCreate looks up the quiz state by the "quiz-mode-name" argument.
 */
package app.quiz.screens;

import android.os.Bundle;
import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.Transition;

import app.quiz.QuizState;
import app.quiz.model.ModeFactory;

public abstract class SlideModeFragment extends TransitionFragment {

    @Override
    public Transition createEnterTransition(int transit, int flags) {
        Transition enterTransition = new Slide(Gravity.END);
        enterTransition.setDuration(transit);
        // With a null propagation, every target slides at the same time instead of staggered.
        enterTransition.setPropagation(null);
        setEnterTransition(enterTransition);
        return enterTransition;
    }

    public QuizState quizMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, quizMode stays null.
            quizMode = ModeFactory.getHintMode(args.getString("quiz-mode-name"));
        }
    }

    @Override
    public Transition createExitTransition(int transit, int flags, boolean enter) {
        return null;
    }

}
