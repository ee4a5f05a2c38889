/*
 * Generates each question from choice-count random entries through createQuestion, with no fixed
 * first entry.
 */
package app.quiz;

public class SimpleQuizState extends QuizState {

    public SimpleQuizState(QuizInfo info) {
        super(info);
    }

    @Override
    public Question generateQuestion(boolean restart) {
        return createQuestion(getChoiceCount(), null);
    }

}
