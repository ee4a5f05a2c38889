/*
 * View model for one quiz question that adds an answer-shown flag and saves it with the done flag
 * under the same Bundle keys its restoreState reads.
 */
package app.quiz.screens;

import android.os.Bundle;

import app.quiz.Question;

public class AnswerShownState extends QuizViewModel {
	public boolean answerShown = false;

	public AnswerShownState(Question question) {
		super(question);
	}

	@Override
	public void restoreState(Bundle state) {
		super.restoreState(state);
		answerShown = state.getBoolean("answer-shown", false);
	}

	@Override
	public void saveState(Bundle state) {
		state.putBoolean("done-flag", doneFlag);
		state.putBoolean("answer-shown", answerShown);
	}
}
