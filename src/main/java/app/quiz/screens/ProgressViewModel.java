/*
 * Keeps the progress screen's view of a quiz run: it copies the quiz's progress, lives and
 * current-question hint count into LiveData holders, configures a countdown view, and answers
 * whether a run may start or complete. The nested factory looks the quiz up by id, builds the
 * model and applies a saved Bundle through restoreState when one is given. reset re-reads the quiz
 * after it changes, and startTime and shownQuestionId use 0 and -1 as unset markers.
 */
package app.quiz.screens;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.os.Bundle;
import android.os.SystemClock;

import app.countdown.CountdownView;
import app.quiz.Question;
import app.quiz.QuizState;
import app.quiz.model.ModeFactory;
import app.util.RandomUtil;

public class ProgressViewModel extends ViewModel implements StateRestorable {
	/**
	 * startValues holds quiz.progress, progressValues holds progress plus one, limitValues holds
	 * lives and scoreValues holds the current question's extra hints.
	 */
	public MutableLiveData<Integer> startValues, progressValues, limitValues, scoreValues;
	public transient final QuizState quiz;

	/**
	 * Whether the quiz was already complete at construction or the last reset; canStart and
	 * canComplete both refuse while it is true.
	 */
	public boolean initialCompletion;
	public boolean timeUp;

	public int shownQuestionId; // -1 until set
	public long startTime; // countdown base time, 0 when not running
	public transient int nextDelay;

	public ProgressViewModel(QuizState quiz) {
		this.quiz = quiz;

		this.startValues = new MutableLiveData<>();
		this.progressValues = new MutableLiveData<>();
		this.limitValues = new MutableLiveData<>();
		this.scoreValues = new MutableLiveData<>();
		this.initialCompletion = quiz.isComplete();
		this.shownQuestionId = -1; // flag, set later
		this.startTime = 0; // flag

		startValues.setValue(quiz.progress);
		progressValues.setValue(quiz.progress + 1);
		limitValues.setValue(quiz.lives);
		scoreValues.setValue(getHintCount());

		updateDelay(false);
	}

	/**
	 * Duration falls back to the mode's time limit when quiz.time is zero or less, e.g. time 0 and
	 * timeLimit 60 give 60. A positive startTime resumes the view from that saved base, otherwise
	 * the base is now and the view is left stopped.
	 */
	public void startTimer(CountdownView view) {
		if (view != null) {
			int duration = quiz.time;

			if (duration <= 0) {
				duration = quiz.modeInfo.timeLimit;
			}

			view.duration = duration;
			view.extraTime = 100L;

			if (startTime > 0) {
				view.setBase(startTime);
				view.started = true;
				view.updateRunning();
			} else {
				view.setBase(SystemClock.elapsedRealtime());
				view.stop();
			}
		}
	}

	/**
	 * Forced: only raises nextDelay to at least 2, so 0 becomes 2 and 4 stays 4. Unforced: the
	 * mode's hintCount plus a random offset from RandomUtil.nextInt(-2, 2).
	 */
	public final void updateDelay(boolean force) {
		if (force) {
			if (nextDelay < 2) nextDelay = 2;
		} else {
			nextDelay = quiz.modeInfo.hintCount + RandomUtil.nextInt(-2, 2);
		}
	}

	public int getHintCount() {
		Question state = this.quiz.getCurrentQuestion();
		return state == null ? 0 : state.extraHints;
	}

	public boolean isQuestionDone() {
		Question state = this.quiz.getCurrentQuestion();
		return state == null || state.answered;
	}

	/**
	 * In lives mode this is the stored timeUp flag; otherwise it is true only when a max-lives
	 * limit exists and lives are at or below zero, e.g. limit 3 and lives 0 give true, limit 0
	 * gives false.
	 */
	public boolean isTimeUp() {
		if (this.quiz.usesLives()) {
			return timeUp;
		} else {
			int limit = quiz.getMaxLives();
			return limit > 0 && quiz.lives <= 0;
		}
	}

	/**
	 * Needs a goal, no completion at start, and either an unfinished quiz or lives mode.
	 */
	public boolean canStart() {
		if (!quiz.hasGoal()) return false;
		return !initialCompletion && (!quiz.isComplete() || quiz.usesLives());
	}

	public void reset() {
		timeUp = false;
		initialCompletion = quiz.isComplete();
		shownQuestionId = -1; // flag, set later
		startTime = 0; // flag

		startValues.setValue(quiz.progress);
		limitValues.setValue(quiz.lives);
		scoreValues.setValue(getHintCount());

		updateDelay(true);
	}

	/**
	 * Returns true only if the question had hints left and count is positive; the stored count is
	 * clamped at zero, e.g. 1 hint and count 3 leave 0 and return true.
	 */
	public boolean consumeHints(int count) {
		Question state = this.quiz.getCurrentQuestion();
		if (state == null || state.answered) return false;

		boolean result = state.extraHints > 0 && count > 0;

		state.extraHints -= count;
		if (state.extraHints < 0) state.extraHints = 0;
		scoreValues.setValue(state.extraHints);
		return result;
	}

	/**
	 * Without ignoreLast, quizzes with no goal or in lives mode never complete here; otherwise it
	 * is true only if the quiz became complete after construction or reset.
	 */
	public boolean canComplete(boolean ignoreLast) {
		if (!ignoreLast) {
			if (!this.quiz.hasGoal()) return false;
			if (this.quiz.usesLives()) return false;
		}
		return !initialCompletion && this.quiz.isComplete();
	}

	@Override
	public void restoreState(Bundle state) {
		// Missing keys keep the current completion state, timeUp false, startTime 0 and
		// shownQuestionId -1.
		this.initialCompletion = state.getBoolean("initial-completion-status", initialCompletion);
		this.timeUp = state.getBoolean("time-flag", false);
		this.startTime = state.getLong("start-time");
		this.shownQuestionId = state.getInt("shown-question-id", -1);

		int progress = state.getInt("progress-index", -1);
		// Progress of 0 or a missing key leaves the constructor's progress-plus-one value in
		// place.
		if (progress > 0) {
			this.progressValues.setValue(progress);
		}
	}

	public static class ProgressViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
		public final String quizId;
		public final Bundle args;

		public ProgressViewModelFactory(String quizId, Bundle args) {
			this.quizId = quizId;
			this.args = args;
		}

		@Override
		public ViewModel create(Class modelClass) {
			QuizState mode = ModeFactory.getHintMode(quizId);
			ProgressViewModel vm = new ProgressViewModel(mode);

			if (args != null) {
				vm.restoreState(args);
			}

			return vm;
		}
	}
}
