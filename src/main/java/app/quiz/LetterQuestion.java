/*
 * A quiz question answered by arranging letter tiles. prepareLetters first turns the answer text
 * into a transient layout of slots, allowing at most 14 letter places. It then keeps or rebuilds a
 * pool of exactly 14 letters that holds every place letter, filling the rest from an alphabet
 * resource and shuffling. Only the pool is saved to JSON under "letters:letters". The layout is
 * rebuilt on the next prepareLetters call, so getPlaceLetters returns nothing until then.
 */
package app.quiz;

import android.content.Context;
import android.util.Pair;

import app.util.CaseConverter;
import app.util.RandomUtil;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterQuestion extends Question {
    /**
     * Each pair holds a slot kind and its one-character text, or an empty string for BREAK; the
     * list is not saved to JSON.
     */
    public final transient ArrayList<Pair<LayoutSlot, String>> layout = new ArrayList<>(28);
    public final ArrayList<String> letters;

    public LetterQuestion(final int questionId, final QuestionType type, final List<DataEntry> entries,
                          final String answerField, final String questionField, final int selectedIndex) {
        super(questionId, type, entries, answerField, questionField, selectedIndex);
        this.letters = new ArrayList<>(14);
    }

    public LetterQuestion(final QuizDatabase database, final JSONObject json) throws JSONException {
        super(database, json);

        final JSONArray letters = json.optJSONArray("letters:letters");
        if (letters == null) {
            this.letters = new ArrayList<>(14);
        }
        else {
            final int size = letters.length();
            final String[] ltrs = new String[size];
            for (int i = 0; i < size; ++i) {
                ltrs[i] = letters.getString(i);
            }

            // A saved array of any length other than 14 is dropped, leaving an empty pool so that
            // prepareLetters regenerates it.
            if (size != 14) {
                this.letters = new ArrayList<>(14);
            }
            else {
                this.letters = new ArrayList<>(Arrays.asList(ltrs));
            }
        }
    }

    @Override
    public JSONObject toJson(final JSONObject json) throws JSONException {
        super.toJson(json);

        // Replaces the BASE class code that super.toJson has just written with the LETTERS code.
        json.put("class", QuestionKind.LETTERS.code);

        final JSONArray letters = new JSONArray();
        for (final String letter : this.letters) {
            letters.put(letter);
        }
        json.put("letters:letters", letters);

        return json;
    }

    @Override
    public boolean matchesRules(QuizInfo qi) {
        return super.matchesRules(qi);
    }

    /**
     * Characters shown as fixed labels instead of letter places, at any brace level.
     */
    public static final Set<Character> labelChars = new HashSet<>(Arrays.asList(
            // Whitespace + division
            ' ', '|',
            // Brackets
            '[', ']',
            // Punctuation
            '-', '—', ',', '.', '/', '\'', '’', '"', '(', ')',
            '・', '·', '、'
    ));
    public static final Set<Character> wordBreaks = new HashSet<>(Arrays.asList(
        ' '
    ));
    /**
     * A BREAK slot follows each of these, except a space, because a space is already classified as
     * LABEL_OR_BREAK.
     */
    public static final Set<Character> breakChars = new HashSet<>(Arrays.asList(
            ' ', '-', '—', ',',
            '・', '·', '、'
    ));

    public void prepareLetters(final Context context, final int alphabetResourceId) {
        // The layout is built only once per object; later calls only check and possibly rebuild
        // the letter pool.
        if (layout.size() == 0) {
            // The selected entry's answerField value is used as a string resource id, so the
            // answer text comes from the app resources.
            final String answer = ResourceUtils.getString(context, getSelectedEntry().lookupValue(answerField));

            layout.clear();

            int level = 0;
            int places = 0;
            for (char ch : answer.toCharArray()) {
                // Braces are never emitted; they only raise or lower the nesting level of the text
                // that follows.
                if (ch == '{') {
                    ++level;
                }
                else if (ch == '}') {
                    --level;
                }
                else {
                    // Text at level 0 or 1 is upper-cased, while deeper levels keep their case.
                    if (level < 2) {
                        ch = CaseConverter.toUpperChar(ch);
                    }

                    // Odd brace levels mark label text
                    final boolean fromUpperLabels = (level > 0) && ((level & 1) == 1);

                    // Slots are chosen in this order: a no-break space becomes SPACE, a word break
                    // becomes LABEL_OR_BREAK, and odd-level or label characters become LABEL. For
                    // example "{Tsar} Ivan" gives LABEL slots T,S,A,R, then LABEL_OR_BREAK for the
                    // space, then letter places I,V,A,N.
                    LayoutSlot slot = LayoutSlot.LETTER_PLACE;
                    if (ch == '\u00a0') {
                        slot = LayoutSlot.SPACE;
                    }
                    else if (wordBreaks.contains(ch)) {
                        slot = LayoutSlot.LABEL_OR_BREAK;
                    }
                    else if (fromUpperLabels || labelChars.contains(ch)) {
                        slot = LayoutSlot.LABEL;
                    }

                    if (slot == LayoutSlot.LETTER_PLACE) {
                        // Letters past the 14th place are shown as labels, so a pool of 14 can
                        // always hold every place letter.
                        if (places < 14) {
                            ++places;
                        }
                        else {
                            slot = LayoutSlot.LABEL;
                        }
                    }

                    layout.add(new Pair<>(slot, String.valueOf(ch)));

                    // Break characters other than word breaks are followed by a break slot
                    if ((slot != LayoutSlot.LABEL_OR_BREAK) && breakChars.contains(ch)) {
                        // For example, '-' yields a LABEL slot followed by an empty BREAK slot.
                        layout.add(new Pair<>(LayoutSlot.BREAK, ""));
                    }
                }
            }
        }

        // The current letters are kept only if they still contain every letter of the answer
        boolean valid = false;
        if (letters.size() == 14) {
            // Counts each tile, so the check below consumes one tile per place letter.
            final HashMap<String, Integer> counts = new HashMap<>();
            for (final String letter : letters) {
                Integer count = counts.get(letter);
                if (count == null) {
                    count = 0;
                }
                counts.put(letter, count + 1);
            }

            valid = true;
            // Repeated place letters need as many matching tiles; an answer with two 'A' places
            // fails if the pool holds only one 'A'.
            for (final String letter : getPlaceLetters()) {
                final Integer count = counts.get(letter);
                if (count == null || count <= 0) {
                    valid = false;
                    break;
                }
                counts.put(letter, count - 1);
            }
        }

        if (!valid) {
            final String alphabet = ResourceUtils.getString(context, alphabetResourceId);

            letters.clear();

            // First, the answer letters
            letters.addAll(getPlaceLetters());

            // Then, random letters from the alphabet
            for (int i = letters.size(); i < 14; ++i) {
                letters.add(String.valueOf(CaseConverter.toUpperChar(RandomUtil.randomChar(alphabet))));
            }

            // Then, shuffle
            for (int i = letters.size() - 1; i >= 1; --i) {
                // Works back from the last position, swapping each one with an index drawn from
                // RandomUtil.nextInt(0, i).
                final int ri = RandomUtil.nextInt(0, i);
                if (i != ri) {
                    // List.set returns the element it replaced, so this single statement swaps the
                    // elements at i and ri.
                    letters.set(i, letters.set(ri, letters.get(i)));
                }
            }
        }
    }

    public final List<String> getPlaceLetters() {
        final ArrayList<String> result = new ArrayList<>(14);
        for (final Pair<LayoutSlot, String> letter : layout) {
            if (letter.first == LayoutSlot.LETTER_PLACE) {
                result.add(letter.second);
            }
        }
        return result;
    }

    public enum LayoutSlot {
        LETTER_PLACE, LABEL, BREAK, LABEL_OR_BREAK, SPACE
    }
}
