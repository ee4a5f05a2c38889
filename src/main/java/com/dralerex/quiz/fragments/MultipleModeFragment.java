/*
 * Lays out a Question's entries as cards, two to a row, backed by the DisabledButtonsState view
 * model. A right choice sets doneFlag and reports a correct answer to the enclosing QuizFragment.
 * A wrong choice or a hint disables a card both in the state and on screen, so disabled cards stay
 * disabled after the view is rebuilt.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.quiz.Question;
import app.quiz.screens.DisabledButtonsState;
import app.quiz.screens.QuizBaseFragment;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.util.RandomUtil;

import com.dralerex.russianleaders.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A question and its choices in two rows of two; a wrong choice is disabled.
 */
public class MultipleModeFragment extends QuizBaseFragment {
    public DisabledButtonsState state;
    public final List<View> buttons = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple, container, false);
        state = getViewModel(DisabledButtonsState.class, savedInstanceState);
        Question question = state.quiz;
        // With no question, the bare layout is returned without cards or listeners.
        if (question == null) {
            return view;
        }
        float sp = getResources().getDisplayMetrics().scaledDensity;
        ((FrameLayout) view.findViewById(R.id.question)).addView(
                createQuestionView(question, (int) (14 * sp), (int) (40 * sp)));
        LinearLayout answers = view.findViewById(R.id.answers);
        buttons.clear();
        LinearLayout row = null;
        for (int i = 0; i < question.getEntryCount(); i++) {
            // Each even index starts a new row with weight 1, so the rows share the height
            // equally. Four entries give two rows, and an odd count leaves a single card filling
            // the last row.
            if (i % 2 == 0) {
                row = new LinearLayout(requireContext());
                answers.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            FrameLayout button = new FrameLayout(requireContext());
            button.setBackgroundResource(R.color.card);
            button.addView(createOptionView(question.getEntry(i), question.answerField, (int) (4 * sp),
                    (int) (12 * sp), (int) (28 * sp), false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(8, 8, 8, 8);
            row.addView(button, params);
            final int index = i;
            button.setOnClickListener(v -> onChoice(index));
            // Cards disabled before the view was rebuilt are disabled again from the state.
            if (state.isDisabled(i)) {
                disable(button);
            }
            buttons.add(button);
        }
        View hint = view.findViewById(R.id.button_hint);
        hint.setVisibility(question.options.contains(Question.QuestionOption.SHOW_HINTS) ? View.VISIBLE : View.GONE);
        hint.setOnClickListener(v -> onHint());
        adjustLayout(view, question);
        return view;
    }

    /** Lets a quiz fit the layout to the kind of question. */
    public void adjustLayout(View view, Question question) {
    }

    public void onChoice(int index) {
        Question question = state.quiz;
        QuizFragment quiz = getQuizFragment();
        if (state.doneFlag || state.isDisabled(index) || quiz == null) {
            return;
        }
        // The selected index is the right choice. Only that choice sets doneFlag, which blocks
        // further taps.
        if (index == question.getSelectedIndex()) {
            state.doneFlag = true;
            SoundPlayer.play(RawIds.right);
            quiz.onQuestionAnswered(question, true);
        } else {
            state.disableButton(index);
            disable(buttons.get(index));
            // The QuizFragment plays the wrong sound and takes a life where the mode has lives.
            quiz.onWrongAnswer();
        }
    }

    /** Spends a hint to disable one wrong choice. */
    public void onHint() {
        Question question = state.quiz;
        List<Integer> wrong = new ArrayList<>();
        // Candidates are the choices that are neither right nor already disabled. With four
        // choices, the right one at 2 and 0 disabled, they are 1 and 3.
        for (int i = 0; i < buttons.size(); i++) {
            if (i != question.getSelectedIndex() && !state.isDisabled(i)) {
                wrong.add(i);
            }
        }
        QuizFragment quiz = getQuizFragment();
        // The hint is spent only after every other check passes, so none is used up when no wrong
        // choice is left.
        if (state.doneFlag || wrong.isEmpty() || quiz == null || !quiz.spendHint()) {
            return;
        }
        int index = RandomUtil.randomElement(wrong);
        state.disableButton(index);
        disable(buttons.get(index));
        SoundPlayer.play(RawIds.button);
    }

    public static void disable(View button) {
        button.setEnabled(false);
        // A disabled card ignores taps and is faded to 30% opacity.
        button.setAlpha(0.3f);
    }

    @Override
    public void onChildVisibilityChanged(boolean onTop) {
    }
}
