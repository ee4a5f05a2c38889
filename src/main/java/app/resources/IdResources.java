/*
 * Copies view and other ID resources from the generated R under identical names. Every initializer
 * reads an R.id field, so renaming or removing an id in the layouts breaks compilation here rather
 * than failing at run time. Any code that reads these fields gets the same numbers R holds.
 */
package app.resources;

import com.dralerex.russianleaders.R;

/**
 * View and other id resources, as the generated R names them.
 */
public final class IdResources {
    public static final int button_icon = R.id.button_icon;
    public static final int button_name = R.id.button_name;
    public static final int button_wiki = R.id.button_wiki;
    public static final int card_view = R.id.card_view;
    public static final int group_stars = R.id.group_stars;
    public static final int lang_icon = R.id.lang_icon;
    public static final int lang_name = R.id.lang_name;
    public static final int lang_tr = R.id.lang_tr;
    public static final int list_products = R.id.list_products;
    public static final int list_promo = R.id.list_promo;
    public static final int mode_icon = R.id.mode_icon;
    public static final int mode_name = R.id.mode_name;
    public static final int mode_progress = R.id.mode_progress;
    public static final int mode_star = R.id.mode_star;
    public static final int mode_subtitle = R.id.mode_subtitle;
    public static final int product_icon = R.id.product_icon;
    public static final int product_price = R.id.product_price;
    public static final int product_title = R.id.product_title;
    public static final int promo_icon = R.id.promo_icon;
    public static final int promo_name = R.id.promo_name;
    public static final int root = R.id.root;
    public static final int store_hints = R.id.store_hints;
    public static final int text_store_status = R.id.text_store_status;
    public static final int view_reload = R.id.view_reload;
}
