/*
 * Holds the state of a word puzzle question: tiles that can be placed into answer slots, plus
 * language, answer text and an info counter. Placement methods update both lists and set the done
 * flag once every slot holds a tile with its own letter. The state is saved by writing the current
 * tiles and slots into Bundle parcelable arrays and restored by rebuilding one holder per element.
 */
package app.quiz.screens;

import androidx.lifecycle.MutableLiveData;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.quiz.DataEntry;
import app.quiz.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * letters holds the tiles and letterPlaces holds the answer slots, each element in its own MutableLiveData
 * holder. A tile's index and a slot's index must equal their positions in these lists, because
 * holders are looked up by them. After mutating a tile or slot, the code hands it back to its
 * holder with setValue; keep that pattern in new code.
 */
public class WordPuzzleState extends QuizViewModel {
	public final List<MutableLiveData<LetterTile>> letters;
	public final List<MutableLiveData<LetterSlot>> letterPlaces;

	public String languageId;
	public String answer;
	/**
	 * Picks which info field getInfoValue reads: 0 reads info1, 1 reads info2.
	 */
	public int infoCounter;

	public WordPuzzleState(Question question) {
		super(question);

		this.letters = new ArrayList<>(20);
		this.letterPlaces = new ArrayList<>(20);
	}

	@Override
	public void restoreState(Bundle state) {
		super.restoreState(state);
		languageId = state.getString("lang-id");
		answer = state.getString("answer-string");
		infoCounter = state.getInt("info-counter");

		// Expects both arrays in the Bundle, as saveState writes them; the lists are cleared first
		// so restoring twice does not duplicate holders.
		Parcelable[] letters = state.getParcelableArray("letters");
		Parcelable[] letterPlaces = state.getParcelableArray("letter-places");
		this.letters.clear();
		this.letterPlaces.clear();

		for (int j = 0; j < letters.length; j++) {
			MutableLiveData<LetterTile> obj = new MutableLiveData<>();
			obj.setValue((LetterTile) letters[j]);
			this.letters.add(obj);
		}

		for (int j = 0; j < letterPlaces.length; j++) {
			MutableLiveData<LetterSlot> obj = new MutableLiveData<>();
			obj.setValue((LetterSlot) letterPlaces[j]);
			this.letterPlaces.add(obj);
		}
	}

	@Override
	public void saveState(Bundle state) {
		state.putBoolean("done-flag", doneFlag);

		LetterSlot[] letterPlaces = new LetterSlot[this.letterPlaces.size()];
		LetterTile[] letters = new LetterTile[this.letters.size()];

		for (int j = 0; j < this.letterPlaces.size(); j++) letterPlaces[j] = this.letterPlaces.get(j).getValue();
		for (int j = 0; j < this.letters.size(); j++) letters[j] = this.letters.get(j).getValue();

		state.putString("lang-id", languageId);
		state.putString("answer-string", answer);
		state.putInt("info-counter", infoCounter);
		state.putParcelableArray("letters", letters);
		state.putParcelableArray("letter-places", letterPlaces);
	}

	/**
	 * Returns the first unused tile with an equal letter, or null when none is left.
	 */
	public LetterTile findLetter(String l) {
		for (int i = 0; i < letters.size(); i++) {
			LetterTile test = letters.get(i).getValue();
			if (!test.used && test.letter.equals(l)) return test;
		}

		return null;
	}

	/**
	 * Returns the leftmost slot without a tile, or null when all are taken.
	 */
	public LetterSlot findEmptySlot() {
		for (int i = 0; i < letterPlaces.size(); i++) {
			LetterSlot p = letterPlaces.get(i).getValue();
			if (p.tile == null) {
				return p;
			}
		}

		return null;
	}

	/**
	 * Reads a 1-based key, e.g. infoCounter 1 reads info2; yields 0 unless the question has the
	 * SHOW_INFO option and a selected entry, and hasInfo treats 0 as no info.
	 */
	public int getInfoValue(int infoCounter) {
		Question state = this.quiz;
		if (state != null && state.options.contains(Question.QuestionOption.SHOW_INFO)) {
			DataEntry entry = state.getSelectedEntry();
			if (entry != null) {
				return entry.lookupValue("info" + (infoCounter + 1));
			}
		}

		return 0;
	}

	public boolean hasInfo() {
		return getInfoValue(infoCounter) != 0;
	}

	/**
	 * Locks each slot that already holds its right tile; any other unlocked slot is cleared and
	 * given an unused tile with its letter, checked so it locks too. E.g. answer AB with a B in
	 * the first slot: the B is freed, A goes there, then the freed B fills the second slot.
	 */
	public void autoPlaceCorrect() {
		for (int j = 0; j < letterPlaces.size(); j++) {
			MutableLiveData<LetterSlot> ps = letterPlaces.get(j);
			LetterSlot slot = ps.getValue();
			if (slot.filled) continue;

			if (slot.isFilled()) {
				slot.filled = true;
				ps.setValue(slot);
			} else {
				removeLetter(slot.index);
				//noinspection ConstantConditions
				placeLetterInSlot(findLetter(slot.letter), slot, true);
			}
		}
	}

	/**
	 * Returns false for an empty slot. The filled flag is left as it is, and the tile written back
	 * by its index replaces that tile holder's value.
	 */
	public boolean removeLetter(int index) {
		LetterSlot p = letterPlaces.get(index).getValue();
		LetterTile t = p.tile;
		if (t == null) return false;

		p.tile = null;
		t.used = false;

		letters.get(t.index).setValue(t);
		letterPlaces.get(index).setValue(p);
		return true;
	}

	/**
	 * Puts the tile at this index into the leftmost empty slot; null when there is none or the
	 * tile is already used.
	 */
	public LetterSlot placeLetter(int index, boolean check) {
		return placeLetterInSlot(letters.get(index).getValue(), findEmptySlot(), check);
	}

	/**
	 * With check, a tile whose letter does not match the slot is rejected and a matching one locks
	 * the slot. Returns the slot on success and null on any rejection.
	 */
	public final LetterSlot placeLetterInSlot(LetterTile t, LetterSlot p, boolean check) {
		if (t == null || p == null || t.used || p.tile != null) return null;

		if (check) {
			if (!p.letter.equals(t.letter)) return null;
			p.filled = true;
		}

		t.used = true;
		p.tile = t;

		letters.get(t.index).setValue(t);
		letterPlaces.get(p.index).setValue(p);

		// True only if every slot holds a tile with its own letter; then all slots are locked and
		// the question is marked done.
		boolean check1 = true;
		for (int j = 0; j < letterPlaces.size(); j++) {
			LetterSlot slot = letterPlaces.get(j).getValue();

			if (slot.tile == null || !slot.letter.equals(slot.tile.letter)) {
				check1 = false;
				break;
			}
		}

		if (check1) {
			for (int j = 0; j < letterPlaces.size(); j++) {
				letterPlaces.get(j).getValue().filled = true;
			}

			doneFlag = true;
		}

		return p;
	}

	/**
	 * An answer slot: letter is the expected letter, tile is the tile placed there, and filled
	 * marks it locked. The parcel constructor must read fields in the same order writeToParcel
	 * writes them.
	 */
	public static class LetterSlot implements Parcelable {
		public static final Parcelable.Creator<LetterSlot> CREATOR = new Parcelable.Creator<LetterSlot>() {
			@Override
			public LetterSlot createFromParcel(Parcel source) {
				return new LetterSlot(source);
			}

			@Override
			public LetterSlot[] newArray(int size) {
				return new LetterSlot[size];
			}
		};
		public final int index;
		public final String letter;
		public boolean filled;
		public LetterTile tile;

		public LetterSlot(int index, String letter) {
			this.index = index;
			this.letter = letter;
		}

		LetterSlot(Parcel in) {
			this.letter = in.readString();
			this.index = in.readInt();
			this.filled = in.readByte() != 0;
			this.tile = in.readParcelable(LetterTile.class.getClassLoader());
		}

		/**
		 * Unlike the filled flag, this checks the current contents: true when the placed tile's
		 * letter equals the slot's letter.
		 */
		public boolean isFilled() {
			LetterTile tile = this.tile;
			return tile != null && letter.equals(tile.letter);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.letter);
			dest.writeInt(this.index);
			dest.writeByte(this.filled ? (byte) 1 : (byte) 0);
			dest.writeParcelable(this.tile, flags);
		}
	}

	/**
	 * A letter tile whose index is its position in the letters list; used is true while it sits in
	 * a slot. The parcel read and write order must stay the same.
	 */
	public static class LetterTile implements Parcelable {
		public static final Parcelable.Creator<LetterTile> CREATOR = new Parcelable.Creator<LetterTile>() {
			@Override
			public LetterTile createFromParcel(Parcel source) {
				return new LetterTile(source);
			}

			@Override
			public LetterTile[] newArray(int size) {
				return new LetterTile[size];
			}
		};
		public final int index;
		public final String letter;
		public boolean used;

		public LetterTile(int index, String letter) {
			this.index = index;
			this.letter = letter;
		}

		protected LetterTile(Parcel in) {
			this.letter = in.readString();
			this.index = in.readInt();
			this.used = in.readByte() != 0;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.letter);
			dest.writeInt(this.index);
			dest.writeByte(this.used ? (byte) 1 : (byte) 0);
		}
	}
}
