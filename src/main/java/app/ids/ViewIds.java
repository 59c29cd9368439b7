/*
 * Holds a flat table of named int constants, with no methods and no state beyond them. Every value
 * is a compile-time constant. Code that reads one gets the number copied into its own class file
 * when it is compiled, so a changed value only reaches that code after it is recompiled too. Names
 * are ordered by character code, with uppercase before lowercase, and the values rise strictly in
 * that same order. No two constants share a number, so any of them can sit together as case labels
 * in one switch.
 */
package app.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and callers read the constants through the class
 * name.
 */
public final class ViewIds {
    /**
     * Lowest value in the table. Each later constant is larger. Names that follow each other
     * without a gap step by exactly one, as here: ALT is 2131230720 and
     * BaseQuickAdapter_databinding_support is 2131230721.
     */
    public static final int ALT = 2131230720;
    public static final int BaseQuickAdapter_databinding_support = 2131230721;
    public static final int BaseQuickAdapter_dragging_support = 2131230722;
    public static final int BaseQuickAdapter_swiping_support = 2131230723;
    public static final int BaseQuickAdapter_viewholder_support = 2131230724;
    /**
     * CTRL, FUNCTION, FixedBehind and FixedFront hold consecutive values 2131230725 to 2131230728.
     * FUNCTION sorts before FixedBehind because uppercase U (85) has a lower character code than
     * lowercase i (105). Code that rebuilds this order from the names must compare raw characters,
     * not case-insensitively, or the values will not rise.
     */
    public static final int CTRL = 2131230725;
    public static final int FUNCTION = 2131230726;
    public static final int FixedBehind = 2131230727;
    public static final int FixedFront = 2131230728;
    /**
     * META (2131230729) comes before MatchLayout (2131230730) by the same rule, since uppercase E
     * sorts before lowercase a.
     */
    public static final int META = 2131230729;
    public static final int MatchLayout = 2131230730;
    public static final int SHIFT = 2131230731;
    public static final int SYM = 2131230732;
    public static final int Scale = 2131230733;
    /**
     * Translate ends the run of names beginning with an uppercase letter, at 2131230734. Every
     * name below begins with a lowercase letter.
     */
    public static final int Translate = 2131230734;
    /**
     * The step from Translate to this constant is two, so 2131230735 is not assigned to any name
     * here. Values are not contiguous, and code must not compute one constant from another by
     * adding an offset.
     */
    public static final int accessibility_action_clickable_span = 2131230736;
    /**
     * The 32 accessibility_custom_action constants sort as strings, not as numbers. After _1 come
     * _10 through _19, then _2, then _20 through _29, and so on. Their values still rise in that
     * string order: _0 is 2131230737, _1 is 2131230738 and _10 is 2131230739. The numeric suffix
     * therefore cannot be used as an offset from _0.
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
     * Worked case of the string ordering. _19 is 2131230748 and _2 is 2131230749, so _2 minus _1
     * is 11, not 1, because the ten names _10 to _19 sit between them.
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
    /**
     * _3 likewise comes after _29 and _30 has 2131230761. Only _0 and _1, at 2131230737 and
     * 2131230738, happen to differ from each other by their suffix difference.
     */
    public static final int accessibility_custom_action_3 = 2131230760;
    public static final int accessibility_custom_action_30 = 2131230761;
    public static final int accessibility_custom_action_31 = 2131230762;
    public static final int accessibility_custom_action_4 = 2131230763;
    public static final int accessibility_custom_action_5 = 2131230764;
    public static final int accessibility_custom_action_6 = 2131230765;
    public static final int accessibility_custom_action_7 = 2131230766;
    public static final int accessibility_custom_action_8 = 2131230767;
    public static final int accessibility_custom_action_9 = 2131230768;
    /**
     * From here the names begin with a lowercase letter and follow the same character-code order.
     * Underscore (95) sorts before lowercase letters, so action_bar comes before actions, and
     * actions is followed by a skipped value (2131230788) before activity_chooser_view_content.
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
    public static final int actions = 2131230787;
    public static final int activity_chooser_view_content = 2131230789;
    public static final int add = 2131230790;
    public static final int agentweb_webview_id = 2131230791;
    public static final int alertTitle = 2131230792;
    public static final int all = 2131230793;
    public static final int always = 2131230794;
    public static final int async = 2131230796;
    public static final int auto = 2131230797;
    public static final int avatar_view = 2131230798;
    public static final int avatar_view_teacher = 2131230799;
    public static final int avi_loading = 2131230800;
    public static final int bannerContainer = 2131230802;
    public static final int bannerDefaultImage = 2131230803;
    public static final int bannerTitle = 2131230804;
    public static final int bannerViewPager = 2131230805;
    public static final int beginning = 2131230807;
    public static final int bingo_talk_texture_view = 2131230810;
    public static final int blocking = 2131230812;
    public static final int bottom = 2131230813;
    public static final int btnCancel = 2131230815;
    public static final int btnSubmit = 2131230816;
    public static final int btn_action = 2131230817;
    public static final int btn_all_comments = 2131230818;
    public static final int btn_book_class = 2131230819;
    public static final int btn_bottom = 2131230820;
    public static final int btn_cancel = 2131230822;
    public static final int btn_cancel_schedule = 2131230823;
    public static final int btn_comment = 2131230824;
    public static final int btn_commit = 2131230825;
    public static final int btn_download = 2131230826;
    public static final int btn_empty_action = 2131230827;
    public static final int btn_enter_class_room = 2131230828;
    public static final int btn_left = 2131230831;
    public static final int btn_right = 2131230838;
    public static final int btn_skip = 2131230843;
    public static final int btn_wechat_session = 2131230845;
    public static final int btn_wechat_timeline = 2131230846;
    public static final int buttonPanel = 2131230847;
    public static final int camera = 2131230848;
    public static final int cancel_action = 2131230849;
    public static final int card_view = 2131230851;
    public static final int center = 2131230853;
    public static final int center_crop = 2131230854;
    public static final int center_horizontal = 2131230855;
    public static final int center_inside = 2131230856;
    public static final int center_vertical = 2131230857;
    public static final int check = 2131230859;
    public static final int checkbox = 2131230860;
    public static final int checked = 2131230861;
    public static final int chronometer = 2131230862;
    public static final int circleIndicator = 2131230863;
    public static final int circle_image_view = 2131230864;
    public static final int cl_basic_info = 2131230868;
    public static final int cl_bg = 2131230869;
    public static final int cl_console = 2131230871;
    public static final int cl_open_class_title = 2131230875;
    public static final int cl_student_comment = 2131230879;
    public static final int cl_teacher_comment = 2131230880;
    public static final int clamp = 2131230881;
    public static final int clip_horizontal = 2131230885;
    public static final int clip_vertical = 2131230886;
    public static final int collapseActionView = 2131230887;
    public static final int constraint_layout = 2131230889;
    public static final int container = 2131230890;
    public static final int content = 2131230891;
    public static final int contentPanel = 2131230892;
    public static final int content_container = 2131230893;
    public static final int coordinator = 2131230894;
    public static final int custom = 2131230896;
    public static final int customPanel = 2131230897;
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
    public static final int disableHome = 2131230911;
    public static final int edit_query = 2131230912;
    public static final int end = 2131230914;
    public static final int end_padder = 2131230915;
    public static final int enterAlways = 2131230916;
    public static final int enterAlwaysCollapsed = 2131230917;
    /**
     * The value jumps by 13, from enterAlwaysCollapsed at 2131230917 to 2131230930 here. The
     * twelve numbers in between have no name in this table.
     */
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
    public static final int folder_list = 2131230946;
    public static final int forever = 2131230947;
    /**
     * frame1 through frame4 hold consecutive values 2131230948 to 2131230951. Within this run,
     * value minus frame1 gives 0 to 3. That holds only because the four names sort next to each
     * other with no gap.
     */
    public static final int frame1 = 2131230948;
    public static final int frame2 = 2131230949;
    public static final int frame3 = 2131230950;
    public static final int frame4 = 2131230951;
    public static final int ghost_view = 2131230954;
    public static final int glide_custom_view_target_tag = 2131230955;
    public static final int gone = 2131230956;
    /**
     * The three group_bottom_navigation_tab constants are consecutive (2131230957 to 2131230959)
     * in the order class, home, mine. The iv_ and tv_ prefixed sets use the same order at
     * 2131231016 to 2131231018 and 2131231308 to 2131231310. Mapping one set to another therefore
     * works by subtracting each set's first value, not by a fixed difference between sets.
     */
    public static final int group_bottom_navigation_tab_class = 2131230957;
    public static final int group_bottom_navigation_tab_home = 2131230958;
    public static final int group_bottom_navigation_tab_mine = 2131230959;
    public static final int group_class_progress = 2131230961;
    public static final int group_divider = 2131230962;
    public static final int group_empty = 2131230963;
    public static final int group_scheduled = 2131230965;
    public static final int guide_line = 2131230970;
    public static final int home = 2131230973;
    public static final int homeAsUp = 2131230974;
    public static final int hour = 2131230976;
    public static final int ib_back = 2131230978;
    public static final int ib_close = 2131230979;
    public static final int ib_play_control = 2131230982;
    public static final int ib_screen_control = 2131230984;
    public static final int icon = 2131230985;
    public static final int icon_group = 2131230986;
    public static final int id_ll_ok = 2131230987;
    public static final int id_ll_root = 2131230988;
    public static final int id_titleBar = 2131230989;
    public static final int ifRoom = 2131230990;
    public static final int image = 2131230991;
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
    /**
     * iv_action0 through iv_action5 run from 2131231004 to 2131231009 with no gap. Value minus
     * iv_action0 equals the suffix for all six.
     */
    public static final int iv_action0 = 2131231004;
    public static final int iv_action1 = 2131231005;
    public static final int iv_action2 = 2131231006;
    public static final int iv_action3 = 2131231007;
    public static final int iv_action4 = 2131231008;
    public static final int iv_action5 = 2131231009;
    public static final int iv_avatar = 2131231010;
    /**
     * iv_billboard_1 through iv_billboard_4 are consecutive at 2131231011 to 2131231014.
     * Subtracting iv_billboard_1 gives 0 to 3, one less than the suffix.
     */
    public static final int iv_billboard_1 = 2131231011;
    public static final int iv_billboard_2 = 2131231012;
    public static final int iv_billboard_3 = 2131231013;
    public static final int iv_billboard_4 = 2131231014;
    public static final int iv_bottom_logo = 2131231015;
    public static final int iv_bottom_navigation_tab_class = 2131231016;
    public static final int iv_bottom_navigation_tab_home = 2131231017;
    public static final int iv_bottom_navigation_tab_mine = 2131231018;
    public static final int iv_captcha = 2131231019;
    public static final int iv_cover = 2131231022;
    public static final int iv_delete = 2131231023;
    public static final int iv_dot = 2131231024;
    public static final int iv_empty = 2131231025;
    public static final int iv_icon = 2131231026;
    public static final int iv_left_icon = 2131231028;
    public static final int iv_photo = 2131231031;
    public static final int iv_picture = 2131231032;
    public static final int iv_play = 2131231033;
    public static final int iv_qr_code = 2131231035;
    public static final int iv_right_icon = 2131231036;
    public static final int iv_shadow = 2131231037;
    public static final int iv_share_logo = 2131231038;
    /**
     * iv_star_1 through iv_star_5 are consecutive at 2131231039 to 2131231043. For example,
     * iv_star_4 minus iv_star_1 is 3.
     */
    public static final int iv_star_1 = 2131231039;
    public static final int iv_star_2 = 2131231040;
    public static final int iv_star_3 = 2131231041;
    public static final int iv_star_4 = 2131231042;
    public static final int iv_star_5 = 2131231043;
    public static final int labeled = 2131231047;
    public static final int largeLabel = 2131231048;
    public static final int layout_aspect_ratio = 2131231049;
    public static final int layout_rotate_wheel = 2131231050;
    public static final int layout_scale_wheel = 2131231051;
    public static final int left = 2131231053;
    public static final int left_back = 2131231054;
    /**
     * line1 is 2131231056 and line3 is 2131231057. The values differ by one while the suffixes
     * differ by two, so a suffix here is a name only and not an offset.
     */
    public static final int line1 = 2131231056;
    public static final int line3 = 2131231057;
    public static final int listMode = 2131231058;
    public static final int list_item = 2131231059;
    public static final int ll_bingo_sweet = 2131231060;
    public static final int ll_check = 2131231061;
    public static final int ll_root = 2131231062;
    public static final int load_more_load_end_view = 2131231064;
    public static final int load_more_load_fail_view = 2131231065;
    public static final int load_more_loading_view = 2131231066;
    public static final int loading = 2131231067;
    public static final int loading_progress = 2131231068;
    public static final int loading_text = 2131231069;
    public static final int loading_view = 2131231070;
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
    public static final int notification_background = 2131231094;
    public static final int notification_main_column = 2131231095;
    public static final int notification_main_column_container = 2131231096;
    public static final int numIndicator = 2131231097;
    public static final int numIndicatorInside = 2131231098;
    public static final int off = 2131231099;
    public static final int on = 2131231100;
    /**
     * options1 through options3 are consecutive at 2131231102 to 2131231104. optionspicker follows
     * at 2131231105, because the letter p sorts after the digits.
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
    public static final int preview_image = 2131231126;
    public static final int preview_pager = 2131231127;
    public static final int progress_circular = 2131231128;
    public static final int progress_horizontal = 2131231129;
    public static final int radio = 2131231130;
    /**
     * The value jumps by 26, from radio at 2131231130 to recyclerView at 2131231156. This is the
     * widest gap in the table, and the 25 numbers between have no name here.
     */
    public static final int recyclerView = 2131231156;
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
    public static final int scale_scroll_wheel = 2131231175;
    public static final int screen = 2131231176;
    public static final int scroll = 2131231177;
    public static final int scrollIndicatorDown = 2131231178;
    public static final int scrollIndicatorUp = 2131231179;
    public static final int scrollView = 2131231180;
    public static final int scrollable = 2131231181;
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
     * Another gap: selected is 2131231196 and shortcut is 2131231210, leaving thirteen unnamed
     * values between them.
     */
    public static final int shortcut = 2131231210;
    public static final int showCustom = 2131231211;
    public static final int showHome = 2131231212;
    public static final int showTitle = 2131231213;
    public static final int smallLabel = 2131231214;
    public static final int snackbar_action = 2131231216;
    public static final int snackbar_text = 2131231217;
    public static final int snap = 2131231218;
    public static final int space_left = 2131231221;
    public static final int space_top = 2131231222;
    public static final int spacer = 2131231223;
    public static final int split_action_bar = 2131231224;
    public static final int spread = 2131231225;
    public static final int spread_inside = 2131231226;
    public static final int src_atop = 2131231227;
    public static final int src_in = 2131231228;
    public static final int src_over = 2131231229;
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
    public static final int tabMode = 2131231245;
    /**
     * The tag_ constants run consecutively from 2131231247 to 2131231254. They share one numbering
     * with every other constant, so none of them equals any constant above or below.
     */
    public static final int tag_accessibility_actions = 2131231247;
    public static final int tag_accessibility_clickable_spans = 2131231248;
    public static final int tag_accessibility_heading = 2131231249;
    public static final int tag_accessibility_pane_title = 2131231250;
    public static final int tag_screen_reader_focusable = 2131231251;
    public static final int tag_transition_group = 2131231252;
    public static final int tag_unhandled_key_event_manager = 2131231253;
    public static final int tag_unhandled_key_listeners = 2131231254;
    public static final int text = 2131231255;
    public static final int text2 = 2131231256;
    public static final int textSpacerNoButtons = 2131231257;
    public static final int textSpacerNoTitle = 2131231258;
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
    public static final int titleView = 2131231270;
    public static final int title_template = 2131231274;
    public static final int title_view = 2131231276;
    public static final int toolbar = 2131231278;
    public static final int toolbar_title = 2131231280;
    public static final int top = 2131231281;
    public static final int topPanel = 2131231282;
    public static final int touch_outside = 2131231283;
    public static final int transition_current_scene = 2131231284;
    public static final int transition_layout_save = 2131231285;
    public static final int transition_position = 2131231286;
    public static final int transition_scene_layoutid_cache = 2131231287;
    public static final int transition_transform = 2131231288;
    public static final int tvTitle = 2131231289;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop (2131231290 to 2131231292) come before tv_baby_name
     * because uppercase letters sort before lowercase. The step from tv_Stop to tv_baby_name is
     * nine.
     */
    public static final int tv_PlayPause = 2131231290;
    public static final int tv_Quit = 2131231291;
    public static final int tv_Stop = 2131231292;
    public static final int tv_baby_name = 2131231301;
    public static final int tv_bingo_count = 2131231302;
    public static final int tv_bingo_count_title = 2131231303;
    public static final int tv_bingo_sweet = 2131231304;
    public static final int tv_bottom_navigation_tab_class = 2131231308;
    public static final int tv_bottom_navigation_tab_home = 2131231309;
    public static final int tv_bottom_navigation_tab_mine = 2131231310;
    public static final int tv_class_package_title = 2131231321;
    public static final int tv_class_progress = 2131231324;
    public static final int tv_class_title = 2131231326;
    public static final int tv_comment = 2131231328;
    public static final int tv_content = 2131231329;
    public static final int tv_count = 2131231330;
    /**
     * tv_dialog_message at 2131231336 is followed directly by tv_dialog_message_1 to
     * tv_dialog_message_3 at 2131231337 to 2131231339. Within this run, value minus
     * tv_dialog_message equals the suffix.
     */
    public static final int tv_dialog_message = 2131231336;
    public static final int tv_dialog_message_1 = 2131231337;
    public static final int tv_dialog_message_2 = 2131231338;
    public static final int tv_dialog_message_3 = 2131231339;
    public static final int tv_dialog_title = 2131231340;
    public static final int tv_duration = 2131231341;
    public static final int tv_empty = 2131231345;
    public static final int tv_folder_name = 2131231346;
    public static final int tv_img_num = 2131231348;
    public static final int tv_isGif = 2131231349;
    public static final int tv_lesson_progress = 2131231351;
    public static final int tv_lesson_progress_title = 2131231352;
    public static final int tv_lesson_time = 2131231355;
    public static final int tv_lesson_time_title = 2131231356;
    public static final int tv_lesson_title = 2131231357;
    public static final int tv_lesson_title_name = 2131231358;
    public static final int tv_level = 2131231359;
    public static final int tv_load_more = 2131231360;
    public static final int tv_long_chart = 2131231361;
    public static final int tv_musicStatus = 2131231365;
    public static final int tv_musicTime = 2131231366;
    public static final int tv_musicTotal = 2131231367;
    public static final int tv_ok = 2131231369;
    public static final int tv_open_class_title = 2131231370;
    /**
     * The value jumps by 12, from tv_open_class_title at 2131231370 to tv_play_progress at
     * 2131231382.
     */
    public static final int tv_play_progress = 2131231382;
    public static final int tv_price = 2131231384;
    public static final int tv_prompt = 2131231385;
    public static final int tv_report_title = 2131231386;
    public static final int tv_schedule_title = 2131231389;
    public static final int tv_scheduled = 2131231390;
    public static final int tv_share_bingo_count = 2131231392;
    public static final int tv_share_slogan = 2131231393;
    public static final int tv_show_details = 2131231394;
    public static final int tv_sign = 2131231395;
    public static final int tv_small_video_title = 2131231398;
    public static final int tv_student_comment = 2131231403;
    public static final int tv_student_comment_count = 2131231404;
    public static final int tv_student_comment_title = 2131231405;
    public static final int tv_student_favourable_comment_percentage = 2131231406;
    public static final int tv_student_no_comment = 2131231407;
    /**
     * tv_subtitle at 2131231409 and tv_subtitle_1 to tv_subtitle_3 at 2131231410 to 2131231412
     * follow the same pattern as the tv_dialog_message run: value minus tv_subtitle equals the
     * suffix.
     */
    public static final int tv_subtitle = 2131231409;
    public static final int tv_subtitle_1 = 2131231410;
    public static final int tv_subtitle_2 = 2131231411;
    public static final int tv_subtitle_3 = 2131231412;
    public static final int tv_teacher_comment = 2131231414;
    public static final int tv_teacher_comment_title = 2131231415;
    public static final int tv_teacher_name = 2131231417;
    public static final int tv_teacher_no_comment = 2131231418;
    public static final int tv_text = 2131231420;
    public static final int tv_time = 2131231421;
    public static final int tv_tip = 2131231422;
    public static final int tv_title = 2131231423;
    public static final int tv_title_camera = 2131231424;
    public static final int tv_total_study_class = 2131231426;
    public static final int tv_total_study_time = 2131231427;
    public static final int tv_unread_count = 2131231428;
    public static final int tv_update_log = 2131231429;
    public static final int tv_user_name = 2131231431;
    public static final int tv_version_name = 2131231433;
    public static final int ucrop = 2131231435;
    public static final int ucrop_frame = 2131231436;
    public static final int ucrop_mulit_photobox = 2131231437;
    public static final int ucrop_photobox = 2131231438;
    public static final int unchecked = 2131231439;
    public static final int uniform = 2131231440;
    public static final int unlabeled = 2131231441;
    public static final int up = 2131231442;
    public static final int useLogo = 2131231443;
    public static final int video_view = 2131231446;
    /**
     * view1 through view4 are consecutive at 2131231448 to 2131231451. view_comment_1 through
     * view_comment_3 follow, at 2131231453 to 2131231455, after a step of two.
     */
    public static final int view1 = 2131231448;
    public static final int view2 = 2131231449;
    public static final int view3 = 2131231450;
    public static final int view4 = 2131231451;
    /**
     * The digits in view1 sort before the underscore, so every view followed by a digit comes
     * before every view_ name.
     */
    public static final int view_comment_1 = 2131231453;
    public static final int view_comment_2 = 2131231454;
    public static final int view_comment_3 = 2131231455;
    public static final int view_line = 2131231456;
    public static final int view_line_1 = 2131231457;
    public static final int view_line_2 = 2131231458;
    public static final int view_offset_helper = 2131231459;
    public static final int view_overlay = 2131231460;
    public static final int visible = 2131231463;
    public static final int web_parent_layout_id = 2131231464;
    public static final int withText = 2131231466;
    public static final int wrap = 2131231467;
    public static final int wrap_content = 2131231468;
    public static final int wrapper_controls = 2131231469;
    public static final int wrapper_reset_rotate = 2131231470;
    public static final int wrapper_rotate_by_angle = 2131231471;
    public static final int wrapper_states = 2131231472;
    /**
     * Highest value in the table. The 531 constants lie between 2131230720 and 2131231473, a span
     * of 754 numbers, so 223 of those numbers have no name here. These values sit close to
     * Integer.MAX_VALUE (2147483647), leaving only 16252174 of headroom. Adding a larger offset to
     * year in int arithmetic wraps to a negative number.
     */
    public static final int year = 2131231473;
}
