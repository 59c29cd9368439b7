/*
 * Holds 53 named int constants whose values rise strictly from 2131558400 to 2131558497 in field
 * order, so no two fields share a value. As in DrawableIds, each is a compile-time constant that
 * Java copies into classes that read it when they are compiled, so those classes must be rebuilt
 * after a value changes.
 */
package app.ids;

public final class ImageIds {

    /**
     * Start of a run of five consecutive values, 2131558400 through 2131558404; the field after
     * that run jumps to 2131558407.
     */
    public static final int bg_avatar_placeholder = 2131558400;

    public static final int bg_billboard_1 = 2131558401;

    public static final int bg_billboard_2 = 2131558402;

    public static final int bg_billboard_3 = 2131558403;

    public static final int bg_billboard_4 = 2131558404;

    public static final int bg_update = 2131558407;

    /**
     * 2131558407 above and 2131558410 here skip two values. Three consecutive fields follow up to
     * 2131558412, and then the values jump to 2131558422.
     */
    public static final int cover_about_galnovia = 2131558410;

    public static final int default_cover_1 = 2131558411;

    public static final int default_cover_2 = 2131558412;

    public static final int icon_bingo_sweet = 2131558422;

    /**
     * After a one-value gap at 2131558423, six consecutive values follow, 2131558424 to
     * 2131558429.
     */
    public static final int icon_bottom_navigation_tab_class_checked = 2131558424;

    public static final int icon_bottom_navigation_tab_class_normal = 2131558425;

    public static final int icon_bottom_navigation_tab_home_checked = 2131558426;

    public static final int icon_bottom_navigation_tab_home_normal = 2131558427;

    public static final int icon_bottom_navigation_tab_mine_checked = 2131558428;

    public static final int icon_bottom_navigation_tab_mine_normal = 2131558429;

    public static final int icon_coin = 2131558436;

    public static final int icon_complete_lesson_dialog_bg = 2131558437;

    /**
     * Longest run in this class, after skipping 2131558438: 15 fields from 2131558439 to
     * 2131558453 with no gaps.
     */
    public static final int icon_dialog_close = 2131558439;

    public static final int icon_empty_no_data = 2131558440;

    public static final int icon_empty_status_1 = 2131558441;

    public static final int icon_empty_status_2 = 2131558442;

    public static final int icon_empty_status_3 = 2131558443;

    public static final int icon_empty_status_4 = 2131558444;

    public static final int icon_empty_status_5 = 2131558445;

    public static final int icon_empty_status_6 = 2131558446;

    public static final int icon_function_action_1 = 2131558447;

    public static final int icon_function_action_2 = 2131558448;

    public static final int icon_function_action_3 = 2131558449;

    public static final int icon_function_action_4 = 2131558450;

    public static final int icon_function_action_5 = 2131558451;

    public static final int icon_function_action_6 = 2131558452;

    public static final int icon_get_trail_lesson_success = 2131558453;

    /**
     * After 2131558453 the values jump to 2131558471, skipping 17 values.
     */
    public static final int icon_play = 2131558471;

    public static final int icon_right_arrow_red = 2131558474;

    public static final int icon_share_download = 2131558476;

    public static final int icon_share_report_logo = 2131558477;

    public static final int icon_small_star_gray = 2131558478;

    public static final int icon_small_star_yellow = 2131558479;

    public static final int icon_star_gray = 2131558481;

    public static final int icon_star_yellow = 2131558482;

    /**
     * Final unbroken run of 12 fields, 2131558486 through 2131558497.
     */
    public static final int icon_title_right_arrow_gray = 2131558486;

    public static final int icon_toast_tip_success = 2131558487;

    public static final int icon_video_player_control_enlarge_normal = 2131558488;

    public static final int icon_video_player_control_enlarge_press = 2131558489;

    public static final int icon_video_player_control_narrow_normal = 2131558490;

    public static final int icon_video_player_control_narrow_press = 2131558491;

    public static final int icon_video_player_control_pause = 2131558492;

    public static final int icon_video_player_control_play = 2131558493;

    public static final int icon_wechat_session = 2131558494;

    public static final int icon_wechat_timeline = 2131558495;

    public static final int logo_share_card_bottom = 2131558496;

    public static final int shadow_bottom_navigation_view = 2131558497;

}
