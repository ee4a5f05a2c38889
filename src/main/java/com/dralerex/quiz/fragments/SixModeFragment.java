/*
 * Builds a three-column grid of tappable tiles from the sequence question held in the view model,
 * then names one entry at a time. A tap on the tile at question.getSelectedIndex() plays a sound,
 * fades that tile out and advances question.current; a tap on any other available tile reports a
 * wrong answer to the enclosing quiz fragment. When getSelectedIndex() turns negative, the
 * question is reported as answered. The hint button spends a hint and then acts as a tap on the
 * right tile.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.quiz.SequenceQuestion;
import app.quiz.screens.HideOnEndListener;
import app.quiz.screens.QuizBaseFragment;
import app.quiz.screens.QuizViewModel;
import app.resources.RawIds;
import app.resources.SoundPlayer;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

/**
 * Six portraits; the rulers are asked one after another, and each one found leaves the grid.
 */
public class SixModeFragment extends QuizBaseFragment {
    public QuizViewModel state;
    public SequenceQuestion question;
    public ScalableTextView questionText;
    public View[] options;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_six, container, false);
        state = getViewModel(QuizViewModel.class, savedInstanceState);
        if (!(state.quiz instanceof SequenceQuestion)) {
            // The bare layout is returned here, so question, questionText and options stay null
            // and neither showCurrent nor onChoice may run.
            return view;
        }
        question = (SequenceQuestion) state.quiz;
        questionText = view.findViewById(R.id.text_question);
        GridLayout grid = view.findViewById(R.id.options);
        // Sizes follow the user's font scale: with scaledDensity 2, the values 4, 12 and 24 become
        // 8, 24 and 48 pixels.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        options = new View[question.getEntryCount()];
        for (int i = 0; i < options.length; i++) {
            FrameLayout option = new FrameLayout(requireContext());
            option.addView(createOptionView(question.getEntry(i), question.answerField, (int) (4 * sp),
                    (int) (12 * sp), (int) (24 * sp), false));
            // Tile i goes to row i / 3 and column i % 3, each with weight 1, so i = 4 lands in row
            // 1, column 1. The zero width and height below let the weights split the grid evenly.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(i / 3, 1f), GridLayout.spec(i % 3, 1f));
            params.width = 0;
            params.height = 0;
            params.setMargins(4, 4, 4, 4);
            grid.addView(option, params);
            final int index = i;
            option.setOnClickListener(v -> onChoice(index));
            // INVISIBLE rather than GONE keeps the tile's grid cell, so the other tiles do not
            // shift.
            option.setVisibility(question.isAvailable(i) ? View.VISIBLE : View.INVISIBLE);
            options[i] = option;
        }
        View hint = view.findViewById(R.id.button_hint);
        hint.setVisibility(question.options.contains(Question.QuestionOption.SHOW_HINTS) ? View.VISIBLE : View.GONE);
        hint.setOnClickListener(v -> {
            QuizFragment quiz = getQuizFragment();
            // spendHint is checked last, so no hint is spent when no entry is left to ask or the
            // quiz fragment is missing.
            if (question.getSelectedIndex() >= 0 && quiz != null && quiz.spendHint()) {
                onChoice(question.getSelectedIndex());
            }
        });
        showCurrent();
        return view;
    }

    /** Names the ruler asked now. */
    public void showCurrent() {
        // A null entry leaves the previous text in place.
        DataEntry entry = question.getEntry(question.getSelectedIndex());
        if (entry != null) {
            applyText(questionText, entry, question.questionField);
        }
    }

    public void onChoice(int index) {
        QuizFragment quiz = getQuizFragment();
        // Taps are ignored after the question is answered, on unavailable tiles, and while there
        // is no quiz fragment.
        if (question.answered || !question.isAvailable(index) || quiz == null) {
            return;
        }
        // A wrong tile changes no state here, so the same entry stays asked.
        if (index != question.getSelectedIndex()) {
            quiz.onWrongAnswer();
            return;
        }
        SoundPlayer.play(RawIds.right);
        // The tile is disabled before the 300 ms fade. Once current has moved on, a second tap
        // during the fade would otherwise count as a wrong answer.
        options[index].setEnabled(false);
        options[index].animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(300)
                .setListener(new HideOnEndListener(this, options[index]));
        question.current++;
        if (question.getSelectedIndex() < 0) {
            quiz.onQuestionAnswered(question, true);
        } else {
            showCurrent();
        }
    }

    @Override
    public void onChildVisibilityChanged(boolean onTop) {
    }
}
