/*
 * Picks the screen fragment for a question: flashcard and multiple-choice questions get the
 * leader-specific fragments, and every other type is left to ScreenFactory.
 */
package app.quiz.config;

import app.quiz.Question;
import app.quiz.QuizState;
import app.quiz.mode.FlashcardsLeaderFragment;
import app.quiz.mode.MultipleChoiceLeaderFragment;
import app.quiz.screens.QuizBaseFragment;
import app.resources.ScreenFactory;

public class QuizScreenFactory extends ScreenFactory
{
    @Override
    public QuizBaseFragment createFragment(QuizState state, Question question)
    {
        QuizBaseFragment modeFragment;

        switch (question.type) {
            case FLASHCARD:
                modeFragment = new FlashcardsLeaderFragment();
                break;
            case MULTIPLE_CHOICE:
                modeFragment = new MultipleChoiceLeaderFragment();
                break;
            default:
                // Returns at once, so createArguments below runs only for the two fragments built
                // here.
                return super.createFragment(state, question);
        }

        modeFragment.createArguments(state, question);

        return modeFragment;
    }
}
