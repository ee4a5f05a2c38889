package app.res;

/**
 * Each field holds an int ID for one string. Initialized fields are compile-time constants inlined
 * into readers. Blank ones are set once in the static block.
 */
public final class Strings {
    public static final int abc_action_bar_home_description = 2131755559;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131755561;
    public static final int abc_action_mode_done = 2131755562;
    public static final int abc_activity_chooser_view_see_all = 2131755563;
    public static final int abc_activitychooserview_choose_application = 2131755564;
    public static final int abc_capital_off = 2131755565;
    public static final int abc_capital_on = 2131755566;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131755577;
    public static final int abc_searchview_description_clear = 2131755578;
    public static final int abc_searchview_description_query = 2131755579;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131755581;
    public static final int abc_searchview_description_voice = 2131755582;
    public static final int abc_shareactionprovider_share_with = 2131755583;
    public static final int abc_shareactionprovider_share_with_application = 2131755584;
    public static final int abc_toolbar_collapse_description = 2131755585;
    /**
     * The values jump from 2131755585 to 2131755698, then to 2131755701.
     */
    public static final int search_menu_title = 2131755698;
    public static final int status_bar_notification_info_overflow = 2131755701;

    static {
        // These assignments, together with the initializers, cover every value from 2131755559 to
        // 2131755585 exactly once.
        abc_action_bar_up_description = 2131755560;
        abc_menu_alt_shortcut_label = 2131755567;
        abc_menu_ctrl_shortcut_label = 2131755568;
        abc_menu_delete_shortcut_label = 2131755569;
        abc_menu_enter_shortcut_label = 2131755570;
        abc_menu_function_shortcut_label = 2131755571;
        abc_menu_meta_shortcut_label = 2131755572;
        abc_menu_shift_shortcut_label = 2131755573;
        abc_menu_space_shortcut_label = 2131755574;
        abc_menu_sym_shortcut_label = 2131755575;
        abc_prepend_shortcut_label = 2131755576;
        abc_searchview_description_search = 2131755580;
    }
}
