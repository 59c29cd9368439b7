/*
 * Holds 214 named int constants, for other code to refer to by name rather than by number. The
 * class has no methods and no state beyond these values. The values rise strictly in the order the
 * fields are written, so no two fields share a value. They fall into unbroken runs that step by
 * one, separated by gaps. Each field is a static final int set from a literal, so Java treats it
 * as a compile-time constant and copies the number into every class that reads it when that class
 * is compiled.
 */
package app.ids;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed; Java still supplies an
 * implicit constructor, but the fields are static and an instance carries nothing. Because the
 * fields are constant expressions with distinct values, any of them can appear together as case
 * labels of one switch without a duplicate-label error.
 */
public final class DrawableIds {

    /**
     * First of an unbroken run of 86 fields, 2131165190 through 2131165275, each one greater than
     * the field above it. Changing a value here does not reach classes already compiled against
     * it; they keep the old inlined number until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    /**
     * Each value is its own literal, not computed from the field above, so editing one leaves the
     * others unchanged. The ascending order is kept only by the literals themselves; for example,
     * this field is 2131165190 + 1 = 2131165191.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    public static final int abc_btn_check_material_anim = 2131165194;

    /**
     * The digits at the end of names such as this one and the next do not feed into the values,
     * which still step by one: 2131165195, then 2131165196.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    public static final int abc_btn_radio_material_anim = 2131165200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_star_black_16dp = 2131165223;

    public static final int abc_ic_star_black_36dp = 2131165224;

    public static final int abc_ic_star_black_48dp = 2131165225;

    public static final int abc_ic_star_half_black_16dp = 2131165226;

    public static final int abc_ic_star_half_black_36dp = 2131165227;

    public static final int abc_ic_star_half_black_48dp = 2131165228;

    public static final int abc_ic_voice_search_api_material = 2131165229;

    public static final int abc_item_background_holo_dark = 2131165230;

    public static final int abc_item_background_holo_light = 2131165231;

    public static final int abc_list_divider_material = 2131165232;

    public static final int abc_list_divider_mtrl_alpha = 2131165233;

    public static final int abc_list_focused_holo = 2131165234;

    public static final int abc_list_longpressed_holo = 2131165235;

    public static final int abc_list_pressed_holo_dark = 2131165236;

    public static final int abc_list_pressed_holo_light = 2131165237;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

    public static final int abc_list_selector_background_transition_holo_light = 2131165239;

    public static final int abc_list_selector_disabled_holo_dark = 2131165240;

    public static final int abc_list_selector_disabled_holo_light = 2131165241;

    public static final int abc_list_selector_holo_dark = 2131165242;

    public static final int abc_list_selector_holo_light = 2131165243;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

    public static final int abc_popup_background_mtrl_mult = 2131165245;

    public static final int abc_ratingbar_indicator_material = 2131165246;

    public static final int abc_ratingbar_material = 2131165247;

    public static final int abc_ratingbar_small_material = 2131165248;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    public static final int abc_seekbar_thumb_material = 2131165254;

    public static final int abc_seekbar_tick_mark_material = 2131165255;

    public static final int abc_seekbar_track_material = 2131165256;

    public static final int abc_spinner_mtrl_am_alpha = 2131165257;

    public static final int abc_spinner_textfield_background_material = 2131165258;

    public static final int abc_switch_thumb_material = 2131165259;

    public static final int abc_switch_track_mtrl_alpha = 2131165260;

    public static final int abc_tab_indicator_material = 2131165261;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

    public static final int abc_text_cursor_material = 2131165263;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

    public static final int abc_textfield_default_mtrl_alpha = 2131165271;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

    public static final int abc_textfield_search_material = 2131165274;

    public static final int abc_vector_test = 2131165275;

    /**
     * The first run ends here: the field above is 2131165275 and this one is 2131165287, so the
     * eleven values 2131165276 through 2131165286 belong to no field in this class. A second
     * unbroken run of 87 fields starts here and climbs by one each, ending at
     * selector_card_view_bg with 2131165373.
     */
    public static final int arrow_down = 2131165287;

    public static final int arrow_up = 2131165288;

    public static final int audio_placeholder = 2131165289;

    public static final int avd_hide_password = 2131165290;

    public static final int avd_show_password = 2131165291;

    public static final int bg_web_share_poster = 2131165292;

    public static final int black_background = 2131165293;

    public static final int brvah_sample_footer_loading = 2131165294;

    public static final int brvah_sample_footer_loading_progress = 2131165295;

    public static final int btn_checkbox_checked_mtrl = 2131165296;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165297;

    public static final int btn_checkbox_unchecked_mtrl = 2131165298;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165299;

    public static final int btn_left_bottom_selector = 2131165300;

    public static final int btn_left_false = 2131165301;

    public static final int btn_left_true = 2131165302;

    public static final int btn_radio_off_mtrl = 2131165303;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165304;

    public static final int btn_radio_on_mtrl = 2131165305;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165306;

    public static final int btn_right_bottom_selector = 2131165307;

    public static final int btn_right_false = 2131165308;

    public static final int btn_right_true = 2131165309;

    public static final int buybuybuy = 2131165310;

    public static final int class_package_progress_seek_bar = 2131165311;

    public static final int class_schedule_seek_bar = 2131165312;

    /**
     * This field and the one after it have similar names but distinct values one apart, 2131165313
     * and 2131165314; the same holds for sel and the field after it further down.
     */
    public static final int def = 2131165313;

    public static final int def_qq = 2131165314;

    public static final int design_bottom_navigation_item_background = 2131165315;

    public static final int design_fab_background = 2131165316;

    public static final int design_ic_visibility = 2131165317;

    public static final int design_ic_visibility_off = 2131165318;

    public static final int design_password_eye = 2131165319;

    public static final int design_snackbar_background = 2131165320;

    public static final int dialog_custom_bg = 2131165321;

    public static final int dialog_shadow = 2131165322;

    public static final int gif_tag = 2131165323;

    public static final int gray_radius = 2131165324;

    public static final int ic_camera = 2131165325;

    public static final int ic_check = 2131165326;

    public static final int ic_checked = 2131165327;

    public static final int ic_delete_photo = 2131165328;

    public static final int ic_mtrl_chip_checked_black = 2131165329;

    public static final int ic_mtrl_chip_checked_circle = 2131165330;

    public static final int ic_mtrl_chip_close_circle = 2131165331;

    public static final int ic_placeholder = 2131165332;

    public static final int ic_video_play = 2131165333;

    public static final int icon_audio = 2131165334;

    public static final int image_placeholder = 2131165335;

    public static final int item_select_bg = 2131165336;

    public static final int kprogresshud_spinner = 2131165337;

    public static final int more_1x = 2131165338;

    public static final int mtrl_snackbar_background = 2131165339;

    public static final int mtrl_tabs_default_indicator = 2131165340;

    public static final int navigation_empty_icon = 2131165341;

    public static final int no_banner = 2131165342;

    public static final int notification_action_background = 2131165343;

    public static final int notification_bg = 2131165344;

    public static final int notification_bg_low = 2131165345;

    public static final int notification_bg_low_normal = 2131165346;

    public static final int notification_bg_low_pressed = 2131165347;

    public static final int notification_bg_normal = 2131165348;

    public static final int notification_bg_normal_pressed = 2131165349;

    public static final int notification_icon_background = 2131165350;

    public static final int notification_template_icon_bg = 2131165351;

    public static final int notification_template_icon_low_bg = 2131165352;

    public static final int notification_tile_bg = 2131165353;

    public static final int notify_panel_notification_icon_bg = 2131165354;

    public static final int num_oval = 2131165355;

    public static final int orange_oval = 2131165356;

    public static final int p_seekbar_thumb_normal = 2131165357;

    public static final int p_seekbar_thumb_pressed = 2131165358;

    public static final int picture_audio = 2131165359;

    public static final int picture_back = 2131165360;

    public static final int picture_btn_music_shape = 2131165361;

    public static final int picture_checkbox_selector = 2131165362;

    public static final int picture_layer_progress = 2131165363;

    public static final int picture_sb_thumb = 2131165364;

    public static final int picture_warning = 2131165365;

    public static final int rect_complete = 2131165366;

    public static final int rect_error = 2131165367;

    public static final int rect_normal = 2131165368;

    public static final int rect_pressed = 2131165369;

    public static final int rect_progress = 2131165370;

    public static final int sel = 2131165371;

    public static final int sel_qq = 2131165372;

    public static final int selector_card_view_bg = 2131165373;

    /**
     * Steps become uneven from here. After 2131165373 this field jumps to 2131165377, skipping
     * three values. The next few rise by two (2131165379, 2131165381, 2131165383) before steps of
     * one and two mix.
     */
    public static final int selector_f46b45_eea849_p_c0c4cc_radius_20dp = 2131165377;

    public static final int selector_n_4db871_p_c0c4cc_radius_25dp = 2131165379;

    public static final int selector_n_4db871_p_c0c4cc_radius_5dp = 2131165381;

    public static final int selector_n_e6e6e6_p_c0c4cc_radius_5dp = 2131165383;

    public static final int selector_n_ed6d59_p_c0c4cc_radius_25dp = 2131165384;

    public static final int selector_n_f5a623_p_c0c4cc_radius_25dp = 2131165386;

    public static final int selector_n_f5a623_p_c0c4cc_radius_6dp = 2131165388;

    public static final int selector_n_ffffff_p_4a4a4a_text_color = 2131165389;

    public static final int selector_n_ffffff_p_eeeeee_radius_12dp = 2131165390;

    public static final int selector_pickerview_btn = 2131165391;

    /**
     * Another gap: 2131165391 above and 2131165394 here leave out 2131165392 and 2131165393.
     */
    public static final int selector_video_player_control_enlarge = 2131165394;

    public static final int selector_video_player_control_narrow = 2131165395;

    public static final int shape_141414_radius_3dp = 2131165396;

    /**
     * 2131165396 to 2131165400 skips three values, and the next field jumps again, from 2131165400
     * to 2131165405.
     */
    public static final int shape_4db871_radius_20dp = 2131165400;

    public static final int shape_e5e5e5_radius_9dp = 2131165405;

    public static final int shape_ed4a47_oval_6dp = 2131165406;

    public static final int shape_ed6d59_oval_20dp = 2131165407;

    public static final int shape_ededed_3_lines_radius_2dp = 2131165408;

    public static final int shape_ededed_radius_2dp = 2131165409;

    /**
     * 2131165409 above and 2131165411 here skip one value.
     */
    public static final int shape_ffffff_radius_10dp = 2131165411;

    public static final int shape_ffffff_radius_15dp = 2131165412;

    public static final int shape_ffffff_radius_17dp = 2131165413;

    /**
     * After 2131165413 this field skips two values to 2131165416. From here the values run
     * unbroken again, 19 fields up to white_radius at 2131165434.
     */
    public static final int tooltip_frame_dark = 2131165416;

    public static final int tooltip_frame_light = 2131165417;

    public static final int ucrop_ic_angle = 2131165418;

    public static final int ucrop_ic_crop = 2131165419;

    public static final int ucrop_ic_cross = 2131165420;

    public static final int ucrop_ic_delete_photo = 2131165421;

    public static final int ucrop_ic_done = 2131165422;

    public static final int ucrop_ic_next = 2131165423;

    public static final int ucrop_ic_reset = 2131165424;

    public static final int ucrop_ic_rotate = 2131165425;

    public static final int ucrop_ic_scale = 2131165426;

    public static final int ucrop_oval_true = 2131165427;

    public static final int ucrop_shadow_upside = 2131165428;

    public static final int ucrop_vector_ic_crop = 2131165429;

    public static final int ucrop_vector_loader = 2131165430;

    public static final int ucrop_vector_loader_animated = 2131165431;

    public static final int video_icon = 2131165432;

    public static final int video_player_seek_bar = 2131165433;

    /**
     * This is the largest value in the class. It stays below the int limit of 2147483647 and below
     * the smallest value in ImageIds, 2131558400, so the two classes never share a value.
     */
    public static final int white_radius = 2131165434;

}
