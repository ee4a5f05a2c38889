/*
 * Maps each drawable name to an int identifier held in a public static final field; the class has
 * no methods and no state that changes. Every field is a compile-time constant, so javac copies
 * its value into each class that reads it, and such readers keep the old number until they are
 * recompiled. Because they are constants, the fields can also be used as switch case labels. Every
 * value in the table begins with 0x7f08, and the order of the declarations does not follow the
 * order of the values.
 */
package app.resources;

/**
 * The class is final and has only static fields, so callers read the values as Drawables.name and
 * never need an instance.
 */
public final class Drawables {
    /**
     * The first twenty fields are not in value order: 0x7f0800b1 is followed by 0x7f0800bc, then
     * 0x7f0800da. Their position in the file says nothing about their values, so each must be
     * looked up by name.
     */
    public static final int hints_background = 0x7f0800b1;
    public static final int icon_plus = 0x7f0800bc;
    public static final int letter_place = 0x7f0800da;
    public static final int menu_promo = 0x7f0800e7;
    public static final int menu_rate = 0x7f0800e8;
    public static final int menu_store = 0x7f0800e9;
    public static final int icon_star = 0x7f0800c5;
    public static final int icon_hints_gold = 0x7f0800ba;
    public static final int icon_hint_copy = 0x7f0800b8;
    public static final int icon_sort_up = 0x7f0800c1;
    public static final int icon_hints_bronze = 0x7f0800b9;
    public static final int icon_sort_up_down = 0x7f0800c2;
    public static final int icon_hint = 0x7f0800b7;
    public static final int icon_star_border = 0x7f0800c6;
    public static final int icon_sound_off = 0x7f0800c3;
    public static final int icon_sort_down = 0x7f0800c0;
    public static final int icon_sound_on = 0x7f0800c4;
    public static final int icon_hints_silver = 0x7f0800bb;
    public static final int icon_heart_border = 0x7f0800b6;
    public static final int icon_heart = 0x7f0800b5;
    /**
     * From here through abc_vector_test the values rise by exactly one per line, from 0x7f080000
     * to 0x7f080055. The run continues unbroken through
     * common_google_signin_btn_text_light_normal_background at 0x7f080076, so this block of 119
     * fields holds every value from 0x7f080000 to 0x7f080076 in declaration order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;
    public static final int abc_action_bar_item_background_material = 0x7f080001;
    public static final int abc_btn_borderless_material = 0x7f080002;
    public static final int abc_btn_check_material = 0x7f080003;
    public static final int abc_btn_check_material_anim = 0x7f080004;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080006;
    public static final int abc_btn_colored_material = 0x7f080007;
    public static final int abc_btn_default_mtrl_shape = 0x7f080008;
    public static final int abc_btn_radio_material = 0x7f080009;
    public static final int abc_btn_radio_material_anim = 0x7f08000a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000e;
    public static final int abc_cab_background_internal_bg = 0x7f08000f;
    public static final int abc_cab_background_top_material = 0x7f080010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080011;
    public static final int abc_control_background_material = 0x7f080012;
    public static final int abc_dialog_material_background = 0x7f080013;
    public static final int abc_edit_text_material = 0x7f080014;
    public static final int abc_ic_ab_back_material = 0x7f080015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080016;
    public static final int abc_ic_clear_material = 0x7f080017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080018;
    public static final int abc_ic_go_search_api_material = 0x7f080019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001b;
    public static final int abc_ic_menu_overflow_material = 0x7f08001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_search_api_material = 0x7f080020;
    public static final int abc_ic_star_black_16dp = 0x7f080021;
    public static final int abc_ic_star_black_36dp = 0x7f080022;
    public static final int abc_ic_star_black_48dp = 0x7f080023;
    public static final int abc_ic_star_half_black_16dp = 0x7f080024;
    public static final int abc_ic_star_half_black_36dp = 0x7f080025;
    public static final int abc_ic_star_half_black_48dp = 0x7f080026;
    public static final int abc_ic_voice_search_api_material = 0x7f080027;
    public static final int abc_item_background_holo_dark = 0x7f080028;
    public static final int abc_item_background_holo_light = 0x7f080029;
    public static final int abc_list_divider_material = 0x7f08002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002b;
    public static final int abc_list_focused_holo = 0x7f08002c;
    public static final int abc_list_longpressed_holo = 0x7f08002d;
    public static final int abc_list_pressed_holo_dark = 0x7f08002e;
    public static final int abc_list_pressed_holo_light = 0x7f08002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080033;
    public static final int abc_list_selector_holo_dark = 0x7f080034;
    public static final int abc_list_selector_holo_light = 0x7f080035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
    public static final int abc_popup_background_mtrl_mult = 0x7f080037;
    public static final int abc_ratingbar_indicator_material = 0x7f080038;
    public static final int abc_ratingbar_material = 0x7f080039;
    public static final int abc_ratingbar_small_material = 0x7f08003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
    public static final int abc_seekbar_thumb_material = 0x7f080040;
    public static final int abc_seekbar_tick_mark_material = 0x7f080041;
    public static final int abc_seekbar_track_material = 0x7f080042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080043;
    public static final int abc_spinner_textfield_background_material = 0x7f080044;
    public static final int abc_switch_thumb_material = 0x7f080045;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080046;
    public static final int abc_tab_indicator_material = 0x7f080047;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080048;
    public static final int abc_text_cursor_material = 0x7f080049;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004a;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004b;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004c;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08004d;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * answer_button, answer_button_pressed and answer_button_selector hold three separate values,
     * 0x7f080056 to 0x7f080058. Reading one of these fields never yields either of the others.
     */
    public static final int answer_button = 0x7f080056;
    public static final int answer_button_pressed = 0x7f080057;
    public static final int answer_button_selector = 0x7f080058;
    public static final int btn_checkbox_checked_mtrl = 0x7f080059;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005a;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08005b;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005c;
    public static final int btn_radio_off_mtrl = 0x7f08005d;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005e;
    public static final int btn_radio_on_mtrl = 0x7f08005f;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080060;
    public static final int button_continue = 0x7f080061;
    public static final int button_open = 0x7f080062;
    public static final int button_standard = 0x7f080063;
    public static final int common_full_open_on_phone = 0x7f080064;
    public static final int common_google_signin_btn_icon_dark = 0x7f080065;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080066;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080067;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080068;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080069;
    public static final int common_google_signin_btn_icon_light = 0x7f08006a;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08006b;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08006c;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08006d;
    public static final int common_google_signin_btn_text_dark = 0x7f08006e;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08006f;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080070;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080071;
    public static final int common_google_signin_btn_text_disabled = 0x7f080072;
    public static final int common_google_signin_btn_text_light = 0x7f080073;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080074;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080075;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080076;
    /**
     * After 0x7f080076 the declared values jump to 0x7f0800ad. From here on they keep rising, but
     * with gaps. Some of the skipped values belong to the unordered fields at the top of the
     * class: for example, 0x7f0800b5 between icon_gift and icon_refresh is icon_heart.
     */
    public static final int flash_no = 0x7f0800ad;
    public static final int flash_yes = 0x7f0800ae;
    public static final int googleg_disabled_color_18 = 0x7f0800af;
    public static final int googleg_standard_color_18 = 0x7f0800b0;
    public static final int ic_arrow_down_24dp = 0x7f0800b2;
    public static final int icon_close = 0x7f0800b3;
    public static final int icon_gift = 0x7f0800b4;
    public static final int icon_refresh = 0x7f0800bd;
    public static final int icon_reset = 0x7f0800be;
    public static final int icon_settings = 0x7f0800bf;
    /**
     * letter_button (0x7f0800d9) and letter_place (0x7f0800da, declared near the top) have
     * neighbouring values but remain distinct identifiers.
     */
    public static final int letter_button = 0x7f0800d9;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg take the consecutive values
     * 0x7f0800ea to 0x7f0800f5, one per line. They follow menu_store at 0x7f0800e9, which is
     * declared in the unordered block at the top.
     */
    public static final int notification_action_background = 0x7f0800ea;
    public static final int notification_bg = 0x7f0800eb;
    public static final int notification_bg_low = 0x7f0800ec;
    public static final int notification_bg_low_normal = 0x7f0800ed;
    public static final int notification_bg_low_pressed = 0x7f0800ee;
    public static final int notification_bg_normal = 0x7f0800ef;
    public static final int notification_bg_normal_pressed = 0x7f0800f0;
    public static final int notification_icon_background = 0x7f0800f1;
    public static final int notification_template_icon_bg = 0x7f0800f2;
    public static final int notification_template_icon_low_bg = 0x7f0800f3;
    public static final int notification_tile_bg = 0x7f0800f4;
    public static final int notify_panel_notification_icon_bg = 0x7f0800f5;
    public static final int preference_list_divider_material = 0x7f0800f6;
    public static final int progress_bar = 0x7f0800f7;
    /**
     * progress_bar at 0x7f0800f7 is followed by tooltip_frame_dark at 0x7f0800ff, so the values do
     * not stay consecutive here.
     */
    public static final int tooltip_frame_dark = 0x7f0800ff;
    public static final int tooltip_frame_light = 0x7f080100;
    public static final int win_promo = 0x7f080101;
    /**
     * Each xxhdpi_ field has its own value, separate from the field without the prefix. For
     * example, xxhdpi_button_continue is 0x7f080102 while button_continue is 0x7f080061. Choosing
     * between the two forms therefore means naming a different field, and neither value can be
     * derived from the other.
     */
    public static final int xxhdpi_button_continue = 0x7f080102;
    public static final int xxhdpi_button_open = 0x7f080103;
    public static final int xxhdpi_flash_no = 0x7f080104;
    public static final int xxhdpi_flash_yes = 0x7f080105;
    /**
     * The xxhdpi_ values jump from 0x7f080105 to 0x7f080118, then to 0x7f080126, then to
     * 0x7f080130. No fixed offset links one of these values to the next.
     */
    public static final int xxhdpi_letter_button = 0x7f080118;
    public static final int xxhdpi_letter_place = 0x7f080119;
    public static final int xxhdpi_menu_promo = 0x7f080126;
    public static final int xxhdpi_menu_rate = 0x7f080127;
    public static final int xxhdpi_menu_store = 0x7f080128;
    /**
     * 0x7f080130 is the largest value in the table; its unprefixed counterpart, win_promo, holds
     * 0x7f080101.
     */
    public static final int xxhdpi_win_promo = 0x7f080130;
}
