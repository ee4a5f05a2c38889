/*
 * Maps each string resource name to an int identifier held in a public static final field; the
 * class has no methods and no state that changes. As compile-time constants, the values are copied
 * into reading classes, which must be recompiled after any change here, and they can serve as
 * switch case labels. Every value begins with 0x7f10. The declarations up to the one before
 * App_Store_is_not_available appear in no value order, while those from there on run in strictly
 * rising order.
 */
package app.resources;

/**
 * The class is final and has only static fields, so callers read the values as Strings.name and
 * never need an instance.
 */
public final class Strings {
    /**
     * button_cancel (0x7f10024e) and button_ok (0x7f100250) do not have adjacent values:
     * button_non_personalized, declared further down, holds 0x7f10024f between them.
     */
    public static final int button_cancel = 0x7f10024e;
    public static final int button_ok = 0x7f100250;
    /**
     * Field names keep the case of their resource names, so Next, OPEN and About sit beside
     * all-lower-case names such as copy. Java names are case-sensitive, so each one must be
     * written exactly as declared.
     */
    public static final int Next = 0x7f10011b;
    public static final int hints = 0x7f10028f;
    public static final int lang_id = 0x7f100294;
    public static final int letters = 0x7f100295;
    /**
     * Best__d (0x7f10003a) and Best__ (0x7f100039) are two separate fields with neighbouring
     * values. Result__ (0x7f100158) and Result__d (0x7f100159) pair up the same way. Level1,
     * Level2 and Level3 hold 0x7f1000e6 to 0x7f1000e8 but are declared out of that order.
     */
    public static final int Best__d = 0x7f10003a;
    public static final int Info = 0x7f1000a2;
    /**
     * The _1_Minute___ fields are declared in scattered places, yet their values run in order.
     * Capitals, Cities, Countries, Flags, Pictures and Words hold 0x7f100212 through 0x7f100217,
     * one value each.
     */
    public static final int _1_Minute___Capitals = 0x7f100212;
    public static final int Multiple = 0x7f100113;
    public static final int Purchases = 0x7f10014a;
    public static final int Video_ad_is_not_available = 0x7f1001b9;
    public static final int button_agree = 0x7f10024c;
    public static final int Need__d_answers_to_get_a_star = 0x7f100115;
    public static final int Reset_all_progress = 0x7f100156;
    public static final int button_non_personalized = 0x7f10024f;
    public static final int _Purchased_ = 0x7f100226;
    /**
     * The _4_ fields are not consecutive. For example, _4_Flags is 0x7f10021c and _4_Pictures is
     * 0x7f10021f, so none of these identifiers can be reached from another by adding a fixed step.
     */
    public static final int _4_Capitals = 0x7f100218;
    public static final int email_text = 0x7f100276;
    public static final int Sound = 0x7f100171;
    public static final int button_paid = 0x7f100251;
    public static final int seconds = 0x7f1002b3;
    public static final int Reset_Progress = 0x7f100155;
    public static final int game_name = 0x7f100282;
    public static final int app_name = 0x7f100246;
    public static final int button_personalized = 0x7f100252;
    public static final int About = 0x7f100000;
    public static final int OPEN = 0x7f100127;
    public static final int button_back = 0x7f10024d;
    public static final int status_bar_notification_info_overflow = 0x7f1002b5;
    /**
     * The abc_ fields are spread across the class, but together they hold every value from
     * 0x7f100227 to 0x7f100241. That is 27 fields for 27 values, one each, starting with
     * abc_action_bar_home_description and ending with abc_toolbar_collapse_description.
     */
    public static final int abc_searchview_description_clear = 0x7f10023a;
    public static final int abc_activity_chooser_view_see_all = 0x7f10022b;
    public static final int _1_Minute___Flags = 0x7f100215;
    public static final int _1_Minute___Words = 0x7f100217;
    public static final int _1_Minute___Cities = 0x7f100213;
    public static final int abc_activitychooserview_choose_application = 0x7f10022c;
    public static final int abc_capital_off = 0x7f10022d;
    public static final int france_app = 0x7f10027f;
    public static final int abc_shareactionprovider_share_with = 0x7f10023f;
    public static final int Level1 = 0x7f1000e6;
    public static final int _4_Cities = 0x7f100219;
    public static final int abc_searchview_description_submit = 0x7f10023d;
    public static final int _4_Countries = 0x7f10021a;
    public static final int abc_prepend_shortcut_label = 0x7f100238;
    public static final int abc_search_hint = 0x7f100239;
    public static final int _4_Flags = 0x7f10021c;
    public static final int abc_toolbar_collapse_description = 0x7f100241;
    public static final int Main_Menu = 0x7f1000e9;
    public static final int Level3 = 0x7f1000e8;
    public static final int _4_Pictures = 0x7f10021f;
    public static final int abc_searchview_description_voice = 0x7f10023e;
    public static final int _4_Pictures___1_Minute = 0x7f100220;
    public static final int _4_Words = 0x7f100224;
    public static final int abc_searchview_description_search = 0x7f10023c;
    public static final int _4_Words___1_Minute = 0x7f100225;
    public static final int Level2 = 0x7f1000e7;
    public static final int abc_menu_space_shortcut_label = 0x7f100236;
    public static final int abc_searchview_description_query = 0x7f10023b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100240;
    public static final int abc_menu_meta_shortcut_label = 0x7f100234;
    public static final int abc_menu_delete_shortcut_label = 0x7f100231;
    public static final int abc_menu_function_shortcut_label = 0x7f100233;
    public static final int abc_capital_on = 0x7f10022e;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100230;
    public static final int abc_action_menu_overflow_description = 0x7f100229;
    public static final int abc_menu_sym_shortcut_label = 0x7f100237;
    public static final int abc_action_bar_up_description = 0x7f100228;
    public static final int Try_Again = 0x7f100193;
    public static final int abc_menu_enter_shortcut_label = 0x7f100232;
    /**
     * From this field down to verbs_app, every value is larger than the one before it, rising from
     * 0x7f100038 to 0x7f1002bd. The fields declared above this point fill some of the gaps in this
     * run.
     */
    public static final int App_Store_is_not_available = 0x7f100038;
    public static final int Best__ = 0x7f100039;
    public static final int Buy = 0x7f100040;
    public static final int Capital__ = 0x7f100041;
    public static final int Capital_header = 0x7f100042;
    public static final int Contact_the_Author = 0x7f100052;
    public static final int Continue = 0x7f100053;
    public static final int Country_header = 0x7f100054;
    public static final int Currency__ = 0x7f100055;
    public static final int Easy = 0x7f10006a;
    public static final int Flag_header = 0x7f100084;
    public static final int Flashcards = 0x7f100085;
    public static final int Hard = 0x7f100095;
    public static final int Help = 0x7f100096;
    public static final int In_App_Purchases_are_disabled = 0x7f1000a1;
    public static final int Language = 0x7f1000df;
    public static final int Learn = 0x7f1000e0;
    public static final int Main_Menu_title = 0x7f1000ea;
    public static final int Name_header = 0x7f100114;
    public static final int No_answer = 0x7f100126;
    public static final int Progress__d = 0x7f100146;
    public static final int Promo = 0x7f100147;
    public static final int Promo_g = 0x7f100148;
    public static final int Promo_o = 0x7f100149;
    public static final int Quiz = 0x7f100150;
    public static final int Quizzes = 0x7f100151;
    public static final int Rate = 0x7f100152;
    public static final int Reload = 0x7f100153;
    public static final int Report_technical_issues = 0x7f100154;
    public static final int Restore_IAPs = 0x7f100157;
    public static final int Result__ = 0x7f100158;
    public static final int Result__d = 0x7f100159;
    public static final int Sequential = 0x7f100164;
    public static final int Settings = 0x7f100165;
    public static final int Show_an_Answer = 0x7f100166;
    public static final int Store_is_not_available = 0x7f100177;
    public static final int Table = 0x7f100191;
    public static final int Time = 0x7f100192;
    public static final int Try_other_levels = 0x7f100194;
    public static final int Unlimited_Hints = 0x7f100195;
    public static final int Watch_video_ad = 0x7f1001d8;
    public static final int Well_done_ = 0x7f1001d9;
    public static final int Yes_answer = 0x7f1001fd;
    public static final int _1_Minute___Countries = 0x7f100214;
    public static final int _1_Minute___Pictures = 0x7f100216;
    public static final int abc_action_bar_home_description = 0x7f100227;
    public static final int abc_action_mode_done = 0x7f10022a;
    public static final int abc_menu_alt_shortcut_label = 0x7f10022f;
    public static final int abc_menu_shift_shortcut_label = 0x7f100235;
    public static final int africa_app = 0x7f100242;
    public static final int america_app = 0x7f100243;
    public static final int aminoacids_app = 0x7f100244;
    public static final int animals_app = 0x7f100245;
    public static final int app_privacy_text = 0x7f100247;
    public static final int asia_app = 0x7f100248;
    public static final int australia_app = 0x7f100249;
    public static final int birds_app = 0x7f10024a;
    public static final int brazil_app = 0x7f10024b;
    public static final int california_app = 0x7f100253;
    public static final int canada_app = 0x7f100254;
    public static final int capitals2_app = 0x7f100255;
    public static final int capitals_app = 0x7f100256;
    public static final int carboxylic_app = 0x7f100257;
    public static final int cats_app = 0x7f100258;
    public static final int change_anytime_text = 0x7f100259;
    public static final int chemicals_app = 0x7f10025a;
    public static final int cities_app = 0x7f10025b;
    /**
     * The common_google_play_services_ fields occupy the consecutive values 0x7f10025c to
     * 0x7f10026a, one per line.
     */
    public static final int common_google_play_services_enable_button = 0x7f10025c;
    public static final int common_google_play_services_enable_text = 0x7f10025d;
    public static final int common_google_play_services_enable_title = 0x7f10025e;
    public static final int common_google_play_services_install_button = 0x7f10025f;
    public static final int common_google_play_services_install_text = 0x7f100260;
    public static final int common_google_play_services_install_title = 0x7f100261;
    public static final int common_google_play_services_notification_channel_name = 0x7f100262;
    public static final int common_google_play_services_notification_ticker = 0x7f100263;
    public static final int common_google_play_services_unknown_issue = 0x7f100264;
    public static final int common_google_play_services_unsupported_text = 0x7f100265;
    public static final int common_google_play_services_update_button = 0x7f100266;
    public static final int common_google_play_services_update_text = 0x7f100267;
    public static final int common_google_play_services_update_title = 0x7f100268;
    public static final int common_google_play_services_updating_text = 0x7f100269;
    public static final int common_google_play_services_wear_update_text = 0x7f10026a;
    public static final int common_open_on_phone = 0x7f10026b;
    public static final int common_signin_button_text = 0x7f10026c;
    public static final int common_signin_button_text_long = 0x7f10026d;
    public static final int composers_app = 0x7f10026e;
    public static final int copy = 0x7f10026f;
    public static final int dogs_app = 0x7f100271;
    public static final int domains_app = 0x7f100272;
    public static final int easypics_app = 0x7f100273;
    public static final int elements_app = 0x7f100274;
    public static final int england_app = 0x7f100277;
    public static final int europe_app = 0x7f100278;
    public static final int expand_button_title = 0x7f100279;
    public static final int famouspeople_app = 0x7f10027a;
    public static final int flags2_app = 0x7f10027c;
    public static final int flags_app = 0x7f10027d;
    public static final int flowers_app = 0x7f10027e;
    public static final int fruits_app = 0x7f100280;
    public static final int functional_app = 0x7f100281;
    public static final int geometry_app = 0x7f100284;
    public static final int germany_app = 0x7f100285;
    public static final int greek2_app = 0x7f10028a;
    public static final int head_detail_text = 0x7f10028b;
    public static final int head_intro = 0x7f10028c;
    public static final int head_question = 0x7f10028d;
    public static final int heterocycles_app = 0x7f10028e;
    public static final int hydrocarbon_app = 0x7f100290;
    public static final int inorganicacids_app = 0x7f100291;
    public static final int italy_app = 0x7f100292;
    public static final int japan_app = 0x7f100293;
    public static final int maps_app = 0x7f100298;
    public static final int mexico_app = 0x7f100299;
    public static final int monuments_app = 0x7f10029a;
    public static final int netherlands_app = 0x7f10029b;
    public static final int not_set = 0x7f10029c;
    public static final int nouns_app = 0x7f10029d;
    public static final int parks_app = 0x7f10029e;
    public static final int partners_privacy_text = 0x7f10029f;
    public static final int preference_copied = 0x7f1002a0;
    public static final int presidents_app = 0x7f1002a1;
    public static final int privacy = 0x7f1002a2;
    public static final int privacy_link = 0x7f1002a3;
    public static final int proverbs_app = 0x7f1002a5;
    public static final int quizoperas_app = 0x7f1002a6;
    public static final int remove_ads = 0x7f1002a7;
    public static final int russia_app = 0x7f1002a8;
    public static final int russianleaders_app = 0x7f1002a9;
    public static final int s1 = 0x7f1002aa;
    public static final int s2 = 0x7f1002ab;
    public static final int s3 = 0x7f1002ac;
    public static final int s4 = 0x7f1002ad;
    public static final int s5 = 0x7f1002ae;
    public static final int s6 = 0x7f1002af;
    public static final int s7 = 0x7f1002b0;
    public static final int scientists_app = 0x7f1002b1;
    public static final int search_menu_title = 0x7f1002b2;
    /**
     * The gap between states_app (0x7f1002b4) and steroids_app (0x7f1002b6) is filled by
     * status_bar_notification_info_overflow, which is declared in the unordered block above.
     */
    public static final int states_app = 0x7f1002b4;
    public static final int steroids_app = 0x7f1002b6;
    public static final int summary_collapsed_preference_list = 0x7f1002b7;
    public static final int switzerland_app = 0x7f1002b8;
    public static final int unique_id_text = 0x7f1002b9;
    public static final int uscities_app = 0x7f1002ba;
    public static final int v7_preference_off = 0x7f1002bb;
    public static final int v7_preference_on = 0x7f1002bc;
    /**
     * 0x7f1002bd is the largest value in the table.
     */
    public static final int verbs_app = 0x7f1002bd;
}
