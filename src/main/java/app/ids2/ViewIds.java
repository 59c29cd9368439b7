/*
 * Declares 755 public static final int constants and nothing else: there are no methods, no
 * mutable state and no required call order. The fields appear in ascending order of their names,
 * compared character by character by code value. Their values rise by exactly one per field, from
 * 2131230720 for the first to 2131231474 for the last, so no value occurs twice. Each initializer
 * is a literal, so every field is a compile-time constant that other classes can read directly or
 * use together as switch case labels.
 */
package app.ids2;

/**
 * Final, so no subclass can add or shadow constants. No constructor is declared, so Java supplies
 * a public no-argument one, but every member is static and is read as ViewIds.NAME without an
 * instance. Static final fields with literal initializers cannot be reassigned, so the values stay
 * fixed for the whole run.
 */
public final class ViewIds {
  /**
   * Smallest value in the class. Each later field equals this value plus its zero-based place in
   * the declaration order; CTRL, the sixth field at place 5, is 2131230720 + 5 = 2131230725. Javac
   * copies compile-time constants into the classes that use them, so editing any value here
   * changes a caller only once that caller is also recompiled.
   */
  public static final int ALT = 2131230720;
  
  /**
   * Names are ordered by character code: every capital letter sorts before every lowercase letter,
   * and '_' (95) falls between the two groups. So ALT, these four fields, CTRL and the other
   * capitalised names up to Translate take places 0 to 14, ahead of all lowercase names.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;
  
  public static final int BaseQuickAdapter_dragging_support = 2131230722;
  
  public static final int BaseQuickAdapter_swiping_support = 2131230723;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131230724;
  
  public static final int CTRL = 2131230725;
  
  public static final int FUNCTION = 2131230726;
  
  /**
   * FUNCTION comes before FixedBehind because the second characters compare as 'U' (85) against
   * 'i' (105). The same rule puts META before MatchLayout and SYM before Scale.
   */
  public static final int FixedBehind = 2131230727;
  
  public static final int FixedFront = 2131230728;
  
  public static final int META = 2131230729;
  
  public static final int MatchLayout = 2131230730;
  
  public static final int SHIFT = 2131230731;
  
  public static final int SYM = 2131230732;
  
  public static final int Scale = 2131230733;
  
  public static final int Translate = 2131230734;
  
  /**
   * First lowercase name, at place 15, so its value is 2131230720 + 15 = 2131230735.
   */
  public static final int about_bingo_talk_player_view = 2131230735;
  
  public static final int accessibility_action_clickable_span = 2131230736;
  
  /**
   * The suffixes of the 32 custom action fields are sorted as text, not as numbers: _0, _1, _10 to
   * _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. The values follow that text order, so a
   * field cannot be found by adding its suffix to this field's value; _10 is 2131230739 while _2
   * is 2131230749.
   */
  public static final int accessibility_custom_action_0 = 2131230737;
  
  public static final int accessibility_custom_action_1 = 2131230738;
  
  public static final int accessibility_custom_action_10 = 2131230739;
  
  public static final int accessibility_custom_action_11 = 2131230740;
  
  public static final int accessibility_custom_action_12 = 2131230741;
  
  public static final int accessibility_custom_action_13 = 2131230742;
  
  public static final int accessibility_custom_action_14 = 2131230743;
  
  public static final int accessibility_custom_action_15 = 2131230744;
  
  public static final int accessibility_custom_action_16 = 2131230745;
  
  public static final int accessibility_custom_action_17 = 2131230746;
  
  public static final int accessibility_custom_action_18 = 2131230747;
  
  public static final int accessibility_custom_action_19 = 2131230748;
  
  /**
   * Eleven above _1 (2131230738 to 2131230749) because the ten fields _10 to _19 sit between them.
   * Likewise _3 is 2131230760, coming after _20 to _29.
   */
  public static final int accessibility_custom_action_2 = 2131230749;
  
  public static final int accessibility_custom_action_20 = 2131230750;
  
  public static final int accessibility_custom_action_21 = 2131230751;
  
  public static final int accessibility_custom_action_22 = 2131230752;
  
  public static final int accessibility_custom_action_23 = 2131230753;
  
  public static final int accessibility_custom_action_24 = 2131230754;
  
  public static final int accessibility_custom_action_25 = 2131230755;
  
  public static final int accessibility_custom_action_26 = 2131230756;
  
  public static final int accessibility_custom_action_27 = 2131230757;
  
  public static final int accessibility_custom_action_28 = 2131230758;
  
  public static final int accessibility_custom_action_29 = 2131230759;
  
  public static final int accessibility_custom_action_3 = 2131230760;
  
  public static final int accessibility_custom_action_30 = 2131230761;
  
  public static final int accessibility_custom_action_31 = 2131230762;
  
  public static final int accessibility_custom_action_4 = 2131230763;
  
  public static final int accessibility_custom_action_5 = 2131230764;
  
  public static final int accessibility_custom_action_6 = 2131230765;
  
  public static final int accessibility_custom_action_7 = 2131230766;
  
  public static final int accessibility_custom_action_8 = 2131230767;
  
  /**
   * Last of the custom action run. The 32 values fill 2131230737 to 2131230768 with no gap, so the
   * run is contiguous as a block, even though suffix n maps to 2131230737 + n only for _0 and _1.
   */
  public static final int accessibility_custom_action_9 = 2131230768;
  
  /**
   * Sorted ahead of action_bar because '0' (48) is below '_' (95). Wherever two names first
   * differ, the order is therefore digits, then capitals, then '_', then lowercase letters.
   */
  public static final int action0 = 2131230769;
  
  public static final int action_bar = 2131230770;
  
  public static final int action_bar_activity_content = 2131230771;
  
  public static final int action_bar_container = 2131230772;
  
  public static final int action_bar_root = 2131230773;
  
  public static final int action_bar_spinner = 2131230774;
  
  public static final int action_bar_subtitle = 2131230775;
  
  public static final int action_bar_title = 2131230776;
  
  public static final int action_container = 2131230777;
  
  public static final int action_context_bar = 2131230778;
  
  public static final int action_divider = 2131230779;
  
  public static final int action_image = 2131230780;
  
  public static final int action_menu_divider = 2131230781;
  
  public static final int action_menu_presenter = 2131230782;
  
  public static final int action_mode_bar = 2131230783;
  
  public static final int action_mode_bar_stub = 2131230784;
  
  public static final int action_mode_close_button = 2131230785;
  
  public static final int action_text = 2131230786;
  
  /**
   * Placed after every action_ name because 's' (115) is above '_' (95) at the first character
   * where they differ.
   */
  public static final int actions = 2131230787;
  
  /**
   * Sits before activity_chooser_view_content because 'R' (82) sorts below '_' (95).
   */
  public static final int activityRoot = 2131230788;
  
  public static final int activity_chooser_view_content = 2131230789;
  
  public static final int add = 2131230790;
  
  public static final int agentweb_webview_id = 2131230791;
  
  public static final int alertTitle = 2131230792;
  
  public static final int all = 2131230793;
  
  public static final int always = 2131230794;
  
  public static final int app_bar = 2131230795;
  
  public static final int async = 2131230796;
  
  public static final int auto = 2131230797;
  
  public static final int avatar_view = 2131230798;
  
  public static final int avatar_view_teacher = 2131230799;
  
  public static final int avi_loading = 2131230800;
  
  public static final int banner = 2131230801;
  
  /**
   * banner (2131230801) comes first as a prefix of the others, then the four camel-case banner
   * names run consecutively up to bannerViewPager at 2131230805.
   */
  public static final int bannerContainer = 2131230802;
  
  public static final int bannerDefaultImage = 2131230803;
  
  public static final int bannerTitle = 2131230804;
  
  public static final int bannerViewPager = 2131230805;
  
  public static final int barrier = 2131230806;
  
  public static final int beginning = 2131230807;
  
  public static final int billboard_view = 2131230808;
  
  public static final int bingo_talk_refresh_view = 2131230809;
  
  public static final int bingo_talk_texture_view = 2131230810;
  
  public static final int bingo_talk_web_view = 2131230811;
  
  public static final int blocking = 2131230812;
  
  public static final int bottom = 2131230813;
  
  public static final int bottom_navigation_view = 2131230814;
  
  /**
   * btnCancel and btnSubmit (2131230815 and 2131230816) are different constants from btn_cancel
   * (2131230822). Names that differ only in case or underscores hold different values, so using
   * one in place of the other refers to another identifier with no compile error.
   */
  public static final int btnCancel = 2131230815;
  
  public static final int btnSubmit = 2131230816;
  
  public static final int btn_action = 2131230817;
  
  public static final int btn_all_comments = 2131230818;
  
  public static final int btn_book_class = 2131230819;
  
  public static final int btn_bottom = 2131230820;
  
  public static final int btn_buy = 2131230821;
  
  public static final int btn_cancel = 2131230822;
  
  public static final int btn_cancel_schedule = 2131230823;
  
  public static final int btn_comment = 2131230824;
  
  public static final int btn_commit = 2131230825;
  
  public static final int btn_download = 2131230826;
  
  public static final int btn_empty_action = 2131230827;
  
  public static final int btn_enter_class_room = 2131230828;
  
  public static final int btn_forget_password = 2131230829;
  
  public static final int btn_learning_report = 2131230830;
  
  public static final int btn_left = 2131230831;
  
  public static final int btn_login = 2131230832;
  
  public static final int btn_logout = 2131230833;
  
  public static final int btn_next_step = 2131230834;
  
  public static final int btn_preview = 2131230835;
  
  public static final int btn_register = 2131230836;
  
  public static final int btn_reset_password = 2131230837;
  
  public static final int btn_right = 2131230838;
  
  public static final int btn_save = 2131230839;
  
  public static final int btn_schedule_class = 2131230840;
  
  public static final int btn_schedule_teacher = 2131230841;
  
  public static final int btn_share = 2131230842;
  
  public static final int btn_skip = 2131230843;
  
  public static final int btn_start_lesson = 2131230844;
  
  public static final int btn_wechat_session = 2131230845;
  
  public static final int btn_wechat_timeline = 2131230846;
  
  public static final int buttonPanel = 2131230847;
  
  public static final int camera = 2131230848;
  
  public static final int cancel_action = 2131230849;
  
  public static final int captcha_count_down_view = 2131230850;
  
  public static final int card_view = 2131230851;
  
  public static final int card_view_cover = 2131230852;
  
  public static final int center = 2131230853;
  
  public static final int center_crop = 2131230854;
  
  public static final int center_horizontal = 2131230855;
  
  public static final int center_inside = 2131230856;
  
  public static final int center_vertical = 2131230857;
  
  public static final int chains = 2131230858;
  
  public static final int check = 2131230859;
  
  public static final int checkbox = 2131230860;
  
  public static final int checked = 2131230861;
  
  public static final int chronometer = 2131230862;
  
  public static final int circleIndicator = 2131230863;
  
  public static final int circle_image_view = 2131230864;
  
  /**
   * cl1 to cl3 take the consecutive values 2131230865 to 2131230867. They come before
   * cl_basic_info because digits sort below '_'.
   */
  public static final int cl1 = 2131230865;
  
  public static final int cl2 = 2131230866;
  
  public static final int cl3 = 2131230867;
  
  public static final int cl_basic_info = 2131230868;
  
  public static final int cl_bg = 2131230869;
  
  public static final int cl_class_room_web_view = 2131230870;
  
  public static final int cl_console = 2131230871;
  
  public static final int cl_describe = 2131230872;
  
  public static final int cl_image_captcha_bg = 2131230873;
  
  public static final int cl_logout_view = 2131230874;
  
  public static final int cl_open_class_title = 2131230875;
  
  public static final int cl_order_info = 2131230876;
  
  public static final int cl_personal_information = 2131230877;
  
  public static final int cl_sms_captcha_bg = 2131230878;
  
  public static final int cl_student_comment = 2131230879;
  
  public static final int cl_teacher_comment = 2131230880;
  
  /**
   * Follows every cl_ name because 'a' (97) is above '_' (95).
   */
  public static final int clamp = 2131230881;
  
  public static final int class_room_web_view = 2131230882;
  
  /**
   * The unsuffixed class_room_web_view comes first, at 2131230882, because a name that is a prefix
   * of another sorts before it. _1 and _2 then follow at 2131230883 and 2131230884.
   */
  public static final int class_room_web_view_1 = 2131230883;
  
  public static final int class_room_web_view_2 = 2131230884;
  
  public static final int clip_horizontal = 2131230885;
  
  public static final int clip_vertical = 2131230886;
  
  public static final int collapseActionView = 2131230887;
  
  public static final int comment_view = 2131230888;
  
  public static final int constraint_layout = 2131230889;
  
  public static final int container = 2131230890;
  
  public static final int content = 2131230891;
  
  public static final int contentPanel = 2131230892;
  
  public static final int content_container = 2131230893;
  
  public static final int coordinator = 2131230894;
  
  public static final int coordinator_layout = 2131230895;
  
  public static final int custom = 2131230896;
  
  public static final int customPanel = 2131230897;
  
  public static final int customer_service_center_web_view = 2131230898;
  
  public static final int cv_cover = 2131230899;
  
  public static final int day = 2131230900;
  
  public static final int decor_content_parent = 2131230901;
  
  public static final int default_activity_button = 2131230902;
  
  public static final int design_bottom_sheet = 2131230903;
  
  public static final int design_menu_item_action_area = 2131230904;
  
  public static final int design_menu_item_action_area_stub = 2131230905;
  
  public static final int design_menu_item_text = 2131230906;
  
  public static final int design_navigation_view = 2131230907;
  
  public static final int dialog_button = 2131230908;
  
  public static final int dimensions = 2131230909;
  
  public static final int direct = 2131230910;
  
  public static final int disableHome = 2131230911;
  
  public static final int edit_query = 2131230912;
  
  public static final int elastic_view = 2131230913;
  
  public static final int end = 2131230914;
  
  public static final int end_padder = 2131230915;
  
  public static final int enterAlways = 2131230916;
  
  public static final int enterAlwaysCollapsed = 2131230917;
  
  public static final int errorMsg = 2131230918;
  
  public static final int error_view_refresh_btn = 2131230919;
  
  public static final int et_baby_cn_name = 2131230920;
  
  public static final int et_baby_en_name = 2131230921;
  
  public static final int et_comment = 2131230922;
  
  public static final int et_confirm_password = 2131230923;
  
  public static final int et_current_password = 2131230924;
  
  /**
   * The capital C inside the name does not affect its place. Order is set by the first differing
   * character, here 'i' against the 'n' of et_new_password.
   */
  public static final int et_image_Captcha = 2131230925;
  
  public static final int et_new_password = 2131230926;
  
  public static final int et_password = 2131230927;
  
  public static final int et_phone_number = 2131230928;
  
  public static final int et_sms_Captcha = 2131230929;
  
  public static final int exitUntilCollapsed = 2131230930;
  
  public static final int expand_activities_button = 2131230931;
  
  public static final int expanded_menu = 2131230932;
  
  public static final int fill = 2131230933;
  
  public static final int fill_horizontal = 2131230934;
  
  public static final int fill_vertical = 2131230935;
  
  public static final int filled = 2131230936;
  
  public static final int first_image = 2131230937;
  
  public static final int fit_center = 2131230938;
  
  public static final int fit_end = 2131230939;
  
  public static final int fit_start = 2131230940;
  
  public static final int fit_xy = 2131230941;
  
  public static final int fixed = 2131230942;
  
  public static final int fl_content = 2131230943;
  
  public static final int fl_student = 2131230944;
  
  public static final int fl_teacher = 2131230945;
  
  public static final int folder_list = 2131230946;
  
  public static final int forever = 2131230947;
  
  /**
   * frame1 to frame4 run from 2131230948 to 2131230951, so frameN is 2131230947 + N. This holds
   * only while no field sorts between them and no suffix reaches two digits. frame_layout follows
   * at 2131230952.
   */
  public static final int frame1 = 2131230948;
  
  public static final int frame2 = 2131230949;
  
  public static final int frame3 = 2131230950;
  
  public static final int frame4 = 2131230951;
  
  public static final int frame_layout = 2131230952;
  
  public static final int function_entry_view = 2131230953;
  
  public static final int ghost_view = 2131230954;
  
  public static final int glide_custom_view_target_tag = 2131230955;
  
  public static final int gone = 2131230956;
  
  public static final int group_bottom_navigation_tab_class = 2131230957;
  
  public static final int group_bottom_navigation_tab_home = 2131230958;
  
  public static final int group_bottom_navigation_tab_mine = 2131230959;
  
  /**
   * The twelve group_ names span 2131230957 to 2131230968. groups follows at 2131230969 because
   * '_' (95) sorts below 's' (115).
   */
  public static final int group_change_avatar = 2131230960;
  
  public static final int group_class_progress = 2131230961;
  
  public static final int group_divider = 2131230962;
  
  public static final int group_empty = 2131230963;
  
  public static final int group_login = 2131230964;
  
  public static final int group_scheduled = 2131230965;
  
  public static final int group_start_lesson = 2131230966;
  
  public static final int group_teacher_comment = 2131230967;
  
  public static final int group_time = 2131230968;
  
  public static final int groups = 2131230969;
  
  /**
   * guide_line, guide_line_1 and guide_line_2 hold 2131230970 to 2131230972, with the bare name
   * first as a prefix of the other two.
   */
  public static final int guide_line = 2131230970;
  
  public static final int guide_line_1 = 2131230971;
  
  public static final int guide_line_2 = 2131230972;
  
  public static final int home = 2131230973;
  
  /**
   * home (2131230973) precedes homeAsUp (2131230974) as its prefix.
   */
  public static final int homeAsUp = 2131230974;
  
  public static final int hot_class_view = 2131230975;
  
  public static final int hour = 2131230976;
  
  public static final int hybird_container = 2131230977;
  
  public static final int ib_back = 2131230978;
  
  public static final int ib_close = 2131230979;
  
  public static final int ib_customer_service = 2131230980;
  
  public static final int ib_next_page = 2131230981;
  
  public static final int ib_play_control = 2131230982;
  
  public static final int ib_previous_page = 2131230983;
  
  public static final int ib_screen_control = 2131230984;
  
  public static final int icon = 2131230985;
  
  public static final int icon_group = 2131230986;
  
  public static final int id_ll_ok = 2131230987;
  
  public static final int id_ll_root = 2131230988;
  
  public static final int id_titleBar = 2131230989;
  
  public static final int ifRoom = 2131230990;
  
  public static final int image = 2131230991;
  
  public static final int image_captcha_view = 2131230992;
  
  public static final int image_num = 2131230993;
  
  public static final int image_view_crop = 2131230994;
  
  public static final int image_view_state_aspect_ratio = 2131230995;
  
  public static final int image_view_state_rotate = 2131230996;
  
  public static final int image_view_state_scale = 2131230997;
  
  public static final int indicatorInside = 2131230998;
  
  public static final int info = 2131230999;
  
  public static final int invisible = 2131231000;
  
  public static final int italic = 2131231001;
  
  public static final int item_touch_helper_previous_elevation = 2131231002;
  
  public static final int iv_about_logo = 2131231003;
  
  /**
   * iv_action0 to iv_action5 are consecutive, 2131231004 to 2131231009, so iv_actionN equals
   * 2131231004 + N. This arithmetic depends on single-digit suffixes and on no field sorting among
   * them.
   */
  public static final int iv_action0 = 2131231004;
  
  public static final int iv_action1 = 2131231005;
  
  public static final int iv_action2 = 2131231006;
  
  public static final int iv_action3 = 2131231007;
  
  public static final int iv_action4 = 2131231008;
  
  public static final int iv_action5 = 2131231009;
  
  public static final int iv_avatar = 2131231010;
  
  /**
   * The four billboard image fields span 2131231011 to 2131231014 in suffix order.
   */
  public static final int iv_billboard_1 = 2131231011;
  
  public static final int iv_billboard_2 = 2131231012;
  
  public static final int iv_billboard_3 = 2131231013;
  
  public static final int iv_billboard_4 = 2131231014;
  
  public static final int iv_bottom_logo = 2131231015;
  
  /**
   * These three fields are 2131231016 to 2131231018, in class, home, mine order. The
   * group_bottom_navigation_tab_ fields (2131230957 to 2131230959) and tv_bottom_navigation_tab_
   * fields (2131231308 to 2131231310) use the same order, so within each family the three values
   * sit at offsets 0, 1 and 2.
   */
  public static final int iv_bottom_navigation_tab_class = 2131231016;
  
  public static final int iv_bottom_navigation_tab_home = 2131231017;
  
  public static final int iv_bottom_navigation_tab_mine = 2131231018;
  
  public static final int iv_captcha = 2131231019;
  
  public static final int iv_class_status_finish = 2131231020;
  
  public static final int iv_class_total = 2131231021;
  
  public static final int iv_cover = 2131231022;
  
  public static final int iv_delete = 2131231023;
  
  public static final int iv_dot = 2131231024;
  
  public static final int iv_empty = 2131231025;
  
  public static final int iv_icon = 2131231026;
  
  public static final int iv_label = 2131231027;
  
  public static final int iv_left_icon = 2131231028;
  
  public static final int iv_login_logo = 2131231029;
  
  public static final int iv_logo = 2131231030;
  
  public static final int iv_photo = 2131231031;
  
  public static final int iv_picture = 2131231032;
  
  public static final int iv_play = 2131231033;
  
  public static final int iv_ppt_preview = 2131231034;
  
  public static final int iv_qr_code = 2131231035;
  
  public static final int iv_right_icon = 2131231036;
  
  public static final int iv_shadow = 2131231037;
  
  public static final int iv_share_logo = 2131231038;
  
  /**
   * The five star fields span 2131231039 to 2131231043, so iv_star_N is 2131231038 + N for N from
   * 1 to 5.
   */
  public static final int iv_star_1 = 2131231039;
  
  public static final int iv_star_2 = 2131231040;
  
  public static final int iv_star_3 = 2131231041;
  
  public static final int iv_star_4 = 2131231042;
  
  public static final int iv_star_5 = 2131231043;
  
  public static final int iv_test_show = 2131231044;
  
  public static final int iv_unread = 2131231045;
  
  public static final int iv_video_duration = 2131231046;
  
  public static final int labeled = 2131231047;
  
  public static final int largeLabel = 2131231048;
  
  public static final int layout_aspect_ratio = 2131231049;
  
  public static final int layout_rotate_wheel = 2131231050;
  
  public static final int layout_scale_wheel = 2131231051;
  
  public static final int learning_schedule_card_view = 2131231052;
  
  public static final int left = 2131231053;
  
  public static final int left_back = 2131231054;
  
  public static final int lesson_details_console = 2131231055;
  
  /**
   * line1 and line3 differ by exactly one (2131231056 and 2131231057), because values track place
   * in the list, not the digit in the name.
   */
  public static final int line1 = 2131231056;
  
  public static final int line3 = 2131231057;
  
  public static final int listMode = 2131231058;
  
  public static final int list_item = 2131231059;
  
  public static final int ll_bingo_sweet = 2131231060;
  
  public static final int ll_check = 2131231061;
  
  public static final int ll_root = 2131231062;
  
  public static final int ll_toolbar = 2131231063;
  
  public static final int load_more_load_end_view = 2131231064;
  
  public static final int load_more_load_fail_view = 2131231065;
  
  public static final int load_more_loading_view = 2131231066;
  
  /**
   * loading, loading_progress, loading_text and loading_view hold 2131231067 to 2131231070.
   * login_loading_view, at 2131231071, is a separate constant.
   */
  public static final int loading = 2131231067;
  
  public static final int loading_progress = 2131231068;
  
  public static final int loading_text = 2131231069;
  
  public static final int loading_view = 2131231070;
  
  public static final int login_loading_view = 2131231071;
  
  public static final int longImg = 2131231072;
  
  public static final int mainframe_error_container_id = 2131231073;
  
  public static final int mainframe_error_viewsub_id = 2131231074;
  
  public static final int masked = 2131231075;
  
  public static final int matrix = 2131231076;
  
  public static final int media_actions = 2131231077;
  
  public static final int menu_crop = 2131231078;
  
  public static final int menu_loader = 2131231079;
  
  public static final int message = 2131231080;
  
  public static final int middle = 2131231081;
  
  public static final int min = 2131231082;
  
  public static final int mini = 2131231083;
  
  public static final int mirror = 2131231084;
  
  public static final int month = 2131231085;
  
  public static final int mtrl_child_content_container = 2131231086;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231087;
  
  public static final int multiply = 2131231088;
  
  public static final int musicSeekBar = 2131231089;
  
  public static final int navigation_header_container = 2131231090;
  
  public static final int never = 2131231091;
  
  public static final int none = 2131231092;
  
  public static final int normal = 2131231093;
  
  /**
   * The three notification_ fields hold 2131231094 to 2131231096. The shorter
   * notification_main_column sorts before notification_main_column_container as its prefix.
   */
  public static final int notification_background = 2131231094;
  
  public static final int notification_main_column = 2131231095;
  
  public static final int notification_main_column_container = 2131231096;
  
  /**
   * numIndicator (2131231097) precedes numIndicatorInside (2131231098) as its prefix.
   */
  public static final int numIndicator = 2131231097;
  
  public static final int numIndicatorInside = 2131231098;
  
  public static final int off = 2131231099;
  
  public static final int on = 2131231100;
  
  public static final int open_class_view = 2131231101;
  
  /**
   * options1 to options3 (2131231102 to 2131231104) come before optionspicker because digits sort
   * below lowercase letters.
   */
  public static final int options1 = 2131231102;
  
  public static final int options2 = 2131231103;
  
  public static final int options3 = 2131231104;
  
  public static final int optionspicker = 2131231105;
  
  public static final int outline = 2131231106;
  
  public static final int outmost_container = 2131231107;
  
  public static final int packed = 2131231108;
  
  public static final int parallax = 2131231109;
  
  public static final int parent = 2131231110;
  
  public static final int parentPanel = 2131231111;
  
  public static final int parent_matrix = 2131231112;
  
  public static final int percent = 2131231113;
  
  public static final int picture_id_preview = 2131231114;
  
  public static final int picture_left_back = 2131231115;
  
  public static final int picture_recycler = 2131231116;
  
  public static final int picture_right = 2131231117;
  
  public static final int picture_title = 2131231118;
  
  public static final int picture_tv_cancel = 2131231119;
  
  public static final int picture_tv_img_num = 2131231120;
  
  public static final int picture_tv_ok = 2131231121;
  
  public static final int picture_tv_photo = 2131231122;
  
  public static final int picture_tv_video = 2131231123;
  
  public static final int pin = 2131231124;
  
  public static final int placeholder_system_ui_view = 2131231125;
  
  public static final int preview_image = 2131231126;
  
  public static final int preview_pager = 2131231127;
  
  public static final int progress_circular = 2131231128;
  
  public static final int progress_horizontal = 2131231129;
  
  public static final int radio = 2131231130;
  
  public static final int radio_group = 2131231131;
  
  public static final int radio_group_day = 2131231132;
  
  public static final int radio_group_pay_mode = 2131231133;
  
  public static final int radio_group_time = 2131231134;
  
  public static final int rb_alipay = 2131231135;
  
  public static final int rb_boy = 2131231136;
  
  /**
   * The 14 day fields follow text order: _1, _10 to _14, then _2 to _9. So rb_day_1 is 2131231137,
   * rb_day_10 is 2131231138 and rb_day_2 is 2131231143, and together they fill 2131231137 to
   * 2131231150.
   */
  public static final int rb_day_1 = 2131231137;
  
  public static final int rb_day_10 = 2131231138;
  
  public static final int rb_day_11 = 2131231139;
  
  public static final int rb_day_12 = 2131231140;
  
  public static final int rb_day_13 = 2131231141;
  
  public static final int rb_day_14 = 2131231142;
  
  /**
   * Six above rb_day_1 because the five fields _10 to _14 lie between them. From _2 onward the run
   * is in numeric order up to _9 at 2131231150.
   */
  public static final int rb_day_2 = 2131231143;
  
  public static final int rb_day_3 = 2131231144;
  
  public static final int rb_day_4 = 2131231145;
  
  public static final int rb_day_5 = 2131231146;
  
  public static final int rb_day_6 = 2131231147;
  
  public static final int rb_day_7 = 2131231148;
  
  public static final int rb_day_8 = 2131231149;
  
  public static final int rb_day_9 = 2131231150;
  
  public static final int rb_girl = 2131231151;
  
  /**
   * rb_time_1 to rb_time_3 hold 2131231152 to 2131231154 in suffix order.
   */
  public static final int rb_time_1 = 2131231152;
  
  public static final int rb_time_2 = 2131231153;
  
  public static final int rb_time_3 = 2131231154;
  
  public static final int rb_wechat = 2131231155;
  
  /**
   * recyclerView (2131231156) and recycler_view (2131231157) are separate constants with adjacent
   * values, ordered because 'V' (86) is below '_' (95).
   */
  public static final int recyclerView = 2131231156;
  
  public static final int recycler_view = 2131231157;
  
  public static final int red_point = 2131231158;
  
  public static final int refresh_view = 2131231159;
  
  public static final int repeat = 2131231160;
  
  public static final int right = 2131231161;
  
  public static final int right_icon = 2131231162;
  
  public static final int right_side = 2131231163;
  
  public static final int rl_bg = 2131231164;
  
  public static final int rl_bottom = 2131231165;
  
  public static final int rl_first_image = 2131231166;
  
  public static final int rl_picture_title = 2131231167;
  
  public static final int rl_title = 2131231168;
  
  public static final int rotate_scroll_wheel = 2131231169;
  
  public static final int rv_topbar = 2131231170;
  
  public static final int save_image_matrix = 2131231171;
  
  public static final int save_non_transition_alpha = 2131231172;
  
  public static final int save_scale_type = 2131231173;
  
  public static final int sb_class_progress = 2131231174;
  
  public static final int scale_scroll_wheel = 2131231175;
  
  public static final int screen = 2131231176;
  
  public static final int scroll = 2131231177;
  
  public static final int scrollIndicatorDown = 2131231178;
  
  public static final int scrollIndicatorUp = 2131231179;
  
  public static final int scrollView = 2131231180;
  
  public static final int scrollable = 2131231181;
  
  /**
   * The ten search_ fields span 2131231182 to 2131231191. They sort among themselves by the word
   * after the shared prefix.
   */
  public static final int search_badge = 2131231182;
  
  public static final int search_bar = 2131231183;
  
  public static final int search_button = 2131231184;
  
  public static final int search_close_btn = 2131231185;
  
  public static final int search_edit_frame = 2131231186;
  
  public static final int search_go_btn = 2131231187;
  
  public static final int search_mag_icon = 2131231188;
  
  public static final int search_plate = 2131231189;
  
  public static final int search_src_text = 2131231190;
  
  public static final int search_voice_btn = 2131231191;
  
  public static final int second = 2131231192;
  
  public static final int seek_bar_progress = 2131231193;
  
  public static final int select_bar_layout = 2131231194;
  
  public static final int select_dialog_listview = 2131231195;
  
  public static final int selected = 2131231196;
  
  /**
   * The twelve setting_item_ fields span 2131231197 to 2131231208 in the alphabetical order of
   * their trailing words.
   */
  public static final int setting_item_about_bingo_talk = 2131231197;
  
  public static final int setting_item_change_password = 2131231198;
  
  public static final int setting_item_class_progress = 2131231199;
  
  public static final int setting_item_clear_cache = 2131231200;
  
  public static final int setting_item_feedback = 2131231201;
  
  public static final int setting_item_invite_friends = 2131231202;
  
  public static final int setting_item_message_notification = 2131231203;
  
  public static final int setting_item_my_coupons = 2131231204;
  
  public static final int setting_item_my_order = 2131231205;
  
  public static final int setting_item_setting_options = 2131231206;
  
  public static final int setting_item_share_artifacts = 2131231207;
  
  public static final int setting_item_test_yourself = 2131231208;
  
  public static final int share_card_view = 2131231209;
  
  public static final int shortcut = 2131231210;
  
  public static final int showCustom = 2131231211;
  
  public static final int showHome = 2131231212;
  
  public static final int showTitle = 2131231213;
  
  public static final int smallLabel = 2131231214;
  
  public static final int small_video_view = 2131231215;
  
  public static final int snackbar_action = 2131231216;
  
  public static final int snackbar_text = 2131231217;
  
  public static final int snap = 2131231218;
  
  public static final int snapMargins = 2131231219;
  
  public static final int space = 2131231220;
  
  public static final int space_left = 2131231221;
  
  public static final int space_top = 2131231222;
  
  public static final int spacer = 2131231223;
  
  public static final int split_action_bar = 2131231224;
  
  public static final int spread = 2131231225;
  
  public static final int spread_inside = 2131231226;
  
  public static final int src_atop = 2131231227;
  
  public static final int src_in = 2131231228;
  
  public static final int src_over = 2131231229;
  
  public static final int standard = 2131231230;
  
  public static final int star_view = 2131231231;
  
  public static final int star_view_student = 2131231232;
  
  public static final int star_view_teacher = 2131231233;
  
  public static final int start = 2131231234;
  
  public static final int state_aspect_ratio = 2131231235;
  
  public static final int state_rotate = 2131231236;
  
  public static final int state_scale = 2131231237;
  
  public static final int status_bar_latest_event_content = 2131231238;
  
  public static final int statusbarutil_fake_status_bar_view = 2131231239;
  
  public static final int statusbarutil_translucent_view = 2131231240;
  
  public static final int stretch = 2131231241;
  
  public static final int submenuarrow = 2131231242;
  
  public static final int submit_area = 2131231243;
  
  public static final int swipe_refresh_layout = 2131231244;
  
  public static final int tabMode = 2131231245;
  
  public static final int tab_layout = 2131231246;
  
  /**
   * The eight tag_ fields span 2131231247 to 2131231254. tag_accessibility_ names come before
   * tag_screen_ and tag_transition_ because 'a' sorts first.
   */
  public static final int tag_accessibility_actions = 2131231247;
  
  public static final int tag_accessibility_clickable_spans = 2131231248;
  
  public static final int tag_accessibility_heading = 2131231249;
  
  public static final int tag_accessibility_pane_title = 2131231250;
  
  public static final int tag_screen_reader_focusable = 2131231251;
  
  public static final int tag_transition_group = 2131231252;
  
  public static final int tag_unhandled_key_event_manager = 2131231253;
  
  public static final int tag_unhandled_key_listeners = 2131231254;
  
  /**
   * text and text2 hold 2131231255 and 2131231256; the longer name sorts second because the
   * shorter one is its prefix.
   */
  public static final int text = 2131231255;
  
  public static final int text2 = 2131231256;
  
  public static final int textSpacerNoButtons = 2131231257;
  
  public static final int textSpacerNoTitle = 2131231258;
  
  public static final int textStart = 2131231259;
  
  public static final int text_input_password_toggle = 2131231260;
  
  public static final int text_view_rotate = 2131231261;
  
  public static final int text_view_scale = 2131231262;
  
  public static final int textinput_counter = 2131231263;
  
  public static final int textinput_error = 2131231264;
  
  public static final int textinput_helper_text = 2131231265;
  
  public static final int time = 2131231266;
  
  public static final int timepicker = 2131231267;
  
  public static final int title = 2131231268;
  
  public static final int titleDividerNoCustom = 2131231269;
  
  /**
   * titleView is 2131231270 while title_view is 2131231276. The five fields title_back through
   * title_text sort between them, because '_' is above 'V'.
   */
  public static final int titleView = 2131231270;
  
  public static final int title_back = 2131231271;
  
  public static final int title_bar_shadow_view = 2131231272;
  
  public static final int title_button = 2131231273;
  
  public static final int title_template = 2131231274;
  
  public static final int title_text = 2131231275;
  
  public static final int title_view = 2131231276;
  
  /**
   * tool_bar precedes toolbar because '_' (95) is below 'b' (98), giving 2131231277 and
   * 2131231278.
   */
  public static final int tool_bar = 2131231277;
  
  public static final int toolbar = 2131231278;
  
  public static final int toolbar_layout = 2131231279;
  
  public static final int toolbar_title = 2131231280;
  
  public static final int top = 2131231281;
  
  public static final int topPanel = 2131231282;
  
  public static final int touch_outside = 2131231283;
  
  /**
   * The five transition_ fields hold 2131231284 to 2131231288.
   */
  public static final int transition_current_scene = 2131231284;
  
  public static final int transition_layout_save = 2131231285;
  
  public static final int transition_position = 2131231286;
  
  public static final int transition_scene_layoutid_cache = 2131231287;
  
  public static final int transition_transform = 2131231288;
  
  /**
   * tvTitle (2131231289) is far from tv_title (2131231423) because 'T' sorts before '_', so every
   * tv_ name lies between them.
   */
  public static final int tvTitle = 2131231289;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop come before tv_age because, after the shared tv_ prefix,
   * capitals sort below lowercase letters.
   */
  public static final int tv_PlayPause = 2131231290;
  
  public static final int tv_Quit = 2131231291;
  
  public static final int tv_Stop = 2131231292;
  
  public static final int tv_age = 2131231293;
  
  public static final int tv_age_title = 2131231294;
  
  public static final int tv_app_name = 2131231295;
  
  public static final int tv_app_version_name = 2131231296;
  
  public static final int tv_baby_birthday = 2131231297;
  
  public static final int tv_baby_birthday_title = 2131231298;
  
  public static final int tv_baby_cn_name = 2131231299;
  
  public static final int tv_baby_en_name = 2131231300;
  
  public static final int tv_baby_name = 2131231301;
  
  public static final int tv_bingo_count = 2131231302;
  
  public static final int tv_bingo_count_title = 2131231303;
  
  public static final int tv_bingo_sweet = 2131231304;
  
  public static final int tv_bio = 2131231305;
  
  public static final int tv_bio_title = 2131231306;
  
  public static final int tv_book_class = 2131231307;
  
  public static final int tv_bottom_navigation_tab_class = 2131231308;
  
  public static final int tv_bottom_navigation_tab_home = 2131231309;
  
  public static final int tv_bottom_navigation_tab_mine = 2131231310;
  
  public static final int tv_cancel = 2131231311;
  
  public static final int tv_change_cover_tip = 2131231312;
  
  public static final int tv_chose_day = 2131231313;
  
  public static final int tv_chose_time = 2131231314;
  
  public static final int tv_class = 2131231315;
  
  public static final int tv_class_des = 2131231316;
  
  public static final int tv_class_des_title = 2131231317;
  
  public static final int tv_class_describe = 2131231318;
  
  public static final int tv_class_details = 2131231319;
  
  public static final int tv_class_package_details = 2131231320;
  
  public static final int tv_class_package_title = 2131231321;
  
  public static final int tv_class_package_type = 2131231322;
  
  public static final int tv_class_price = 2131231323;
  
  public static final int tv_class_progress = 2131231324;
  
  public static final int tv_class_time = 2131231325;
  
  public static final int tv_class_title = 2131231326;
  
  public static final int tv_class_total = 2131231327;
  
  public static final int tv_comment = 2131231328;
  
  public static final int tv_content = 2131231329;
  
  public static final int tv_count = 2131231330;
  
  public static final int tv_country = 2131231331;
  
  public static final int tv_country_title = 2131231332;
  
  public static final int tv_delete = 2131231333;
  
  public static final int tv_describe = 2131231334;
  
  public static final int tv_describe_title = 2131231335;
  
  /**
   * tv_dialog_message and its _1 to _3 variants hold 2131231336 to 2131231339, followed by
   * tv_dialog_title at 2131231340.
   */
  public static final int tv_dialog_message = 2131231336;
  
  public static final int tv_dialog_message_1 = 2131231337;
  
  public static final int tv_dialog_message_2 = 2131231338;
  
  public static final int tv_dialog_message_3 = 2131231339;
  
  public static final int tv_dialog_title = 2131231340;
  
  public static final int tv_duration = 2131231341;
  
  public static final int tv_edit_avatar = 2131231342;
  
  public static final int tv_education = 2131231343;
  
  public static final int tv_education_title = 2131231344;
  
  public static final int tv_empty = 2131231345;
  
  public static final int tv_folder_name = 2131231346;
  
  public static final int tv_helper_telephone_number = 2131231347;
  
  public static final int tv_img_num = 2131231348;
  
  public static final int tv_isGif = 2131231349;
  
  public static final int tv_lesson_playback = 2131231350;
  
  public static final int tv_lesson_progress = 2131231351;
  
  public static final int tv_lesson_progress_title = 2131231352;
  
  public static final int tv_lesson_start_time = 2131231353;
  
  public static final int tv_lesson_status = 2131231354;
  
  public static final int tv_lesson_time = 2131231355;
  
  public static final int tv_lesson_time_title = 2131231356;
  
  public static final int tv_lesson_title = 2131231357;
  
  public static final int tv_lesson_title_name = 2131231358;
  
  public static final int tv_level = 2131231359;
  
  public static final int tv_load_more = 2131231360;
  
  public static final int tv_long_chart = 2131231361;
  
  public static final int tv_message = 2131231362;
  
  public static final int tv_message_time = 2131231363;
  
  public static final int tv_message_title = 2131231364;
  
  public static final int tv_musicStatus = 2131231365;
  
  public static final int tv_musicTime = 2131231366;
  
  public static final int tv_musicTotal = 2131231367;
  
  public static final int tv_my_class_title = 2131231368;
  
  public static final int tv_ok = 2131231369;
  
  public static final int tv_open_class_title = 2131231370;
  
  public static final int tv_order_info_title = 2131231371;
  
  public static final int tv_order_price = 2131231372;
  
  public static final int tv_order_status = 2131231373;
  
  public static final int tv_order_time = 2131231374;
  
  public static final int tv_order_title = 2131231375;
  
  public static final int tv_package_class_progress = 2131231376;
  
  public static final int tv_package_class_total = 2131231377;
  
  public static final int tv_password_tip = 2131231378;
  
  public static final int tv_pay = 2131231379;
  
  public static final int tv_pay_mode = 2131231380;
  
  public static final int tv_phone_number = 2131231381;
  
  public static final int tv_play_progress = 2131231382;
  
  public static final int tv_preview_progress = 2131231383;
  
  public static final int tv_price = 2131231384;
  
  public static final int tv_prompt = 2131231385;
  
  public static final int tv_report_title = 2131231386;
  
  public static final int tv_reservation_class = 2131231387;
  
  public static final int tv_sb_class_progress = 2131231388;
  
  public static final int tv_schedule_title = 2131231389;
  
  public static final int tv_scheduled = 2131231390;
  
  public static final int tv_share = 2131231391;
  
  public static final int tv_share_bingo_count = 2131231392;
  
  public static final int tv_share_slogan = 2131231393;
  
  public static final int tv_show_details = 2131231394;
  
  public static final int tv_sign = 2131231395;
  
  public static final int tv_small_video_des = 2131231396;
  
  public static final int tv_small_video_des_title = 2131231397;
  
  public static final int tv_small_video_title = 2131231398;
  
  public static final int tv_small_video_watch_count = 2131231399;
  
  public static final int tv_star = 2131231400;
  
  public static final int tv_start_time = 2131231401;
  
  public static final int tv_start_time_title = 2131231402;
  
  public static final int tv_student_comment = 2131231403;
  
  public static final int tv_student_comment_count = 2131231404;
  
  public static final int tv_student_comment_title = 2131231405;
  
  public static final int tv_student_favourable_comment_percentage = 2131231406;
  
  public static final int tv_student_no_comment = 2131231407;
  
  public static final int tv_submit = 2131231408;
  
  public static final int tv_subtitle = 2131231409;
  
  /**
   * tv_subtitle is 2131231409 and its _1 to _3 variants are 2131231410 to 2131231412, so
   * tv_subtitle_N is 2131231409 + N.
   */
  public static final int tv_subtitle_1 = 2131231410;
  
  public static final int tv_subtitle_2 = 2131231411;
  
  public static final int tv_subtitle_3 = 2131231412;
  
  public static final int tv_surplus_class_count = 2131231413;
  
  public static final int tv_teacher_comment = 2131231414;
  
  public static final int tv_teacher_comment_title = 2131231415;
  
  public static final int tv_teacher_details = 2131231416;
  
  public static final int tv_teacher_name = 2131231417;
  
  public static final int tv_teacher_no_comment = 2131231418;
  
  public static final int tv_teacher_title = 2131231419;
  
  public static final int tv_text = 2131231420;
  
  public static final int tv_time = 2131231421;
  
  public static final int tv_tip = 2131231422;
  
  public static final int tv_title = 2131231423;
  
  public static final int tv_title_camera = 2131231424;
  
  public static final int tv_total_bingo = 2131231425;
  
  public static final int tv_total_study_class = 2131231426;
  
  public static final int tv_total_study_time = 2131231427;
  
  public static final int tv_unread_count = 2131231428;
  
  public static final int tv_update_log = 2131231429;
  
  public static final int tv_user_age = 2131231430;
  
  public static final int tv_user_name = 2131231431;
  
  public static final int tv_user_service = 2131231432;
  
  public static final int tv_version_name = 2131231433;
  
  public static final int tv_video_title = 2131231434;
  
  /**
   * ucrop (2131231435) precedes ucrop_frame and the two photobox names as their prefix, and the
   * four fill 2131231435 to 2131231438.
   */
  public static final int ucrop = 2131231435;
  
  public static final int ucrop_frame = 2131231436;
  
  public static final int ucrop_mulit_photobox = 2131231437;
  
  public static final int ucrop_photobox = 2131231438;
  
  public static final int unchecked = 2131231439;
  
  public static final int uniform = 2131231440;
  
  public static final int unlabeled = 2131231441;
  
  public static final int up = 2131231442;
  
  public static final int useLogo = 2131231443;
  
  public static final int video_player = 2131231444;
  
  public static final int video_player_view = 2131231445;
  
  public static final int video_view = 2131231446;
  
  /**
   * view comes first at 2131231447, then view1 to view4 at 2131231448 to 2131231451, then view_bg
   * at 2131231452, because digits sort before '_'.
   */
  public static final int view = 2131231447;
  
  public static final int view1 = 2131231448;
  
  public static final int view2 = 2131231449;
  
  public static final int view3 = 2131231450;
  
  public static final int view4 = 2131231451;
  
  public static final int view_bg = 2131231452;
  
  /**
   * view_comment_1 to _3 span 2131231453 to 2131231455. view_line, view_line_1 and view_line_2
   * follow at 2131231456 to 2131231458.
   */
  public static final int view_comment_1 = 2131231453;
  
  public static final int view_comment_2 = 2131231454;
  
  public static final int view_comment_3 = 2131231455;
  
  public static final int view_line = 2131231456;
  
  public static final int view_line_1 = 2131231457;
  
  public static final int view_line_2 = 2131231458;
  
  public static final int view_offset_helper = 2131231459;
  
  public static final int view_overlay = 2131231460;
  
  public static final int view_pager = 2131231461;
  
  public static final int view_underline = 2131231462;
  
  public static final int visible = 2131231463;
  
  /**
   * web_parent_layout_id precedes webview_icon_back because '_' (95) is below 'v' (118).
   */
  public static final int web_parent_layout_id = 2131231464;
  
  public static final int webview_icon_back = 2131231465;
  
  public static final int withText = 2131231466;
  
  /**
   * wrap (2131231467) precedes wrap_content (2131231468) as its prefix.
   */
  public static final int wrap = 2131231467;
  
  public static final int wrap_content = 2131231468;
  
  /**
   * The four wrapper_ fields span 2131231469 to 2131231472. They come after wrap_content because,
   * at the fifth character, 'p' is above '_'.
   */
  public static final int wrapper_controls = 2131231469;
  
  public static final int wrapper_reset_rotate = 2131231470;
  
  public static final int wrapper_rotate_by_angle = 2131231471;
  
  public static final int wrapper_states = 2131231472;
  
  public static final int year = 2131231473;
  
  /**
   * Last and largest value, 2131231474, exactly 754 above ALT, matching the 755 fields. It is
   * 16252173 below Integer.MAX_VALUE (2147483647), so every value here is a positive int. Order
   * and values move together, so a field inserted mid-list while keeping both rules shifts every
   * later value up by one.
   */
  public static final int zhou_default_image_tag_id = 2131231474;
}
