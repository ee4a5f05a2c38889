/*
 * A quiz question built over a list of entries, one of which, chosen by selectedIndex, holds the
 * answer. It is created either from values or from JSON, where entries are restored by id through
 * QuizDatabase.loadEntries. toJson writes the keys that the JSON constructor reads. matchesRules
 * checks a question against the settings in QuizInfo. Subclasses call super.toJson, overwrite
 * "class", and may override getSelectedIndex.
 */
package app.quiz;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Question {
    public final int questionId;
    public final QuestionType type;
    public final List<DataEntry> entries;

    // Index into this.entries
    public final int selectedIndex;

    public final String answerField;
    public final String questionField;

    public boolean answered;
    public int extraHints;

    // Transient: not written to JSON
    public final transient EnumSet<QuestionOption> options = EnumSet.noneOf(QuestionOption.class);

    public Question(final int questionId, final QuestionType type, final List<DataEntry> entries,
                    final String answerField, final String questionField, final int selectedIndex) {
        this.questionId = questionId;
        this.type = type;
        // Copies the list, so later changes to the caller's list do not alter this question.
        this.entries = new ArrayList<>(entries);
        this.answerField = answerField;
        this.questionField = questionField;
        this.selectedIndex = selectedIndex;
        this.answered = false;
        this.extraHints = 0;
    }

    public Question(final QuizDatabase database, final JSONObject json) throws JSONException {
        // Missing keys fall back to defaults, but a missing "entries" array makes getJSONArray
        // throw a JSONException.
        this.questionId = json.optInt("id", 0);

        this.answerField = json.optString("answer-field", "");
        this.questionField = json.optString("question-field", "");
        // The default of -1 makes getSelectedEntry return null and matchesRules return false.
        this.selectedIndex = json.optInt("selected-index", -1);
        // A missing or unknown type code maps to INVALID.
        this.type = QuestionType.fromCode(json.optInt("type", -1));

        this.entries = new ArrayList<>(database.loadEntries(json.getJSONArray("entries")));
        this.answered = json.optBoolean("answered", false);
        this.extraHints = json.optInt("extra-hints", 0);
    }

    public JSONObject toJson(final JSONObject json) throws JSONException {
        // This class code is written first so that subclasses can overwrite it after calling
        // super.
        json.put("class", QuestionKind.BASE.code);
        json.put("id", questionId);

        json.put("answer-field", answerField);
        json.put("question-field", questionField);
        json.put("selected-index", selectedIndex);
        json.put("type", type.code);

        json.put("entries", AppUtils.entryIds(entries));

        json.put("answered", answered);
        // Zero hints are omitted; the reader defaults a missing value to 0, so the round trip
        // still holds.
        if (extraHints > 0) {
            json.put("extra-hints", extraHints);
        }

        return json;
    }

    public boolean matchesRules(QuizInfo qi) {
        final int entryCount = getEntryCount();
        // Every limit must hold. For example, with choiceCount 4 a selectedIndex of 4 is rejected,
        // and so is extraHints greater than startProgress.
        if ((entryCount != qi.choiceCount) || (selectedIndex < 0) || (selectedIndex >= entryCount)
                || (type != qi.questionType)
                || !qi.answerFields.contains(answerField)
                || !qi.questionFields.contains(questionField)
                || (extraHints < 0) || (extraHints > qi.startProgress)
        ) {
            return false;
        }

        return true;
    }

    public DataEntry getSelectedEntry() {
        // Returns null instead of throwing when the index is out of range.
        return (selectedIndex >= 0) && (selectedIndex < entries.size())
                ? entries.get(selectedIndex) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public DataEntry getEntry(final int choiceIndex) {
        if (choiceIndex >= entries.size() || choiceIndex < 0) {
            return null;
        }

        return entries.get(choiceIndex);
    }

    public enum QuestionKind {
        BASE(0), LETTERS(1), SEQ(2);

        public final int code;

        QuestionKind(final int code) {
            this.code = code;
        }

        /**
         * Unknown codes give null here, while QuestionType.fromCode falls back to INVALID.
         */
        public static QuestionKind fromCode(final int code) {
            switch (code) {
                case 0: return BASE;
                case 1: return LETTERS;
                case 2: return SEQ;
            }

            return null;
        }
    }

    public enum QuestionType {
        INVALID(0), MULTIPLE_CHOICE(1), LETTER_EASY(2), LETTER_HARD(3), FLASHCARD(4), SEQUENTIAL_CHOICE(5);

        public final int code;

        QuestionType(final int code) {
            this.code = code;
        }

        /**
         * Code 0 is not matched, so it reaches the same INVALID result as unknown codes.
         */
        public static QuestionType fromCode(final int code) {
            switch (code) {
                case 1: return MULTIPLE_CHOICE;
                case 2: return LETTER_EASY;
                case 3: return LETTER_HARD;
                case 4: return FLASHCARD;
                case 5: return SEQUENTIAL_CHOICE;
            }
            return INVALID;
        }
    }

    public enum QuestionOption {
        SHOW_INFO,
        NO_QUESTION_ANIMATION,
        WIKI_LINKS,
        BONUS_HINTS_FOR_CORRECT_ANSWER,
        SHOW_HINTS,
        SHOW_EXTRA_HINTS,
        SHOW_TITLE
    }
}
