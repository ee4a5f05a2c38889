package com.dralerex.quiz.fragments;

import androidx.fragment.app.Fragment;

/**
 * The screen of a plain mode ("mode-name"), which only lists its data. This app's flashcards are a
 * quiz mode and open in QuizFragment; no mode of this app is plain.
 */
public class FlashcardsFragment extends Fragment {
}
