/*
 * Plays the one-minute four-names quiz under Robolectric and checks its game-over flow. One right
 * and one wrong answer leave 2 of 3 lives. Letting 61 seconds of main-looper time pass ends the
 * game with result 1. Watching the video lets the player continue with progress kept and lives
 * refilled. A second timeout and Try Again then restart at zero with the best score kept. Time
 * moves only through ShadowLooper.idleMainLooper, so the countdown is expected to run on delayed
 * main-looper callbacks.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dralerex.quiz.fragments.GameOverFragment;
import com.dralerex.quiz.fragments.MultipleModeFragment;
import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TimedTest {
    @Test
    public void oneMinuteThenGameOverWithTryAgainAndVideo() {
        QuizActivity activity = start();
        QuizFragment quiz = openQuiz(activity, "4 Names: 1 Minute");
        assertEquals("60", quiz.countdown.getText().toString());
        assertEquals(3, quiz.lives.getChildCount());
        MultipleModeFragment screen = (MultipleModeFragment) quiz.getScreen();
        // getSelectedIndex is used as the index of the right button, so this tap is the correct
        // answer.
        tap(screen.buttons.get(screen.state.quiz.getSelectedIndex()));
        // The screen is fetched again after each answer, since the test expects a new question
        // screen.
        screen = (MultipleModeFragment) quiz.getScreen();
        // (index + 1) % 4 always picks another of the four buttons; for example, index 3 gives 0.
        // This answer is wrong, so lives drop from 3 to 2.
        tap(screen.buttons.get((screen.state.quiz.getSelectedIndex() + 1) % 4));
        assertEquals(2, quiz.quizMode.lives);

        // 61 seconds is one more than the 60-second countdown, so the game must be over when
        // idling ends.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        GameOverFragment over = (GameOverFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(java.util.List.of("Result: 1", "Best: 1", "Try Again", "Watch a video to continue"), texts(over.getView()));

        // The reward is expected at once on the tap, and the button is expected to hide.
        tap(over.mVideoAdButton);
        assertTrue(over.rewardEarned);
        assertEquals(View.GONE, over.mVideoAdButton.getVisibility());
        tap(find(over.getView(), "Continue"));
        QuizFragment continued = (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Continuing keeps progress at 1 but brings lives back to 3.
        assertEquals(1, continued.quizMode.progress);
        assertEquals(3, continued.quizMode.lives);

        // The cast below fails unless 31 seconds ended the continued round, so that round must
        // last at most 31 seconds.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        over = (GameOverFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        tap(find(over.getView(), "Try Again"));
        QuizFragment again = (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Try Again resets progress to 0 and the countdown to 60, while bestProgress keeps the
        // earlier 1.
        assertEquals(0, again.quizMode.progress);
        assertEquals(1, again.quizMode.bestProgress);
        assertEquals("60", again.countdown.getText().toString());
    }
}
