/*
 * Reads the mode's QuizState by the name in its arguments, shows the round's result and the best,
 * and offers Try Again and a rewarded video. Once rewardEarned is true, Try Again reads Continue
 * and the video button is hidden. The flag is kept in the saved state so a recreated screen still
 * offers Continue. tryAgain either refills the round or resets it, then replaces this screen with
 * a new QuizFragment given the same arguments.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.AdsManager;
import app.quiz.QuizState;
import app.quiz.model.ModeFactory;
import app.quiz.screens.BaseFragment;
import app.quiz.screens.GameOverAdCallback;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.util.ViewUtils;

import com.dralerex.quiz.QuizActivity;
import com.dralerex.russianleaders.R;

/**
 * The end of a timed round: the result and the best, Try Again, and a rewarded video that lets the
 * player continue the round with full lives and half a minute more.
 */
public class GameOverFragment extends BaseFragment {
    /**
     * Milliseconds put on the clock when the player continues after a reward, which is thirty
     * seconds.
     */
    public static final int CONTINUE_TIME = 30000;

    public QuizState quiz;
    public Button mVideoAdButton;
    public ProgressBar mVideoAdProgress;
    public Button tryAgainButton;
    public boolean rewardEarned;

    public static GameOverFragment newInstance(String modeName) {
        GameOverFragment fragment = new GameOverFragment();
        Bundle args = new Bundle();
        args.putString("quiz-mode-name", modeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_over, container, false);
        // The state is looked up by the mode name from the arguments; its progress and
        // bestProgress fill the two texts.
        quiz = ModeFactory.getHintMode(requireArguments().getString("quiz-mode-name"));
        // Restores the reward so that a screen recreated after the video still offers Continue
        // instead of a fresh round.
        if (savedInstanceState != null) {
            rewardEarned = savedInstanceState.getBoolean("reward-earned");
        }
        ((TextView) view.findViewById(R.id.text_result)).setText(getString(R.string.Result__d, quiz.progress));
        ((TextView) view.findViewById(R.id.text_best)).setText(getString(Strings.Best__d, quiz.bestProgress));
        tryAgainButton = view.findViewById(R.id.button_try_again);
        tryAgainButton.setOnClickListener(v -> tryAgain());
        mVideoAdButton = view.findViewById(R.id.button_video);
        mVideoAdProgress = view.findViewById(R.id.progress_video);
        mVideoAdButton.setOnClickListener(v -> watchVideo());
        updateButtons();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The buttons are refreshed on every resume because the reward may have arrived while the
        // video covered this screen.
        updateButtons();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("reward-earned", rewardEarned);
    }

    public void updateButtons() {
        tryAgainButton.setText(rewardEarned ? R.string.Continue : R.string.Try_Again);
        mVideoAdButton.setVisibility(rewardEarned ? View.GONE : View.VISIBLE);
    }

    public void watchVideo() {
        final AdsManager ads = getAdsManager();
        SoundPlayer.play(RawIds.button);
        // Without an ads manager a toast is shown, and the button stays enabled for another try.
        if (ads == null) {
            ViewUtils.showToastRes(getContext(), R.string.Video_ad_is_not_available, Toast.LENGTH_SHORT);
            return;
        }
        // Disabling the button during loading keeps repeated taps from starting more loads; the
        // spinner shows the wait.
        mVideoAdButton.setEnabled(false);
        mVideoAdProgress.setVisibility(View.VISIBLE);
        ads.loadRewardedVideo(() -> {
            // The load callback can arrive after the fragment has left its activity. By then its
            // views and context are no longer usable, so the callback does nothing.
            if (!isAdded()) {
                return;
            }
            mVideoAdProgress.setVisibility(View.GONE);
            mVideoAdButton.setEnabled(true);
            if (ads.showRewardedVideo(new GameOverAdCallback(this))) {
                // updateButtons is posted to the button's queue rather than run at once, so it
                // runs after the current callback returns.
                mVideoAdButton.post(this::updateButtons);
            } else {
                ViewUtils.showToastRes(getContext(), R.string.Video_ad_is_not_available, Toast.LENGTH_SHORT);
            }
        });
    }

    /** Starts a new round, or with the video's reward goes on with this one. */
    public void tryAgain() {
        SoundPlayer.play(RawIds.button);
        if (rewardEarned) {
            // Continue keeps the round's progress, refills the lives to the maximum and sets the
            // clock to CONTINUE_TIME. Without a reward, refresh starts the round over.
            quiz.lives = quiz.getMaxLives();
            quiz.time = CONTINUE_TIME;
        } else {
            quiz.refresh();
        }
        QuizFragment fragment = new QuizFragment();
        // Passing the same arguments hands the mode name on to the new quiz screen.
        fragment.setArguments(requireArguments());
        ((QuizActivity) requireActivity()).replaceScreen(fragment);
    }
}
