/*
 * Copies the table mode's two layout IDs from the generated R.
 */
package app.quiz;

import com.dralerex.russianleaders.R;

/**
 * Layout resources of the table mode, as the generated R names them.
 */
public final class Layouts {
    public static final int fragment_table = R.layout.fragment_table;
    public static final int item_table = R.layout.item_table;
}
