/*
 * Hosts a mode's question screens as child fragments in question_container and keeps the round's
 * numbers in a ProgressViewModel. Screens call back onQuestionAnswered, onWrongAnswer and
 * spendHint. An answer records the rating, may award a bonus hint, advances the mode and shows the
 * next screen. Losing the last life or the countdown ending opens GameOverFragment. The header
 * texts and hearts follow LiveData in the view model and the shared HintCounter.
 */
package com.dralerex.quiz.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.countdown.CountdownView;
import app.dialog.StoreDialog;
import app.quiz.Question;
import app.quiz.model.HintCounter;
import app.quiz.screens.ProgressViewModel;
import app.quiz.screens.QuizBaseFragment;
import app.quiz.screens.RemoveViewOnAnimationEnd;
import app.quiz.screens.SlideModeFragment;
import app.resources.Drawables;
import app.resources.RawIds;
import app.resources.ScreenFactory;
import app.resources.SoundPlayer;

import com.dralerex.quiz.QuizActivity;
import com.dralerex.russianleaders.R;

/**
 * Plays one quiz mode: the progress, hints, lives and countdown on top and the question screen
 * below, which is replaced by the next one after each answer.
 */
public class QuizFragment extends SlideModeFragment implements CountdownView.Listener {
    public FrameLayout mQuestionContainer;
    public ProgressViewModel progress;
    public TextView textProgress, textHints;
    public LinearLayout lives;
    public CountdownView countdown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        mQuestionContainer = view.findViewById(R.id.question_container);
        textProgress = view.findViewById(R.id.text_progress);
        textHints = view.findViewById(R.id.text_hints);
        lives = view.findViewById(R.id.lives);
        // The factory gets the mode name and the saved bundle, which holds the values
        // onSaveInstanceState wrote.
        progress = ViewModelProviders.of(this,
                new ProgressViewModel.ProgressViewModelFactory(quizMode.modeInfo.name, savedInstanceState))
                .get(ProgressViewModel.class);

        // Only modes with a positive time limit get a countdown; for the others countdown stays
        // null.
        if (quizMode.modeInfo.timeLimit > 0) {
            countdown = new CountdownView(requireContext());
            countdown.setTextColor(Color.WHITE);
            countdown.setTextSize(18);
            countdown.setListener(this);
            ((ViewGroup) view.findViewById(R.id.countdown_container)).addView(countdown);
            progress.startTimer(countdown);
        }
        textHints.setVisibility(quizMode.hasFeature(Question.QuestionOption.SHOW_HINTS) ? View.VISIBLE : View.GONE);
        // The progress shows as, for example, 7/20 when the mode has a goal, and as just 7
        // otherwise.
        progress.progressValues.observe(getViewLifecycleOwner(), value -> textProgress.setText(
                quizMode.hasGoal() ? value + "/" + quizMode.getGoal() : String.valueOf(value)));
        progress.limitValues.observe(getViewLifecycleOwner(), this::showLives);
        progress.scoreValues.observe(getViewLifecycleOwner(), value -> showHints());
        HintCounter.instance.hints.observe(getViewLifecycleOwner(), value -> showHints());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager has already restored the screen, so a new
        // one is created only when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.question_container) == null) {
            showQuestion();
        }
        // The clock starts only once. A startTime of 0 means it has not started, and timeUp blocks
        // a restart after the time ran out. The current screen is told that the quiz has begun.
        if (countdown != null && progress.startTime == 0 && !progress.timeUp) {
            progress.startTime = SystemClock.elapsedRealtime();
            countdown.setBase(progress.startTime);
            countdown.setStarted(true);
            QuizBaseFragment screen = getScreen();
            if (screen != null) {
                screen.onQuizStart();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initial-completion-status", progress.initialCompletion);
        outState.putBoolean("time-flag", progress.timeUp);
        outState.putLong("start-time", progress.startTime);
        outState.putInt("shown-question-id", progress.shownQuestionId);
        // Progress is saved as progress + 1, the same number the progress LiveData carries.
        outState.putInt("progress-index", quizMode.progress + 1);
    }

    public QuizBaseFragment getScreen() {
        return (QuizBaseFragment) getChildFragmentManager().findFragmentById(R.id.question_container);
    }

    /** Shows the screen of the current question (a new one when there is none). */
    public void showQuestion() {
        Question question = quizMode.getCurrentQuestion();
        if (question == null) {
            return;
        }
        progress.shownQuestionId = question.questionId;
        QuizBaseFragment screen = ScreenFactory.instance.createFragment(quizMode, question);
        // If the factory gives no screen, the previous one stays in the container.
        if (screen != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.question_container, screen).commit();
        }
    }

    /** The question is done; knew is false for a flashcard the player did not know. */
    public void onQuestionAnswered(Question question, boolean knew) {
        // The answered flag makes a second report of the same question, such as from two quick
        // taps, do nothing.
        if (question.answered) {
            return;
        }
        question.answered = true;
        int ratingDelta = quizMode.modeInfo.ratingDelta;
        // A known answer adds the mode's rating delta and an unknown one subtracts it.
        quizMode.recordAnswer(question, knew ? ratingDelta : -ratingDelta);
        // With the bonus feature, each known answer counts nextDelay down. When it reaches zero,
        // one hint is added, updateDelay(false) sets a new delay and "+1" floats up. A delay of 3
        // gives a hint on the third known answer.
        if (knew && quizMode.hasFeature(Question.QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER)
                && --progress.nextDelay <= 0) {
            HintCounter.instance.addHints(1);
            progress.updateDelay(false);
            showFloatingText("+1");
        }
        quizMode.advance();
        progress.progressValues.setValue(quizMode.progress + 1);
        progress.scoreValues.setValue(progress.getHintCount());
        // When the round can be completed, the win sound plays and initialCompletion is set, which
        // is saved with the state.
        if (progress.canComplete(false)) {
            progress.initialCompletion = true;
            SoundPlayer.play(RawIds.win);
        }
        // The mode has already advanced, so this shows the next question's screen.
        showQuestion();
    }

    /** A wrong answer costs a life where the mode has lives. */
    public void onWrongAnswer() {
        SoundPlayer.play(RawIds.wrong);
        if (quizMode.usesLives()) {
            // Lives are clamped at zero, and reaching zero ends the round.
            quizMode.lives = Math.max(0, quizMode.lives - 1);
            progress.limitValues.setValue(quizMode.lives);
            if (quizMode.lives == 0) {
                gameOver();
            }
        }
    }

    /** Spends a hint: first the question's own, then the player's; without any the store opens. */
    public boolean spendHint() {
        // Hints kept in the view model for this round are used before the player's shared ones.
        if (progress.consumeHints(1)) {
            return true;
        }
        if (HintCounter.instance.hasHints(1)) {
            HintCounter.instance.addHints(-1);
            return true;
        }
        // With no hints left at all, the store dialog opens and the caller gets false, so it
        // changes nothing.
        StoreDialog.newInstance(false).show(getFragmentManager(), "dialog");
        return false;
    }

    @Override
    public void onFinish(CountdownView view) {
        // timeUp is set so a recreated view does not start the clock again.
        progress.timeUp = true;
        gameOver();
    }

    public void gameOver() {
        if (countdown != null) {
            countdown.stop();
        }
        QuizBaseFragment screen = getScreen();
        if (screen != null) {
            screen.onQuizStop();
        }
        // Once the state is saved, the screen is not replaced and the game over screen does not
        // open.
        if (getActivity() instanceof QuizActivity && !isStateSaved()) {
            ((QuizActivity) getActivity()).replaceScreen(GameOverFragment.newInstance(quizMode.modeInfo.name));
        }
    }

    public void showLives(int count) {
        lives.removeAllViews();
        if (!quizMode.usesLives()) {
            return;
        }
        // One heart is drawn per possible life, filled for each life left. With 3 lives and 1
        // left, one heart is filled and two are outlined.
        for (int i = 0; i < quizMode.getMaxLives(); i++) {
            ImageView heart = new ImageView(requireContext());
            heart.setImageResource(i < count ? Drawables.icon_heart : Drawables.icon_heart_border);
            // The hearts are squares whose side is the container's height.
            lives.addView(heart, new LinearLayout.LayoutParams(lives.getLayoutParams().height, lives.getLayoutParams().height));
        }
    }

    public void showHints() {
        int extra = progress.getHintCount();
        // Shows the shared hints, followed by the round's extra hints when there are any, for
        // example "5 +2".
        textHints.setText(HintCounter.instance.getHints() + (extra > 0 ? " +" + extra : ""));
    }

    /** A short text that rises over the question and goes. */
    public void showFloatingText(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(32);
        view.setTextColor(0xFF43A047);
        mQuestionContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // The text rises 200 pixels and fades out over 800 ms; the listener receives the view when
        // the animation ends.
        view.animate().translationY(-200f).alpha(0f).setDuration(800)
                .setListener(new RemoveViewOnAnimationEnd(this, view));
    }

    @Override
    public void onChildVisibilityChanged(boolean onTop) {
    }
}
