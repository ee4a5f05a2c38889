package app.quiz;

import app.util.AppUtils;
import app.util.RandomUtil;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Collection of data entries used by quizzes.
 */
public class QuizDatabase {

    /**
     * Copy of the entries that is shuffled in place when entries are selected.
     */
    public final DataEntry[] entryArray;
    /**
     * Entries in their given order, never shuffled.
     */
    public final List<DataEntry> entries;
    public final SparseArray<DataEntry> entriesById;

    public QuizDatabase(DataEntry... entries) {
        this.entries = Collections.unmodifiableList(Arrays.asList(entries));
        // A separate copy, so shuffling entryArray never reorders entries.
        this.entryArray = entries.clone();
        this.entriesById = new SparseArray<>(entries.length);
        for (DataEntry e : entries) {
            // Ids must be non-negative and unique, because lookup by id relies on it.
            if (e.entryId < 0) {
                throw new IllegalArgumentException("QuizDatabase(): entry without a valid id: " + e);
            } else if (entriesById.get(e.entryId) != null) {
                throw new IllegalArgumentException("QuizDatabase(): non-unique ids: " + e);
            }
            entriesById.put(e.entryId, e);
        }
    }

    public ArrayList<DataEntry> getEntries() {
        return new ArrayList<>(entries);
    }


    public int getSize() {
        return entries.size();
    }

    public DataEntry getEntryById(int entryId) {
        if (entryId < 0) {
            AppUtils.logWarning("negative argument");
            return null;
        }
        return entriesById.get(entryId);
    }

    /**
     * Returns all entries in random order; the first entries, as many as 'avoid' holds,
     * are not taken from 'avoid' ('avoid' cannot be null).
     */
    public List<DataEntry> shuffleAvoiding(EntryWindow avoid) {
        final ArrayList<DataEntry> ret = new ArrayList<>(entries);
        int more = avoid.queue.size();
        final int size = ret.size();

        // ensure partial ordering of the items in 'ret':
        // [allowed_item] [forbidden_item]
        for (int i = 0, j = size - 1; i <= j; ) {
            // choose a random item
            int k = RandomUtil.nextInt(i, j);
            // make sure only allowed items at the beginning
            DataEntry item = ret.get(k);
            if (more > 0 && avoid.lookup.contains(item)) {
                // swap items k and j
                if (k != j) {
                    Collections.swap(ret, k, j);
                }
                --j;
            } else {
                // swap items k and i
                if (k != i) {
                    Collections.swap(ret, k, i);
                }
                ++i;
                if (more > 0) {
                    --more;
                    // enough allowed items placed, shuffle the rest freely
                    if (more == 0) {
                        j = ret.size();
                        --j;
                    }
                }
            }
        }
        // Allowed items ran out before 'more' reached 0.
        if (more > 0) {
            // the 'avoid' set is too big and/or the dictionary is too small
            AppUtils.logWarning("too many items in the avoidSet");
        }

        return ret;
    }

    /**
     * Check if the data entry defines a value for the specified field, that has already
     * been used in the question. If this is the case, the data entry is not suited for this
     * question, and we should find another one.
     */
    public final boolean conflictsWith(DataEntry entry, List<DataEntry> selectedEntries, String field) {
        // A null or empty field never conflicts.
        if (field != null && !field.isEmpty()) {
            final int type = entry.lookupType(field);
            if (type == 4) {
                return true;
            }
            final int value = entry.lookupValue(field);
            if (value == 0) {
                // empty value, we always choose an entry where the field has non-empty, non-zero value
                return true;
            }
            for (DataEntry r : selectedEntries) {
                // A value already used in this field conflicts, so no two entries of a question
                // share it.
                if (r.lookupValue(field) == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null array gives an empty list. Unknown ids are skipped in order, and a non-integer item
     * throws.
     */
    public List<DataEntry> loadEntries(JSONArray array) throws JSONException {
        List<DataEntry> entries;
        if (array == null) {
            entries = new ArrayList<>();
        } else {
            int n = array.length();
            entries = new ArrayList<>(n);
            for (int i = 0; i < n; ++i) {
                final int entryId = array.getInt(i);
                DataEntry entry = getEntryById(entryId);
                if (entry == null) {
                    AppUtils.logWarning("undefined data entry with id = %d", entryId);
                } else {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

}
