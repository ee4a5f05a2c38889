/*
 * Rewarded-ad callback that, when the user earns the reward, marks the game-over fragment as
 * rewarded and hides its video-ad button and progress bar, skipping either view when that field is
 * null.
 */
package app.quiz.screens;

import static android.view.View.GONE;

import android.widget.Button;
import android.widget.ProgressBar;

import com.dralerex.quiz.fragments.GameOverFragment;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class GameOverAdCallback extends RewardedAdCallback {
	public final GameOverFragment fragment;

	public GameOverAdCallback(final GameOverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUserEarnedReward(final RewardItem reward) {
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
