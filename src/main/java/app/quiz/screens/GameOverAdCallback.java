package app.quiz.screens;

import static android.view.View.GONE;

import android.widget.Button;
import android.widget.ProgressBar;

import c.d.b.a.a.v.a_2;
import c.d.b.a.a.v.c_2;

import com.dralerex.quiz.fragments.GameOverFragment;

public class GameOverAdCallback extends c_2 {
	public final GameOverFragment fragment;

	public GameOverAdCallback(final GameOverFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Marks the reward as earned, then hides the video button and its progress bar. Either view
	 * may be null, so each is checked.
	 */
	@Override
	public void a(final a_2 reward) {
		fragment.rewardEarned = true;

		// hide the button
		if (fragment.mVideoAdButton != null) {
			fragment.mVideoAdButton.setVisibility(GONE);
		}

		if (fragment.mVideoAdProgress != null) {
			fragment.mVideoAdProgress.setVisibility(GONE);
		}
	}
}
