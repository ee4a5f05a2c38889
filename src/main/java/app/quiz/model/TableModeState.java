/*
 * Runtime state of a table mode: the sort column, the sort order and a scroll position. The
 * constructor takes the sort column from the configuration, load overrides it from saved JSON, and
 * save writes it back under "sort-column", "sort-order" and "pos". reset is not overridden, so
 * resets keep these values.
 */
package app.quiz.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TableModeState extends ModeState<TableModeInfo> {
    public int position;
    public SortOrder sortOrder = SortOrder.ASCENDING;
    public int sortColumn;

    /**
     * value is the number written to "sort-order"; load maps 1 and 2 back and treats anything else
     * as NONE.
     */
    public enum SortOrder { NONE(0), ASCENDING(1), DESCENDING(2); public final int value; SortOrder(int value) { this.value = value; }}

    public TableModeState(TableModeInfo modeInfo) {
        super(modeInfo);
        sortColumn = modeInfo.sortColumn;
        // Falls back to the index of the first column with data; if no column has data, sortColumn
        // stays negative and is not saved.
        if (sortColumn < 0) {
            for (TableModeInfo.TableColumn column : modeInfo.columns) {
                if (column.hasData()) {
                    sortColumn = column.index;
                    break;
                }
            }
        }
    }

    public TableModeInfo.TableColumn getColumn(int index) {
        // Takes an array position, not a TableColumn.index; anything out of range gives null.
        return (index >= 0) && (index < modeInfo.columns.length) ? modeInfo.columns[index] : null;
    }

    public int getColumnCount() {
        return modeInfo.columns.length;
    }

    public boolean hasPositions() {
        return modeInfo.positionsEnabled;
    }

    @Override
    public void save(JSONObject data) throws JSONException {
        if (sortColumn >= 0) {
            data.put("sort-column", sortColumn);
            data.put("sort-order", sortOrder.value);
        }
        // The position is saved only when the configuration enables it.
        if (hasPositions()) {
            data.put("pos", position);
        }
    }

    @Override
    public void load(JSONObject data) {
        int newSortColumn = data.optInt("sort-column", -1);
        // Without a saved column, the constructor's column and order stay; with one, the order
        // resets to NONE unless "sort-order" is 1 or 2.
        if (newSortColumn >= 0) {
            sortColumn = newSortColumn;
            sortOrder = SortOrder.NONE;
            switch (data.optInt("sort-order", -1)) {
                case 1:
                    sortOrder = SortOrder.ASCENDING;
                    break;
                case 2:
                    sortOrder = SortOrder.DESCENDING;
                    break;
            }
        }
        // Always overwritten, and 0 when the key is absent.
        position = data.optInt("pos", 0);
    }
}
