/*
 * Maps drawable names to fixed int IDs. Some fields are constants set where they are declared. The
 * rest are blank finals that the static block assigns when the class is first initialized, so
 * reading one of them triggers that initialization. The abc_ fields form one unbroken run of
 * numbers, followed by three shorter runs with gaps between them. No value is computed from
 * another; every number is written out in full.
 */
package app.res;

/**
 * Each field holds an int ID for one drawable. Fields with an initializer are compile-time
 * constants, so their values are copied into every class that reads them when that class is
 * compiled. Change such a value and those readers keep the old number until they are recompiled.
 */
public final class Drawable {
    /**
     * A blank final like this is not a compile-time constant. Its value is read at run time, so it
     * cannot be a switch case label or an annotation value. It must be assigned exactly once in
     * the static block; leaving out the assignment or repeating it fails to compile.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Values rise in field order, one per field. The first is 2131230720, so this one is
     * 2131230721 and abc_btn_check_material_anim is 2131230720 + 4 = 2131230724.
     */
    public static final int abc_action_bar_item_background_material = 2131230721;
    /**
     * Assigned 2131230722 in the static block. With the next two fields it fills 2131230722 to
     * 2131230724, between the initialized neighbours above and below.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The constant 2131230725, one past abc_btn_check_material_anim's 2131230724. Unlike the blank
     * finals above, it can serve as a switch case label.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    /**
     * These four blank finals take 2131230727 to 2131230730, resuming the count after the constant
     * 2131230726 above.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    /**
     * Four constants in a row, 2131230731 to 2131230734. Since each number is written out, a field
     * inserted here shifts nothing, but it needs its own unused value or the one-per-field order
     * breaks.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230733;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230734;
    /**
     * Three blank finals for 2131230735 to 2131230737.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * 2131230738 sits alone between two groups of blank finals. If it were changed, the compiler
     * would not catch the resulting hole or duplicate.
     */
    public static final int abc_control_background_material = 2131230738;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    /**
     * Three constants, 2131230741 to 2131230743. Then come a blank final for 2131230744 and a
     * constant for 2131230745, and the abc_ic_ fields keep alternating this way.
     */
    public static final int abc_ic_ab_back_material = 2131230741;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230742;
    public static final int abc_ic_clear_material = 2131230743;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230745;
    /**
     * Given 2131230746 and 2131230747 at class initialization, just before
     * abc_ic_menu_overflow_material's constant 2131230748.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230748;
    /**
     * Three blank finals, 2131230749 to 2131230751.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    /**
     * The longest stretch of constants in the run: eleven fields, from 2131230752 through
     * 2131230762.
     */
    public static final int abc_ic_search_api_material = 2131230752;
    public static final int abc_ic_star_black_16dp = 2131230753;
    public static final int abc_ic_star_black_36dp = 2131230754;
    public static final int abc_ic_star_black_48dp = 2131230755;
    public static final int abc_ic_star_half_black_16dp = 2131230756;
    public static final int abc_ic_star_half_black_36dp = 2131230757;
    public static final int abc_ic_star_half_black_48dp = 2131230758;
    public static final int abc_ic_voice_search_api_material = 2131230759;
    public static final int abc_item_background_holo_dark = 2131230760;
    public static final int abc_item_background_holo_light = 2131230761;
    public static final int abc_list_divider_material = 2131230762;
    /**
     * 2131230763, set in the static block, interrupts that stretch before the constants resume at
     * 2131230764.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230764;
    public static final int abc_list_longpressed_holo = 2131230765;
    public static final int abc_list_pressed_holo_dark = 2131230766;
    public static final int abc_list_pressed_holo_light = 2131230767;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static final int abc_list_selector_background_transition_holo_light = 2131230769;
    public static final int abc_list_selector_disabled_holo_dark = 2131230770;
    public static final int abc_list_selector_disabled_holo_light = 2131230771;
    public static final int abc_list_selector_holo_dark = 2131230772;
    public static final int abc_list_selector_holo_light = 2131230773;
    /**
     * Five blank finals, 2131230774 to 2131230778, each with one line in the static block.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * Five constants, 2131230779 to 2131230783.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230783;
    /**
     * Eight blank finals, 2131230784 to 2131230791, assigned in the static block in this same
     * order.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    /**
     * The only constant among the later abc_ fields, 2131230792.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230792;
    /**
     * Twelve blank finals, 2131230793 to 2131230804. abc_textfield_search_material's 2131230804 is
     * the last value the static block sets.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Ends the run at 2131230805. This is the 86th field, and 2131230720 + 85 = 2131230805, so a
     * field's position and its offset still agree here.
     */
    public static final int abc_vector_test = 2131230805;
    /**
     * The run breaks here: abc_vector_test is 2131230805 and this field is 2131230809. From here
     * on, a field's offset from the first value is no longer its position in the list.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230809;
    /**
     * Eight constants, one per field, from 2131230809 to 2131230816. None of the fields after the
     * abc_ run is a blank final, so none of them depends on the static block.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230810;
    public static final int btn_checkbox_unchecked_mtrl = 2131230811;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230812;
    public static final int btn_radio_off_mtrl = 2131230813;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230814;
    public static final int btn_radio_on_mtrl = 2131230815;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230816;
    /**
     * The values jump from 2131230816 to 2131230954, so nothing between them belongs to any field
     * in this class.
     */
    public static final int notification_action_background = 2131230954;
    /**
     * The notification_ group runs one per field across twelve fields, from 2131230954 to
     * 2131230965.
     */
    public static final int notification_bg = 2131230955;
    public static final int notification_bg_low = 2131230956;
    public static final int notification_bg_low_normal = 2131230957;
    public static final int notification_bg_low_pressed = 2131230958;
    public static final int notification_bg_normal = 2131230959;
    public static final int notification_bg_normal_pressed = 2131230960;
    public static final int notification_icon_background = 2131230961;
    public static final int notification_template_icon_bg = 2131230962;
    public static final int notification_template_icon_low_bg = 2131230963;
    public static final int notification_tile_bg = 2131230964;
    public static final int notify_panel_notification_icon_bg = 2131230965;
    /**
     * A second jump, from 2131230965 to 2131230975, leaves nine unused values before the last two
     * fields.
     */
    public static final int tooltip_frame_dark = 2131230975;
    public static final int tooltip_frame_light = 2131230976;

    static {
        // These assignments fill the gaps left by the initialized fields. Together they cover
        // every value from 2131230720 to 2131230805 exactly once, with no duplicates. A new field
        // here must take an unused number.
        abc_ab_share_pack_mtrl_alpha = 2131230720;
        // 2131230721 belongs to the constant abc_action_bar_item_background_material, so this line
        // picks up at 2131230722. The assignments follow field order, though any order would
        // compile as long as each blank final is set exactly once.
        abc_btn_borderless_material = 2131230722;
        abc_btn_check_material = 2131230723;
        abc_btn_check_material_anim = 2131230724;
        // Skips 2131230725 and 2131230726, which are constants.
        abc_btn_colored_material = 2131230727;
        abc_btn_default_mtrl_shape = 2131230728;
        abc_btn_radio_material = 2131230729;
        abc_btn_radio_material_anim = 2131230730;
        // Skips 2131230731 to 2131230734, which belong to the four radio and switch constants.
        abc_cab_background_internal_bg = 2131230735;
        abc_cab_background_top_material = 2131230736;
        abc_cab_background_top_mtrl_alpha = 2131230737;
        // Skips 2131230738, the constant abc_control_background_material.
        abc_dialog_material_background = 2131230739;
        abc_edit_text_material = 2131230740;
        // Skips 2131230741 to 2131230743.
        abc_ic_commit_search_api_mtrl_alpha = 2131230744;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230746;
        abc_ic_menu_cut_mtrl_alpha = 2131230747;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230749;
        abc_ic_menu_selectall_mtrl_alpha = 2131230750;
        abc_ic_menu_share_mtrl_alpha = 2131230751;
        // Skips the eleven constants from 2131230752 to 2131230762.
        abc_list_divider_mtrl_alpha = 2131230763;
        abc_menu_hardkey_panel_mtrl_mult = 2131230774;
        abc_popup_background_mtrl_mult = 2131230775;
        abc_ratingbar_indicator_material = 2131230776;
        abc_ratingbar_material = 2131230777;
        abc_ratingbar_small_material = 2131230778;
        // Skips 2131230779 to 2131230783.
        abc_seekbar_thumb_material = 2131230784;
        abc_seekbar_tick_mark_material = 2131230785;
        abc_seekbar_track_material = 2131230786;
        abc_spinner_mtrl_am_alpha = 2131230787;
        abc_spinner_textfield_background_material = 2131230788;
        abc_switch_thumb_material = 2131230789;
        abc_switch_track_mtrl_alpha = 2131230790;
        abc_tab_indicator_material = 2131230791;
        // Skips 2131230792, the constant abc_tab_indicator_material.
        abc_text_cursor_material = 2131230793;
        abc_text_select_handle_left_mtrl_dark = 2131230794;
        abc_text_select_handle_left_mtrl_light = 2131230795;
        abc_text_select_handle_middle_mtrl_dark = 2131230796;
        abc_text_select_handle_middle_mtrl_light = 2131230797;
        abc_text_select_handle_right_mtrl_dark = 2131230798;
        abc_text_select_handle_right_mtrl_light = 2131230799;
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        // The last assignment. 2131230805 belongs to the constant abc_vector_test, so the static
        // block stops at 2131230804.
        abc_textfield_search_material = 2131230804;
    }
}
