/*
 * View model for one quiz question that records which answer buttons are disabled, as a list of
 * button indices saved and restored with the done flag.
 */
package app.quiz.screens;

import android.os.Bundle;

import app.quiz.Question;

import java.util.ArrayList;

public class DisabledButtonsState extends QuizViewModel {
	public ArrayList<Integer> disabledButtons = new ArrayList<>();

	public DisabledButtonsState(Question question) {
		super(question);
	}

	@Override
	public void restoreState(Bundle state) {
		super.restoreState(state);
		disabledButtons = state.getIntegerArrayList("disabled-buttons");
	}

	public boolean isDisabled(int button) {
		return disabledButtons.contains(button);
	}

	/**
	 * Adds an index at most once, so the list never holds duplicates and isDisabled stays a simple
	 * contains check.
	 */
	public void disableButton(int index) {
		if (!disabledButtons.contains(index)) {
			disabledButtons.add(index);
		}
	}

	@Override
	public void saveState(Bundle state) {
		state.putBoolean("done-flag", doneFlag);
		state.putIntegerArrayList("disabled-buttons", disabledButtons);

	}
}
