/*
 * A question that walks through every entry in a random order. order holds a permutation of entry
 * indexes and current is the position reached, so getSelectedIndex returns the entry at that
 * position. isAvailable reports whether an entry has not yet been passed. Both values are saved
 * under "seq:" keys, and matchesRules checks them together with the base rules.
 */
package app.quiz;

import app.util.RandomUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SequenceQuestion extends Question {
    public final int[] order;
    public int current;

    public SequenceQuestion(final int questionId, final QuestionType type, final List<DataEntry> entries,
                            final String answerField, final String questionField, final int selectedIndex) {
        super(questionId, type, entries, answerField, questionField, selectedIndex);

        final int size = entries.size();
        order = new int[size];
        current = 0;

        for (int i = 0; i < size; ++i) {
            order[i] = i;
        }

        // Swaps each position, from the last back to 1, with one drawn from RandomUtil.nextInt(0,
        // i) to shuffle the identity order.
        for (int i = size - 1; i >= 1; --i) {
            final int ri = RandomUtil.nextInt(0, i);
            if (i != ri) {
                final int swap = order[i];
                order[i] = order[ri];
                order[ri] = swap;
            }
        }
    }

    public SequenceQuestion(final QuizDatabase database, final JSONObject json) throws JSONException {
        super(database, json);

        // A missing value gives -1, which matchesRules rejects.
        current = json.optInt("seq:current", -1);

        final JSONArray order = json.getJSONArray("seq:seq");
        final int size = order.length();
        final int[] seq = new int[size];
        for (int i = 0; i < size; ++i) {
            seq[i] = order.getInt(i);
        }
        this.order = seq;
    }

    @Override
    public JSONObject toJson(final JSONObject json) throws JSONException {
        super.toJson(json);

        json.put("class", QuestionKind.SEQ.code);
        json.put("seq:current", current);

        final JSONArray order = new JSONArray();
        for (final int index : this.order) {
            order.put(index);
        }
        json.put("seq:seq", order);

        return json;
    }

    @Override
    public int getSelectedIndex() {
        // Once every position has been passed this returns -1, meaning there is no current entry.
        return current >= order.length ? -1 : order[current];
    }

    public boolean isAvailable(int who) {
        if (current >= order.length) {
            return false;
        }
        else if ((who < 0) || (who >= getEntryCount())) {
            return false;
        }

        // An entry counts as used if it appears before current. With order {2,0,1} and current 1,
        // entry 2 is unavailable while 0 and 1 are still available.
        for (int i = 0; i < current; ++i) {
            if (order[i] == who) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean matchesRules(QuizInfo qi) {
        final int size = getEntryCount();
        // current may equal size, which marks a finished sequence and is still accepted.
        final boolean accept = super.matchesRules(qi)
                && (current >= 0) && (current <= size)
                && validOrder();
        return accept;
    }

    // Whether order holds every entry index
    private boolean validOrder() {
        // With the length equal to the entry count, finding every index from 0 to n-1 means each
        // appears exactly once. For example, {0,0,2} fails because 1 is missing.
        if (order == null || order.length != getEntryCount())
            return false;
        for (int i = 0, size = order.length; i < size; ++i) {
            boolean contains = false;
            for (int j = 0; j < size; ++j) {
                if (order[j] == i) {
                    contains = true;
                    break;
                }
            }
            if (!contains)
                return false;
        }
        return true;
    }
}
