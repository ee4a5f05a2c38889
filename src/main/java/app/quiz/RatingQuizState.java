/*
 * Chooses each question's main entry by weighted random draw, using per-entry ratings from 0 to
 * 20, with 10 for unrated entries. Entries in the avoid window are first moved to the front of the
 * database's shared array and left out of the draw. createQuestion then builds a one-entry
 * question around the chosen entry. recordAnswer shifts the rating of a question's first entry by
 * the caller's delta. Ratings are saved as key and value arrays, clamped on load, and cleared by
 * every reset.
 */
package app.quiz;

import app.util.AppUtils;
import app.util.RandomUtil;

import android.util.SparseIntArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingQuizState extends QuizState {

    /** Maps data entry id to its rating. */
    public final SparseIntArray ratings;

    public RatingQuizState(QuizInfo info) {
        super(info);
        // The map is assigned only after the super constructor has already called resetExtras.
        ratings = new SparseIntArray(info.database.getSize());
    }

    @Override
    public void load(JSONObject json) {
        super.load(json);
        final JSONObject ratings = json.optJSONObject("rating");
        this.ratings.clear();
        if (ratings != null) {
            try {
                final JSONArray keys = ratings.getJSONArray("keys");
                final JSONArray vals = ratings.getJSONArray("vals");
                this.ratings.clear();
                // A length mismatch uses the shorter array. Values are clamped into 0..20, so 25
                // becomes 20 and -3 becomes 0.
                int n = Math.min(keys.length(), vals.length());
                while (--n >= 0) {
                    int rating = vals.getInt(n);
                    if (rating < 0) {
                        rating = 0;
                    } else if (rating > 20) {
                        rating = 20;
                    }
                    this.ratings.put(keys.getInt(n), rating);
                }
            } catch (JSONException ex) {
                AppUtils.logWarning(ex.toString());
            }
        }
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        super.save(json);
        json.put("rating", AppUtils.toJson(ratings));
    }

    @Override
    public void resetExtras() {
        // The null check covers the call made from the QuizState constructor, before ratings
        // exists.
        if (ratings != null) {
            ratings.clear();
        }
    }

    @Override
    public void recordAnswer(Question question, int delta) {
        // A zero delta or an empty question changes nothing. An unrated entry with delta +3
        // becomes 13; 19 with +5 caps at 20; 2 with -5 floors at 0.
        if (delta != 0 && question.getEntryCount() != 0) {
            int id = question.getEntry(0).entryId;
            if (id < 0) {
                return;
            }
            int rating = Math.max(ratings.get(id, 10) + delta, 0);
            ratings.put(id, Math.min(rating, 20));
        }
    }

    @Override
    public Question generateQuestion(boolean restart) {
        QuizDatabase db = getDatabase();

        // Ensure partial ordering of the selection pool:
        // [avoid_set] [usable_set]
        SparseIntArray ratings = this.ratings;
        DataEntry[] entryArray = db.entryArray;
        EntryWindow avoidSet = this.avoidSet;

        // Each window entry found in the array is swapped to position usableStart. After the loop,
        // indices below usableStart hold the avoided entries.
        int usableStart = 0;
        for (DataEntry entry : avoidSet) {
            // find the entry
            int j;
            for (j = 0; j < entryArray.length; ++j) {
                if (entryArray[j] == entry) {
                    break;
                }
            }
            if (j == entryArray.length) {
                // not found
                j = -1;
            }
            // A missing entry (-1), or one already moved into the front part, fails this test and
            // is skipped.
            if (j >= usableStart) {
                DataEntry tmp = entryArray[j];
                entryArray[j] = entryArray[usableStart];
                entryArray[usableStart] = tmp;
                ++usableStart;
            }
        }

        // Each usable entry weighs its rating, but at least 1. Ratings 10, 0 and 20 give weights
        // 10, 1 and 20, a total of 31. A draw of 0..9 picks the first entry, 10 the second, and
        // 11..30 the third.
        int total = 0;
        for (int i = usableStart; i < entryArray.length; ++i) {
            int rating = ratings.get(entryArray[i].entryId, 10);
            if (rating <= 0) {
                rating = 1;
            }
            total += rating;
        }
        DataEntry selectedEntry = null;
        if (total > 0) {
            int selectedRating = RandomUtil.nextInt(0, total - 1);

            for (int i = usableStart, sum = 0; i < entryArray.length; ++i) {
                DataEntry entry = entryArray[i];
                int rating = ratings.get(entry.entryId, 10);
                if (rating <= 0) {
                    rating = 1;
                }
                sum += rating;
                if (selectedRating < sum) {
                    selectedEntry = entry;
                    break;
                }
            }
            if (selectedEntry == null) {
                AppUtils.logWarning("should never happen");
            }
        } else {
            // Since every weight is at least 1, total is zero only when all entries sit in the
            // window; then the entry at the front of the array is used.
            AppUtils.logWarning("not enough data entries: total <= 0");
            selectedEntry = entryArray[0];
        }

        if (selectedEntry == null) {
            // not enough entries to make a question
            AppUtils.logWarning("null result");
            return null;
        }
        // A count of 1 makes createQuestion build the question from the chosen entry alone.
        return createQuestion(1, selectedEntry);
    }
}
