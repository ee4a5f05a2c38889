/*
 * Configuration for table modes. The builder collects columns and layout defaults; the constructor
 * looks up the database by name and freezes the columns into an array. TableModeState reads the
 * sort column and the positions flag from it.
 */
package app.quiz.model;

import app.quiz.Layouts;
import app.quiz.DatabaseFactory;
import app.quiz.QuizDatabase;

import java.util.ArrayList;

public class TableModeInfo extends ModeInfo {
    public final QuizDatabase data;
    public final TableColumn[] columns;
    public final int fragmentRes;
    public final int itemRes;
    public final int sortColumn;
    public final boolean positionsEnabled;

    public TableModeInfo(TableBuilder<?> builder) {
        super(builder);
        // The database is fetched here, so building the info loads or looks up the data at that
        // moment.
        data = DatabaseFactory.getDatabase(builder.dataName);
        // Copies into a new array, so columns added to the builder later don't reach this info.
        columns = builder.columns.toArray(new TableColumn[0]);
        fragmentRes = builder.fragmentRes;
        itemRes = builder.itemRes;
        sortColumn = builder.sortColumn;
        positionsEnabled = builder.positionsEnabled;
    }

    public static class TableBuilder<B extends TableBuilder<B>> extends ModeInfoBuilder<B> {
        public String dataName;
        public ArrayList<TableColumn> columns = new ArrayList<>(4);
        public int fragmentRes = Layouts.fragment_table;
        public int itemRes = Layouts.item_table;
        /**
         * -1 means no preset column; TableModeState then uses the first column that has data.
         */
        public int sortColumn = -1;
        public boolean positionsEnabled = true;

        public B addColumn(int index, String name, int dataRes, int titleRes, int headerRes, int columnRes) {
            columns.add(new TableColumn(index, name, dataRes, titleRes, headerRes, columnRes));
            // An unchecked cast to the self type, so calls can be chained on subclass builders.
            return (B) this;
        }
    }

    /**
     * One column: index is its own number, separate from its position in the columns array, and
     * the resource ids tie together its data, header title and views.
     */
    public static class TableColumn {
        public final int index;
        public final String name;
        public final int dataRes;
        public final int titleRes;
        public final int headerRes;
        public final int columnRes;
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        public int[] indices;

        public TableColumn(int index, String name, int dataRes, int titleRes, int headerRes, int columnRes) {
            this.index = index;
            this.name = name;
            this.dataRes = dataRes;
            this.titleRes = titleRes;
            this.headerRes = headerRes;
            this.columnRes = columnRes;
        }

        public boolean hasData() {
            // A dataRes of 0 means the column has no data array, since 0 is never a valid resource
            // id.
            return dataRes != 0;
        }
    }
}
