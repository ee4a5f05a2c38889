/*
 * Copies six layout resource IDs from the generated R under the same names, so code in this
 * package can use them without importing R.
 */
package app;

import com.dralerex.russianleaders.R;

/**
 * Layout resources of the dialogs, as the generated R names them.
 */
public final class Layouts {
    public static final int dialog_promo = R.layout.dialog_promo;
    public static final int dialog_store = R.layout.dialog_store;
    public static final int dialog_table_item = R.layout.dialog_table_item;
    public static final int item_language = R.layout.item_language;
    public static final int item_product = R.layout.item_product;
    public static final int item_promo = R.layout.item_promo;
}
