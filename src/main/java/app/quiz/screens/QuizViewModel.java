/*
 * Base view model for one quiz question, holding the question and a done flag that it saves to and
 * restores from a Bundle. Its factory finds the question by mode name and id, builds the requested
 * subclass by reflection and then restores saved state into it.
 */
package app.quiz.screens;

import androidx.lifecycle.ViewModel;

import android.os.Bundle;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.quiz.QuizState;
import app.quiz.model.ModeFactory;
import app.util.AppUtils;

public class QuizViewModel extends ViewModel implements StateRestorable {
	/**
	 * Null when the mode name matched no mode; getQuestionPart returns null in that case.
	 */
	public transient final Question quiz;
	public boolean doneFlag;

	public QuizViewModel(Question question) {
		this.quiz = question;
	}

	public void saveState(Bundle state) {
		state.putBoolean("done-flag", doneFlag);
	}

	@Override
	public void restoreState(Bundle state) {
		doneFlag = state.getBoolean("done-flag");
	}

	public DataEntry getQuestionPart(int index) {
		Question state = this.quiz;
		return state == null ? null : state.getEntry(index);
	}

	public static class QuizViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
		public final String modeName;
		public final int questionId;
		public final Bundle args;

		public QuizViewModelFactory(String modeName, int questionId, Bundle args) {
			this.modeName = modeName;
			this.questionId = questionId;
			this.args = args;
		}

		/**
		 * An unknown id falls back to the mode's current question. Each subclass needs a public
		 * constructor taking a Question, and any reflection failure is rethrown as a
		 * RuntimeException naming the class.
		 */
		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			QuizState mode = ModeFactory.getHintMode(modeName);
			Question question = null;

			if (mode != null) {
				question = mode.findQuestion(questionId);
				if (question == null) {
					AppUtils.logWarning("Cannot find question by id: %d", questionId);
					question = mode.getCurrentQuestion();
				}
			}

			try {
				T vm = modelClass.getConstructor(Question.class).newInstance(question);

				if (args != null && vm instanceof StateRestorable) {
					((StateRestorable) vm).restoreState(args);
				}

				return vm;
			} catch (Exception ex) {
				throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
			}
		}
	}
}
