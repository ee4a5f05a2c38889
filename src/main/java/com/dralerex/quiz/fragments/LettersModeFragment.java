/*
 * Builds a letter puzzle from the WordPuzzleState view model and a LetterQuestion. Rows of places
 * follow the question's layout, and rows of seven tiles follow state.letters. Each tile and place
 * is a LiveData in the state that its view observes. onTile, onPlace and onHint therefore change
 * only the state, through placeLetter, removeLetter and placeLetterInSlot, and the views follow.
 * Once the state's doneFlag is set, checkSolved reports the question to the QuizFragment and later
 * taps are ignored.
 */
package com.dralerex.quiz.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.quiz.LetterQuestion;
import app.quiz.Question;
import app.quiz.screens.QuizBaseFragment;
import app.quiz.screens.WordPuzzleState;
import app.quiz.screens.WordPuzzleState.LetterSlot;
import app.quiz.screens.WordPuzzleState.LetterTile;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.util.AppUtils;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.quiz.views.UniformLayout;
import com.dralerex.russianleaders.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter puzzle: the portrait, the places of the name and 14 letter tiles. Tapping a tile puts it
 * in the first empty place, tapping a place gives its tile back. The easy mode refuses a wrong
 * letter; the hard one only tells when all places are right.
 */
public class LettersModeFragment extends QuizBaseFragment {
    /**
     * Seven is both the number of tiles per row and the number of boxes a row of places holds
     * before a label wraps.
     */
    public static final int TILES_PER_ROW = 7;

    public WordPuzzleState state;
    public LetterQuestion question;
    public final List<TextView> slotViews = new ArrayList<>();
    public final List<TextView> tileViews = new ArrayList<>();
    public ScalableTextView infoText;
    public View infoButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letters, container, false);
        state = getViewModel(WordPuzzleState.class, savedInstanceState);
        // Any question that is not a LetterQuestion leaves the bare layout with no boxes or
        // listeners.
        if (!(state.quiz instanceof LetterQuestion)) {
            return view;
        }
        question = (LetterQuestion) state.quiz;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        ((FrameLayout) view.findViewById(R.id.question)).addView(
                createQuestionView(question, (int) (14 * sp), (int) (40 * sp)));
        // This runs before fillState, which reads question.letters and getPlaceLetters.
        question.prepareLetters(requireContext(), R.string.letters);
        String languageId = AppUtils.getAppConfig().currentLanguage.code;
        // The state is rebuilt only when it is empty or was made for another language. A rotation
        // keeps the placed letters, while a language change starts the puzzle over.
        if (state.letters.isEmpty() || !languageId.equals(state.languageId)) {
            fillState(languageId);
        }

        slotViews.clear();
        LinearLayout places = view.findViewById(R.id.places);
        ViewGroup row = addRow(places);
        for (Pair<LetterQuestion.LayoutSlot, String> item : question.layout) {
            switch (item.first) {
                case LETTER_PLACE:
                    // The index is the number of places drawn so far, so the n-th letter place
                    // maps to entry n of state.letterPlaces.
                    final int index = slotViews.size();
                    TextView place = addBox(row, "", Color.BLACK, R.color.letter_place);
                    place.setOnClickListener(v -> onPlace(index));
                    slotViews.add(place);
                    break;
                case LABEL_OR_BREAK:
                    // A label or break becomes a blank box while the row has room. Once a row
                    // holds seven boxes, the case falls through to BREAK and opens a new row
                    // instead.
                    if (row.getChildCount() < TILES_PER_ROW) {
                        addBox(row, " ", Color.BLACK, 0);
                        break;
                    }
                    // a long row goes on in the next one
                case BREAK:
                    row = addRow(places);
                    break;
                // Any other layout item shows its text as a plain box without a background.
                default:
                    addBox(row, item.second, Color.BLACK, 0);
                    break;
            }
        }
        tileViews.clear();
        LinearLayout tiles = view.findViewById(R.id.tiles);
        for (int i = 0; i < state.letters.size(); i++) {
            // Every seventh index opens a new row. With 14 letters, indices 0 and 7 start the two
            // rows.
            if (i % TILES_PER_ROW == 0) {
                row = addRow(tiles);
            }
            final int index = i;
            TextView tile = addBox(row, state.letters.get(i).getValue().letter, Color.WHITE, R.color.letter_tile);
            tile.setOnClickListener(v -> onTile(index));
            tileViews.add(tile);
        }
        // Observers are tied to the view's lifecycle, so they end with the view. A used tile turns
        // INVISIBLE rather than GONE, so the other tiles keep their positions.
        for (int i = 0; i < state.letters.size(); i++) {
            final TextView tile = tileViews.get(i);
            state.letters.get(i).observe(getViewLifecycleOwner(),
                    letter -> tile.setVisibility(letter.used ? View.INVISIBLE : View.VISIBLE));
        }
        // The loop is bounded by both lists, so a state with more places than the layout drew
        // never indexes past slotViews.
        for (int i = 0; i < state.letterPlaces.size() && i < slotViews.size(); i++) {
            final TextView place = slotViews.get(i);
            state.letterPlaces.get(i).observe(getViewLifecycleOwner(), slot -> {
                place.setText(slot.tile != null ? slot.tile.letter : "");
                // A filled place shows its letter in green; every other place shows it in black.
                place.setTextColor(slot.filled ? 0xFF2E7D32 : Color.BLACK);
            });
        }

        View hint = view.findViewById(R.id.button_hint);
        hint.setVisibility(question.options.contains(Question.QuestionOption.SHOW_HINTS) ? View.VISIBLE : View.GONE);
        hint.setOnClickListener(v -> onHint());
        infoText = view.findViewById(R.id.text_info);
        infoButton = view.findViewById(R.id.button_info);
        infoButton.setOnClickListener(v -> onInfo());
        // The info button appears only while the state still has info to show.
        infoButton.setVisibility(state.hasInfo() ? View.VISIBLE : View.GONE);
        return view;
    }

    /** New tiles and empty places for the question's letters. */
    public void fillState(String languageId) {
        // Both lists are cleared first. Each tile's index is then its position in letters and each
        // slot's its position in letterPlaces, and the places' letters joined in order become
        // state.answer.
        state.letters.clear();
        state.letterPlaces.clear();
        for (String letter : question.letters) {
            MutableLiveData<LetterTile> holder = new MutableLiveData<>();
            holder.setValue(new LetterTile(state.letters.size(), letter));
            state.letters.add(holder);
        }
        StringBuilder answer = new StringBuilder();
        for (String letter : question.getPlaceLetters()) {
            MutableLiveData<LetterSlot> holder = new MutableLiveData<>();
            holder.setValue(new LetterSlot(state.letterPlaces.size(), letter));
            state.letterPlaces.add(holder);
            answer.append(letter);
        }
        state.languageId = languageId;
        state.answer = answer.toString();
        // The counter is reset so the info texts start again from the first for the new puzzle.
        state.infoCounter = 0;
    }

    /** A row of boxes that shrinks to fit the screen. */
    public ViewGroup addRow(LinearLayout parent) {
        UniformLayout.LayoutSettings settings = new UniformLayout.LayoutSettings();
        // The gap between boxes is 4 dp, converted to pixels.
        settings.gap = (int) (4 * getResources().getDisplayMetrics().density);
        UniformLayout row = new UniformLayout(requireContext(), settings);
        parent.addView(row);
        return row;
    }

    public TextView addBox(ViewGroup row, String text, int textColor, int background) {
        TextView box = new TextView(requireContext());
        box.setText(text);
        box.setTextColor(textColor);
        // setTextSize without a unit takes sp, so every box uses 20 sp.
        box.setTextSize(20);
        box.setGravity(Gravity.CENTER);
        if (background != 0) {
            box.setBackgroundResource(background);
        }
        // Boxes with a background are 36 dp squares; plain text boxes keep the height but wrap
        // their width.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        row.addView(box, new ViewGroup.LayoutParams(background != 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size));
        return box;
    }

    public void onTile(int index) {
        // A tap on a tile that is already used, or on any tile once the puzzle is done, is
        // ignored.
        if (state.doneFlag || state.letters.get(index).getValue().used) {
            return;
        }
        // The easy mode passes true. A null result means the tile was refused, so only the wrong
        // sound plays.
        if (state.placeLetter(index, question.type == Question.QuestionType.LETTER_EASY) == null) {
            SoundPlayer.play(RawIds.wrong);
            return;
        }
        SoundPlayer.play(RawIds.button);
        checkSolved();
    }

    public void onPlace(int index) {
        // Only a place that is not filled gives its tile back, and the sound plays only when
        // removeLetter reports success.
        if (!state.doneFlag && !state.letterPlaces.get(index).getValue().filled && state.removeLetter(index)) {
            SoundPlayer.play(RawIds.button);
        }
    }

    /** Spends a hint to put the right letter in the first place that is not right yet. */
    public void onHint() {
        QuizFragment quiz = getQuizFragment();
        if (state.doneFlag || quiz == null) {
            return;
        }
        // The loop walks the places in order and acts on the first that is neither filled nor
        // isFilled, so one tap costs at most one hint.
        for (MutableLiveData<LetterSlot> holder : state.letterPlaces) {
            LetterSlot slot = holder.getValue();
            if (slot.filled || slot.isFilled()) {
                continue;
            }
            // spendHint may open the store and return false; in that case nothing in the puzzle
            // changes.
            if (!quiz.spendHint()) {
                return;
            }
            // The slot is emptied first, so any wrong tile in it returns to the free tiles.
            state.removeLetter(slot.index);
            if (state.findLetter(slot.letter) == null) {
                // every tile with this letter stands in a wrong place: take one back
                for (MutableLiveData<LetterSlot> other : state.letterPlaces) {
                    LetterSlot o = other.getValue();
                    if (o.tile != null && !o.isFilled() && o.tile.letter.equals(slot.letter)) {
                        state.removeLetter(o.index);
                        break;
                    }
                }
            }
            // A free tile with the slot's letter is now available and is placed into this slot.
            state.placeLetterInSlot(state.findLetter(slot.letter), slot, true);
            SoundPlayer.play(RawIds.button);
            // A hint can complete the word, so the puzzle is checked just as after a tap.
            checkSolved();
            return;
        }
    }

    public void onInfo() {
        if (state.hasInfo()) {
            // infoCounter counts the info texts already shown, so each tap shows the next one
            // until hasInfo turns false.
            infoText.setText(getString(state.getInfoValue(state.infoCounter)));
            state.infoCounter++;
        }
        infoButton.setVisibility(state.hasInfo() ? View.VISIBLE : View.GONE);
    }

    public void checkSolved() {
        QuizFragment quiz = getQuizFragment();
        // The win is reported only once the state marks the puzzle done and a QuizFragment is
        // there to take it.
        if (state.doneFlag && quiz != null) {
            SoundPlayer.play(RawIds.win);
            quiz.onQuestionAnswered(question, true);
        }
    }

    @Override
    public void onChildVisibilityChanged(boolean onTop) {
    }
}
