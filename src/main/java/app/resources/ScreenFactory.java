/*
 * Maps a question's type to the fragment that asks it, then hands the quiz state and the question
 * to that fragment before returning it. QuizActivity.init installs a QuizScreenFactory as the
 * shared instance.
 */
package app.resources;

import app.quiz.Question;
import app.quiz.QuizState;
import app.quiz.screens.QuizBaseFragment;

import com.dralerex.quiz.fragments.LettersModeFragment;
import com.dralerex.quiz.fragments.SixModeFragment;

/**
 * Creates the screen that asks a question; the quiz's own factory adds its screens.
 */
public class ScreenFactory {
    public static ScreenFactory instance;

    /** Returns null for a question type without a screen. */
    public QuizBaseFragment createFragment(QuizState state, Question question) {
        QuizBaseFragment fragment;
        // Both letter types get the same fragment class.
        switch (question.type) {
            case LETTER_EASY:
            case LETTER_HARD:
                fragment = new LettersModeFragment();
                break;
            case SEQUENTIAL_CHOICE:
                fragment = new SixModeFragment();
                break;
            default:
                return null;
        }
        // Arguments are attached only after a known type has matched, so the null path creates no
        // fragment at all.
        fragment.createArguments(state, question);
        return fragment;
    }
}
