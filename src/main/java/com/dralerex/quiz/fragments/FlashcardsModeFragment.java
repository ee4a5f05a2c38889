/*
 * Shows one flashcard from the AnswerShownState view model. The front comes first; after the show
 * button, the back is filled in by a subclass's bindCard, and yes and no buttons report to the
 * enclosing QuizFragment. Both answerShown and doneFlag live in the view model, so a rebuilt view
 * reopens the back and a second tap cannot report the card twice.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.quiz.screens.AnswerShownState;
import app.quiz.screens.QuizBaseFragment;
import app.resources.RawIds;
import app.resources.SoundPlayer;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

/**
 * A card: its front, then on request its back, and whether the player knew it.
 */
public abstract class FlashcardsModeFragment extends QuizBaseFragment {
    public AnswerShownState state;
    public View front, card, showButton, answerButtons;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flashcards, container, false);
        state = getViewModel(AnswerShownState.class, savedInstanceState);
        front = view.findViewById(R.id.question);
        card = view.findViewById(R.id.card);
        showButton = view.findViewById(R.id.button_show);
        answerButtons = view.findViewById(R.id.answer_buttons);
        // With no question in the state, the bare layout is returned and no listeners are set, so
        // none of the buttons do anything.
        if (state.quiz == null) {
            return view;
        }
        // scaledDensity turns sp into pixels, so the question text ranges from 14 to 40 sp and
        // follows the user's font scale.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        ((FrameLayout) front).addView(createQuestionView(state.quiz, (int) (14 * sp), (int) (40 * sp)));
        showButton.setOnClickListener(v -> {
            // The flag is set before the back is shown so that a view rebuilt later can restore
            // the same side.
            state.answerShown = true;
            SoundPlayer.play(RawIds.button);
            showAnswer();
        });
        view.findViewById(R.id.button_yes).setOnClickListener(v -> answer(true));
        view.findViewById(R.id.button_no).setOnClickListener(v -> answer(false));
        // answerShown outlives the view, so a recreated screen goes straight back to the card's
        // back.
        if (state.answerShown) {
            showAnswer();
        }
        return view;
    }

    public void showAnswer() {
        front.setVisibility(View.GONE);
        showButton.setVisibility(View.GONE);
        card.setVisibility(View.VISIBLE);
        answerButtons.setVisibility(View.VISIBLE);
        // The question's selected entry is the answer the subclass draws on the back.
        bindCard((ViewGroup) card, state.quiz, state.quiz.getSelectedEntry());
    }

    public void answer(boolean knew) {
        QuizFragment quiz = getQuizFragment();
        // doneFlag turns a second tap, or a tap on the other button, into a no-op. Without a
        // QuizFragment the flag stays unset, so a later tap can still report.
        if (state.doneFlag || quiz == null) {
            return;
        }
        state.doneFlag = true;
        SoundPlayer.play(RawIds.button);
        quiz.onQuestionAnswered(state.quiz, knew);
    }

    /** Shows the answer entry on the back of the card. */
    public abstract void bindCard(ViewGroup view, Question question, DataEntry answer);

    /** Fits the text between the card's smallest and largest font size. */
    public void fitText(ScalableTextView view) {
        float sp = getResources().getDisplayMetrics().scaledDensity;
        view.setMinFontSize(10 * sp);
        // Texts longer than 40 characters get an 18 sp ceiling instead of 24 sp. For example, a
        // 45-character text scales between 10 and 18 sp.
        view.setMaxFontSize(view.getText() != null && view.getText().length() > 40 ? 18 * sp : 24 * sp);
    }

    @Override
    public void onChildVisibilityChanged(boolean onTop) {
    }
}
