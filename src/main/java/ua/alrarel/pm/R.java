package ua.alrarel.pm;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int shake = 0x7f020030;
  }


  public static final class color {
    private color() {}

    public static int accuracy_map = 0x7f05001b;

    public static int accuracy_point = 0x7f05001c;

    public static int air = 0x7f05001d;

    public static int air_legend = 0x7f05001e;

    public static int air_quality_0_50 = 0x7f05001f;

    public static int air_quality_101_150 = 0x7f050020;

    public static int air_quality_151_200 = 0x7f050021;

    public static int air_quality_201_300 = 0x7f050022;

    public static int air_quality_301_500 = 0x7f050023;

    public static int air_quality_51_100 = 0x7f050024;

    public static int artillery = 0x7f050027;

    public static int background_selector = 0x7f05002c;

    public static int background_selector_2 = 0x7f05002d;

    public static int black = 0x7f05002e;

    public static int black_transparent_68 = 0x7f05002f;

    public static int black_transparent_85 = 0x7f050030;

    public static int checkbox_gray = 0x7f050043;

    public static int chemical = 0x7f050044;

    public static int chemical_legend = 0x7f050045;

    public static int dark = 0x7f050065;

    public static int dark_additional = 0x7f050066;

    public static int google_button_text = 0x7f050095;

    public static int gray = 0x7f050096;

    public static int gray_light = 0x7f050097;

    public static int green = 0x7f050098;

    public static int link = 0x7f05009b;

    public static int nuclear = 0x7f05032a;

    public static int nuclear_legend = 0x7f05032b;

    public static int primary = 0x7f05033d;

    public static int primary_variant = 0x7f050346;

    public static int red = 0x7f05049e;

    public static int secondary = 0x7f0504a1;

    public static int secondary_variant = 0x7f0504a6;

    public static int switch_normal = 0x7f0504a7;

    public static int transparent_100 = 0x7f0504b0;

    public static int unknown = 0x7f0504b1;

    public static int urban_fight = 0x7f0504b2;

    public static int urban_fight_legend = 0x7f0504b3;

    public static int white = 0x7f0504b6;

    public static int white_additional = 0x7f0504b7;

    public static int white_transparent_20 = 0x7f0504b8;

    public static int white_transparent_40 = 0x7f0504b9;

    public static int white_transparent_50 = 0x7f0504ba;

    public static int white_transparent_58 = 0x7f0504bb;

    public static int white_transparent_90 = 0x7f0504bc;

    public static int yellow = 0x7f0504bd;
  }

  public static final class dimen {
    private dimen() {}

    public static int sizeS10 = 0x7f060334;

    public static int sizeS11 = 0x7f060335;

    public static int sizeS12 = 0x7f060336;

    public static int sizeS14 = 0x7f060337;

    public static int sizeS16 = 0x7f060338;

    public static int sizeS21 = 0x7f060339;

    public static int sizeS22 = 0x7f06033a;

    public static int sizeS23 = 0x7f06033b;

    public static int sizeS24 = 0x7f06033c;

    public static int sizeS27 = 0x7f06033d;

    public static int sizeS31 = 0x7f06033e;

    public static int sizeS35 = 0x7f06033f;

    public static int sizeS44 = 0x7f060340;

    public static int sizeS56 = 0x7f060341;

    public static int sizeS75 = 0x7f060342;

    public static int sizeX0 = 0x7f060343;

    public static int sizeX1 = 0x7f060344;

    public static int sizeX10 = 0x7f060345;

    public static int sizeX100 = 0x7f060346;

    public static int sizeX11 = 0x7f060347;

    public static int sizeX12 = 0x7f060348;

    public static int sizeX13 = 0x7f060349;

    public static int sizeX14 = 0x7f06034a;

    public static int sizeX16 = 0x7f06034b;

    public static int sizeX18 = 0x7f06034c;

    public static int sizeX1m5 = 0x7f06034d;

    public static int sizeX2 = 0x7f06034e;

    public static int sizeX20 = 0x7f06034f;

    public static int sizeX24 = 0x7f060350;

    public static int sizeX25 = 0x7f060351;

    public static int sizeX28 = 0x7f060352;

    public static int sizeX29 = 0x7f060353;

    public static int sizeX3 = 0x7f060354;

    public static int sizeX30 = 0x7f060355;

    public static int sizeX32 = 0x7f060356;

    public static int sizeX36 = 0x7f060357;

    public static int sizeX4 = 0x7f060358;

    public static int sizeX40 = 0x7f060359;

    public static int sizeX44 = 0x7f06035a;

    public static int sizeX45 = 0x7f06035b;

    public static int sizeX48 = 0x7f06035c;

    public static int sizeX5 = 0x7f06035d;

    public static int sizeX50 = 0x7f06035e;

    public static int sizeX52 = 0x7f06035f;

    public static int sizeX55 = 0x7f060360;

    public static int sizeX58 = 0x7f060361;

    public static int sizeX6 = 0x7f060362;

    public static int sizeX60 = 0x7f060363;

    public static int sizeX64 = 0x7f060364;

    public static int sizeX67 = 0x7f060365;

    public static int sizeX7 = 0x7f060366;

    public static int sizeX70 = 0x7f060367;

    public static int sizeX74 = 0x7f060368;

    public static int sizeX8 = 0x7f060369;

    public static int sizeX82 = 0x7f06036a;

    public static int sizeX87 = 0x7f06036b;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_dark_14 = 0x7f07007b;

    public static int background_gray_light_16 = 0x7f07007c;

    public static int background_gray_light_20 = 0x7f07007d;

    public static int background_gray_light_top_16 = 0x7f07007e;

    public static int background_white_12 = 0x7f07007f;

    public static int background_white_16 = 0x7f070080;

    public static int background_white_20 = 0x7f070081;

    public static int background_white_8 = 0x7f070082;

    public static int background_white_bottom_16 = 0x7f070083;

    public static int background_white_top_16 = 0x7f070084;

    public static int background_white_top_24 = 0x7f070085;

    public static int check_box_tint = 0x7f07008e;

    public static int checkbox_selector = 0x7f07008f;

    public static int circle_shape_dark = 0x7f070090;

    public static int circle_shape_gray_light = 0x7f070091;

    public static int circle_shape_white = 0x7f070092;

    public static int circle_shape_white_pressed = 0x7f070093;

    public static int circle_shape_yellow = 0x7f070094;

    public static int circle_shape_yellow_pressed = 0x7f070095;

    public static int circle_shape_yellow_selected = 0x7f070096;

    public static int color_cursor = 0x7f070097;

    public static int dialog_background_transition = 0x7f0700c7;

    public static int dialog_background_transition_reverse = 0x7f0700c8;

    public static int dialog_background_transition_selected = 0x7f0700c9;

    public static int dialog_background_transition_transparent = 0x7f0700ca;

    public static int dialog_background_transition_unselected = 0x7f0700cb;

    public static int gradient_account = 0x7f0700ce;

    public static int ic_account_24 = 0x7f0700cf;

    public static int ic_add_dark_24 = 0x7f0700d0;

    public static int ic_add_plus_50 = 0x7f0700d1;

    public static int ic_arrow_down = 0x7f0700d3;

    public static int ic_arrow_drop_down = 0x7f0700d4;

    public static int ic_baseline_add_24 = 0x7f0700d5;

    public static int ic_baseline_add_circle_white_24 = 0x7f0700d6;

    public static int ic_baseline_error_red_24 = 0x7f0700d7;

    public static int ic_baseline_location_on_24 = 0x7f0700d8;

    public static int ic_baseline_logout_24 = 0x7f0700d9;

    public static int ic_baseline_more_vert_24 = 0x7f0700da;

    public static int ic_baseline_playlist_add_check_24 = 0x7f0700db;

    public static int ic_baseline_search_24 = 0x7f0700dc;

    public static int ic_battery_0_9_24 = 0x7f0700dd;

    public static int ic_battery_10_19_24 = 0x7f0700de;

    public static int ic_battery_20_30_24 = 0x7f0700df;

    public static int ic_battery_31_44_24 = 0x7f0700e0;

    public static int ic_battery_45_55_24 = 0x7f0700e1;

    public static int ic_battery_56_79_24 = 0x7f0700e2;

    public static int ic_battery_80_90_24 = 0x7f0700e3;

    public static int ic_battery_91_100_24 = 0x7f0700e4;

    public static int ic_calendar_gray_16 = 0x7f0700e5;

    public static int ic_call_24 = 0x7f0700e6;

    public static int ic_camera_dark_24 = 0x7f0700ed;

    public static int ic_camera_white_24 = 0x7f0700ee;

    public static int ic_check_box_checked = 0x7f0700ef;

    public static int ic_check_box_enabled = 0x7f0700f0;

    public static int ic_clear_text_black_24 = 0x7f0700f2;

    public static int ic_close_white_24 = 0x7f0700f4;

    public static int ic_danger_24 = 0x7f0700f5;

    public static int ic_done_circle_white_24 = 0x7f0700f6;

    public static int ic_done_dark_18 = 0x7f0700f7;

    public static int ic_dots_dark_24 = 0x7f0700f8;

    public static int ic_drop_down_24 = 0x7f0700f9;

    public static int ic_edit = 0x7f0700fa;

    public static int ic_edit_dot_gray_light_24 = 0x7f0700fb;

    public static int ic_edit_map_dark_24 = 0x7f0700fc;

    public static int ic_edit_pencil_24 = 0x7f0700fd;

    public static int ic_email_24 = 0x7f0700fe;

    public static int ic_facebook_24 = 0x7f0700ff;

    public static int ic_faq_up_arrow_gray_light_24 = 0x7f070100;

    public static int ic_gallery_dark_24 = 0x7f070101;

    public static int ic_google_logo_24 = 0x7f070102;

    public static int ic_humidity_gray_16 = 0x7f070103;

    public static int ic_info_24 = 0x7f070104;

    public static int ic_info_question_24 = 0x7f070105;

    public static int ic_info_tips_24 = 0x7f070106;

    public static int ic_instagram_24 = 0x7f070107;

    public static int ic_language_24 = 0x7f070109;

    public static int ic_layers_24 = 0x7f07010a;

    public static int ic_location_gray_16 = 0x7f07010b;

    public static int ic_logo_alrarel = 0x7f07010c;

    public static int ic_logo_white = 0x7f07010d;

    public static int ic_map_24 = 0x7f070111;

    public static int ic_map_change_24 = 0x7f070112;

    public static int ic_map_marker = 0x7f070113;

    public static int ic_map_marker_circle_56 = 0x7f070114;

    public static int ic_map_marker_mask = 0x7f070115;

    public static int ic_my_location_24 = 0x7f07011a;

    public static int ic_notification_24 = 0x7f07011b;

    public static int ic_place_danger = 0x7f07011c;

    public static int ic_place_default = 0x7f07011d;

    public static int ic_place_default_24 = 0x7f07011e;

    public static int ic_place_default_danger = 0x7f07011f;

    public static int ic_place_default_danger_24 = 0x7f070120;

    public static int ic_place_events_off = 0x7f070121;

    public static int ic_place_events_on = 0x7f070122;

    public static int ic_place_home = 0x7f070123;

    public static int ic_place_home_24 = 0x7f070124;

    public static int ic_place_home_danger = 0x7f070125;

    public static int ic_place_home_danger_24 = 0x7f070126;

    public static int ic_place_marker = 0x7f070127;

    public static int ic_place_school = 0x7f070128;

    public static int ic_place_school_24 = 0x7f070129;

    public static int ic_place_school_danger = 0x7f07012a;

    public static int ic_place_school_danger_24 = 0x7f07012b;

    public static int ic_place_work = 0x7f07012c;

    public static int ic_place_work_24 = 0x7f07012d;

    public static int ic_place_work_danger = 0x7f07012e;

    public static int ic_place_work_danger_24 = 0x7f07012f;

    public static int ic_plan_24 = 0x7f070130;

    public static int ic_plus_white_18 = 0x7f070131;

    public static int ic_policy_24 = 0x7f070132;

    public static int ic_profile_24 = 0x7f070133;

    public static int ic_profile_2_24 = 0x7f070134;

    public static int ic_profile_40 = 0x7f070135;

    public static int ic_protection_24 = 0x7f070136;

    public static int ic_remove_dark_white_24 = 0x7f070137;

    public static int ic_road_24 = 0x7f070138;

    public static int ic_round_add_circle_white_24 = 0x7f070139;

    public static int ic_round_arrow_forward_ios_24 = 0x7f07013a;

    public static int ic_round_arrow_white_ios_24 = 0x7f07013b;

    public static int ic_round_close_dark_24 = 0x7f07013c;

    public static int ic_round_dialog_close_dark_24 = 0x7f07013d;

    public static int ic_round_done_white_24 = 0x7f07013e;

    public static int ic_round_edit_dark_24 = 0x7f07013f;

    public static int ic_round_edit_white_24 = 0x7f070140;

    public static int ic_round_keyboard_arrow_down_gray_24 = 0x7f070141;

    public static int ic_round_keyboard_arrow_up_gray_24 = 0x7f070142;

    public static int ic_round_keyboard_backspace_24 = 0x7f070143;

    public static int ic_round_keyboard_backspace_dark_24 = 0x7f070144;

    public static int ic_round_keyboard_backspace_white_24 = 0x7f070145;

    public static int ic_save_dark_24 = 0x7f070146;

    public static int ic_seek_bar_thumb = 0x7f070148;

    public static int ic_settings = 0x7f070149;

    public static int ic_sos_white_24 = 0x7f07014a;

    public static int ic_tariff_24 = 0x7f07014b;

    public static int ic_temperature_gray_16 = 0x7f07014c;

    public static int ic_trash_24 = 0x7f07014d;

    public static int ic_trash_dark_24 = 0x7f07014e;

    public static int ic_wind_gray_16 = 0x7f07014f;

    public static int image_acquaintance_bg_1 = 0x7f070150;

    public static int image_acquaintance_bg_2 = 0x7f070151;

    public static int image_acquaintance_bg_3 = 0x7f070152;

    public static int image_acquaintance_bg_4 = 0x7f070153;

    public static int image_acquaintance_bg_5 = 0x7f070154;

    public static int image_background_tariff = 0x7f070155;

    public static int image_contacts_settings = 0x7f070156;

    public static int image_hand_ok = 0x7f070157;

    public static int image_tariff_slide_1 = 0x7f070158;

    public static int image_tariff_slide_2 = 0x7f070159;

    public static int image_tariff_slide_3 = 0x7f07015a;

    public static int image_tariff_slide_4 = 0x7f07015b;

    public static int legend_air_bg = 0x7f07015c;

    public static int legend_chemical_bg = 0x7f07015d;

    public static int legend_nuclear_bg = 0x7f07015e;

    public static int legend_urban_fight_bg = 0x7f07015f;

    public static int alrarel_symbol = 0x7f070160;

    public static int lock_screen_bg = 0x7f070161;

    public static int map_marker_icon = 0x7f07016d;

    public static int map_type_hybrid = 0x7f07016e;

    public static int map_type_hybrid_selected = 0x7f07016f;

    public static int map_type_street = 0x7f070170;

    public static int map_type_street_selected = 0x7f070171;

    public static int map_type_traffic = 0x7f070172;

    public static int map_type_traffic_selected = 0x7f070173;

    public static int placeholder = 0x7f0701ba;

    public static int presence_offline = 0x7f0701be;

    public static int presence_online = 0x7f0701bf;

    public static int presence_recently = 0x7f0701c0;

    public static int presence_unknown = 0x7f0701c1;

    public static int progress_seek_bar = 0x7f0701c2;

    public static int selector_bottom_nav = 0x7f0701c7;

    public static int selector_dark_16_gray = 0x7f0701c8;

    public static int selector_dark_32_gray = 0x7f0701c9;

    public static int selector_gray_light = 0x7f0701ca;

    public static int selector_red_16_gray = 0x7f0701cb;

    public static int selector_red_16_stroke2 = 0x7f0701cc;

    public static int selector_red_32_gray = 0x7f0701cd;

    public static int selector_red_32_stroke2 = 0x7f0701ce;

    public static int selector_red_8_gray = 0x7f0701cf;

    public static int selector_shape_white = 0x7f0701d0;

    public static int selector_shape_yellow = 0x7f0701d1;

    public static int selector_transparent100_87_gray = 0x7f0701d2;

    public static int selector_transparent100_87_white = 0x7f0701d3;

    public static int selector_transparent20_16_gray = 0x7f0701d4;

    public static int selector_transparent40_16_gray = 0x7f0701d5;

    public static int selector_transparent58_32_gray = 0x7f0701d6;

    public static int selector_white = 0x7f0701d7;

    public static int selector_white_16 = 0x7f0701d8;

    public static int selector_white_16_gray = 0x7f0701d9;

    public static int selector_white_16_stroke1 = 0x7f0701da;

    public static int selector_white_16_stroke2 = 0x7f0701db;

    public static int selector_white_32 = 0x7f0701dc;

    public static int selector_white_32_stroke1 = 0x7f0701dd;

    public static int selector_white_32_stroke2 = 0x7f0701de;

    public static int selector_white_8_gray = 0x7f0701df;

    public static int selector_white_bottom16 = 0x7f0701e0;

    public static int selector_white_gray = 0x7f0701e1;

    public static int selector_white_top16 = 0x7f0701e2;

    public static int shape_splash_bg = 0x7f0701e3;

    public static int thumb_seek_bar = 0x7f0701fd;

    public static int view_badge = 0x7f070200;
  }

  public static final class font {
    private font() {}

    public static int inter_black = 0x7f080000;

    public static int inter_bold = 0x7f080001;

    public static int inter_extra_bold = 0x7f080002;

    public static int inter_extra_light = 0x7f080003;

    public static int inter_light = 0x7f080004;

    public static int inter_medium = 0x7f080005;

    public static int inter_regular = 0x7f080006;

    public static int inter_semi_bold = 0x7f080007;

    public static int inter_thin = 0x7f080008;
  }

  public static final class id {
    private id() {}

    public static int action_change_tariff_step_1_to_change_tariff_step_2 = 0x7f09003b;

    public static int action_create_place_step_1_to_create_place_step_2 = 0x7f09003e;

    public static int action_create_place_step_2_to_create_place_step_3 = 0x7f09003f;

    public static int action_registration_step_1_to_registration_step_2 = 0x7f090047;

    public static int action_registration_step_2_to_registration_step_3 = 0x7f090048;

    public static int action_sos_step_1_to_sos_send = 0x7f090049;

    public static int action_sos_step_1_to_sos_step_2 = 0x7f09004a;

    public static int anim_btn_add = 0x7f090059;

    public static int anim_btn_place = 0x7f09005a;

    public static int appbar = 0x7f09005f;

    public static int autocomplete_fragment = 0x7f090067;

    public static int autocomplete_response_content = 0x7f090068;

    public static int border = 0x7f090070;

    public static int border_info = 0x7f090071;

    public static int border_personal = 0x7f090072;

    public static int btnAdmin = 0x7f09007e;

    public static int btnChild = 0x7f09007f;

    public static int btn_account = 0x7f090080;

    public static int btn_add_contacts = 0x7f090081;

    public static int btn_add_to_group = 0x7f090082;

    public static int btn_air_alert_map = 0x7f090083;

    public static int btn_air_quality = 0x7f090084;

    public static int btn_back = 0x7f090085;

    public static int btn_background_mode = 0x7f090086;

    public static int btn_battery_settings = 0x7f090087;

    public static int btn_begin = 0x7f090088;

    public static int btn_bell = 0x7f090089;

    public static int btn_camera = 0x7f09008a;

    public static int btn_cancel = 0x7f09008b;

    public static int btn_change = 0x7f09008c;

    public static int btn_close = 0x7f09008d;

    public static int btn_contacts = 0x7f09008e;

    public static int btn_create = 0x7f09008f;

    public static int btn_dangerous = 0x7f090090;

    public static int btn_delete = 0x7f090091;

    public static int btn_done = 0x7f090092;

    public static int btn_edit = 0x7f090093;

    public static int btn_email = 0x7f090094;

    public static int btn_en = 0x7f090095;

    public static int btn_expandable_group = 0x7f090096;

    public static int btn_facebook = 0x7f090097;

    public static int btn_first_number = 0x7f090098;

    public static int btn_foreground = 0x7f090099;

    public static int btn_gallery = 0x7f09009a;

    public static int btn_geo_settings = 0x7f09009b;

    public static int btn_get_permissions = 0x7f09009c;

    public static int btn_google = 0x7f09009d;

    public static int btn_group = 0x7f09009e;

    public static int btn_help_create_place = 0x7f09009f;

    public static int btn_in = 0x7f0900a0;

    public static int btn_info = 0x7f0900a1;

    public static int btn_instagram = 0x7f0900a2;

    public static int btn_invite = 0x7f0900a3;

    public static int btn_language = 0x7f0900a4;

    public static int btn_legend = 0x7f0900a5;

    public static int btn_location_request = 0x7f0900a6;

    public static int btn_lock = 0x7f0900a7;

    public static int btn_log_out = 0x7f0900a8;

    public static int btn_map_hybrid = 0x7f0900a9;

    public static int btn_map_layers = 0x7f0900aa;

    public static int btn_map_street = 0x7f0900ab;

    public static int btn_map_traffic = 0x7f0900ac;

    public static int btn_my_location = 0x7f0900ad;

    public static int btn_next = 0x7f0900ae;

    public static int btn_notification = 0x7f0900af;

    public static int btn_notification_settings = 0x7f0900b0;

    public static int btn_other_alert_map = 0x7f0900b1;

    public static int btn_out = 0x7f0900b2;

    public static int btn_personal = 0x7f0900b3;

    public static int btn_photo = 0x7f0900b4;

    public static int btn_place = 0x7f0900b5;

    public static int btn_policy = 0x7f0900b6;

    public static int btn_profile = 0x7f0900b7;

    public static int btn_question = 0x7f0900b8;

    public static int btn_read_all = 0x7f0900b9;

    public static int btn_remove = 0x7f0900ba;

    public static int btn_road = 0x7f0900bb;

    public static int btn_save = 0x7f0900bc;

    public static int btn_second_number = 0x7f0900bd;

    public static int btn_security = 0x7f0900be;

    public static int btn_settings = 0x7f0900bf;

    public static int btn_siren = 0x7f0900c0;

    public static int btn_skip = 0x7f0900c1;

    public static int btn_sos = 0x7f0900c2;

    public static int btn_terms = 0x7f0900c3;

    public static int btn_tips = 0x7f0900c4;

    public static int btn_uk = 0x7f0900c5;

    public static int btn_unlock = 0x7f0900c6;

    public static int btn_version = 0x7f0900c7;

    public static int btn_wipe = 0x7f0900c8;

    public static int btn_your_plan = 0x7f0900c9;

    public static int cardView = 0x7f0900d0;

    public static int change_tariff_navigation = 0x7f0900da;

    public static int change_tariff_step_1 = 0x7f0900db;

    public static int change_tariff_step_2 = 0x7f0900dc;

    public static int check_box = 0x7f0900dd;

    public static int cl_account = 0x7f0900e2;

    public static int cl_add_to_group = 0x7f0900e3;

    public static int cl_address_date = 0x7f0900e4;

    public static int cl_air_alert_map = 0x7f0900e5;

    public static int cl_air_quality = 0x7f0900e6;

    public static int cl_back = 0x7f0900e7;

    public static int cl_battery = 0x7f0900e8;

    public static int cl_content = 0x7f0900e9;

    public static int cl_create = 0x7f0900ea;

    public static int cl_dangerous_place = 0x7f0900eb;

    public static int cl_data = 0x7f0900ec;

    public static int cl_delete_group = 0x7f0900ed;

    public static int cl_edit = 0x7f0900ee;

    public static int cl_geo = 0x7f0900ef;

    public static int cl_help = 0x7f0900f0;

    public static int cl_humidity = 0x7f0900f1;

    public static int cl_icon = 0x7f0900f2;

    public static int cl_icon_1 = 0x7f0900f3;

    public static int cl_icon_2 = 0x7f0900f4;

    public static int cl_icon_3 = 0x7f0900f5;

    public static int cl_icon_4 = 0x7f0900f6;

    public static int cl_icon_5 = 0x7f0900f7;

    public static int cl_icon_6 = 0x7f0900f8;

    public static int cl_icon_7 = 0x7f0900f9;

    public static int cl_icon_8 = 0x7f0900fa;

    public static int cl_in = 0x7f0900fb;

    public static int cl_invite = 0x7f0900fc;

    public static int cl_last_name = 0x7f0900fd;

    public static int cl_legend_air = 0x7f0900fe;

    public static int cl_legend_chemical = 0x7f0900ff;

    public static int cl_legend_military = 0x7f090100;

    public static int cl_legend_nuclear = 0x7f090101;

    public static int cl_list = 0x7f090102;

    public static int cl_main = 0x7f090103;

    public static int cl_map_type_hybrid = 0x7f090104;

    public static int cl_map_type_street = 0x7f090105;

    public static int cl_map_type_traffic = 0x7f090106;

    public static int cl_map_types = 0x7f090107;

    public static int cl_name = 0x7f090108;

    public static int cl_notification = 0x7f090109;

    public static int cl_other_alert_map = 0x7f09010a;

    public static int cl_out = 0x7f09010b;

    public static int cl_ozone = 0x7f09010c;

    public static int cl_phone = 0x7f09010d;

    public static int cl_pm = 0x7f09010e;

    public static int cl_progress = 0x7f09010f;

    public static int cl_root = 0x7f090110;

    public static int cl_settings = 0x7f090111;

    public static int cl_temperature = 0x7f090112;

    public static int cl_text_input = 0x7f090113;

    public static int cl_top = 0x7f090114;

    public static int cl_user_images = 0x7f090115;

    public static int cl_user_info = 0x7f090116;

    public static int cl_wind = 0x7f090117;

    public static int constraintLayout = 0x7f09012d;

    public static int constraintLayout2 = 0x7f09012e;

    public static int container = 0x7f090130;

    public static int create_place_navigation = 0x7f090139;

    public static int create_place_step_1 = 0x7f09013a;

    public static int create_place_step_2 = 0x7f09013b;

    public static int create_place_step_3 = 0x7f09013c;

    public static int custom_marker_view = 0x7f090140;

    public static int cv_1 = 0x7f090142;

    public static int cv_2 = 0x7f090143;

    public static int cv_3 = 0x7f090144;

    public static int cv_4 = 0x7f090145;

    public static int cv_5 = 0x7f090146;

    public static int cv_6 = 0x7f090147;

    public static int cv_about = 0x7f090148;

    public static int cv_admin = 0x7f090149;

    public static int cv_call = 0x7f09014a;

    public static int cv_child = 0x7f09014b;

    public static int cv_code = 0x7f09014c;

    public static int cv_header = 0x7f09014d;

    public static int cv_info = 0x7f09014e;

    public static int cv_language = 0x7f09014f;

    public static int cv_legend_air = 0x7f090150;

    public static int cv_legend_chemical = 0x7f090151;

    public static int cv_legend_military = 0x7f090152;

    public static int cv_legend_nuclear = 0x7f090153;

    public static int cv_lock = 0x7f090154;

    public static int cv_name = 0x7f090155;

    public static int cv_num = 0x7f090156;

    public static int cv_phone = 0x7f090157;

    public static int cv_photo = 0x7f090158;

    public static int cv_recycler = 0x7f090159;

    public static int cv_security = 0x7f09015a;

    public static int cv_siren = 0x7f09015b;

    public static int cv_social = 0x7f09015c;

    public static int cv_tariff = 0x7f09015d;

    public static int cv_top = 0x7f09015e;

    public static int cv_wipe = 0x7f09015f;

    public static int edit = 0x7f090185;

    public static int email_btn_icon = 0x7f090189;

    public static int email_btn_text = 0x7f09018a;

    public static int et_code = 0x7f090192;

    public static int et_code_1 = 0x7f090193;

    public static int et_code_2 = 0x7f090194;

    public static int et_code_3 = 0x7f090195;

    public static int et_code_4 = 0x7f090196;

    public static int et_code_5 = 0x7f090197;

    public static int et_code_6 = 0x7f090198;

    public static int et_email = 0x7f090199;

    public static int et_input = 0x7f09019a;

    public static int et_last_name = 0x7f09019b;

    public static int et_name = 0x7f09019c;

    public static int et_num = 0x7f09019d;

    public static int et_phone = 0x7f09019e;

    public static int fb_save = 0x7f0901a3;

    public static int google_btn_icon = 0x7f0901b8;

    public static int google_btn_text = 0x7f0901b9;

    public static int guideline = 0x7f0901bf;

    public static int guideline_bottom = 0x7f0901c0;

    public static int guideline_top = 0x7f0901c1;

    public static int ic_add_to_group_arrow_right = 0x7f0901cc;

    public static int ic_background_mode_arrow_right = 0x7f0901cd;

    public static int ic_contacts_arrow_right = 0x7f0901ce;

    public static int ic_get_permissions = 0x7f0901cf;

    public static int ic_help_create_place_arrow_right = 0x7f0901d0;

    public static int ic_info_arrow_right = 0x7f0901d1;

    public static int ic_language = 0x7f0901d2;

    public static int ic_personal_arrow_right = 0x7f0901d3;

    public static int ic_question_arrow_right = 0x7f0901d4;

    public static int ic_tips_arrow_right = 0x7f0901d5;

    public static int ic_userprofile_arrow_right = 0x7f0901d6;

    public static int ic_your_plan_arrow_right = 0x7f0901d7;

    public static int icon_arrow = 0x7f0901d9;

    public static int il_code = 0x7f0901df;

    public static int il_email = 0x7f0901e0;

    public static int il_input = 0x7f0901e1;

    public static int il_last_name = 0x7f0901e2;

    public static int il_name = 0x7f0901e3;

    public static int il_num = 0x7f0901e4;

    public static int il_phone = 0x7f0901e5;

    public static int imageView = 0x7f0901e7;

    public static int iv_1 = 0x7f0901f3;

    public static int iv_2 = 0x7f0901f4;

    public static int iv_3 = 0x7f0901f5;

    public static int iv_4 = 0x7f0901f6;

    public static int iv_add_contacts = 0x7f0901f7;

    public static int iv_add_to_group = 0x7f0901f8;

    public static int iv_address = 0x7f0901f9;

    public static int iv_arrow = 0x7f0901fa;

    public static int iv_avatar = 0x7f0901fb;

    public static int iv_avatar_1 = 0x7f0901fc;

    public static int iv_avatar_2 = 0x7f0901fd;

    public static int iv_avatar_3 = 0x7f0901fe;

    public static int iv_avatar_4 = 0x7f0901ff;

    public static int iv_avatar_5 = 0x7f090200;

    public static int iv_avatar_6 = 0x7f090201;

    public static int iv_avatar_7 = 0x7f090202;

    public static int iv_back = 0x7f090203;

    public static int iv_background = 0x7f090204;

    public static int iv_background_mode = 0x7f090205;

    public static int iv_battery = 0x7f090206;

    public static int iv_camera = 0x7f090207;

    public static int iv_close = 0x7f090208;

    public static int iv_contacts = 0x7f090209;

    public static int iv_date = 0x7f09020a;

    public static int iv_delete = 0x7f09020b;

    public static int iv_done = 0x7f09020c;

    public static int iv_dots = 0x7f09020d;

    public static int iv_edit = 0x7f09020e;

    public static int iv_en = 0x7f09020f;

    public static int iv_error = 0x7f090210;

    public static int iv_error_code = 0x7f090211;

    public static int iv_error_last_name = 0x7f090212;

    public static int iv_error_name = 0x7f090213;

    public static int iv_error_phone = 0x7f090214;

    public static int iv_event = 0x7f090215;

    public static int iv_facebook = 0x7f090216;

    public static int iv_first_number = 0x7f090217;

    public static int iv_gallery = 0x7f090218;

    public static int iv_get_permissions = 0x7f090219;

    public static int iv_help_create_place = 0x7f09021a;

    public static int iv_humidity = 0x7f09021b;

    public static int iv_ico_1 = 0x7f09021c;

    public static int iv_ico_2 = 0x7f09021d;

    public static int iv_ico_3 = 0x7f09021e;

    public static int iv_ico_4 = 0x7f09021f;

    public static int iv_ico_5 = 0x7f090220;

    public static int iv_ico_6 = 0x7f090221;

    public static int iv_ico_7 = 0x7f090222;

    public static int iv_ico_8 = 0x7f090223;

    public static int iv_icon = 0x7f090224;

    public static int iv_info = 0x7f090225;

    public static int iv_instagram = 0x7f090226;

    public static int iv_language = 0x7f090227;

    public static int iv_log_out = 0x7f090228;

    public static int iv_logo = 0x7f090229;

    public static int iv_map_hybrid = 0x7f09022a;

    public static int iv_map_street = 0x7f09022b;

    public static int iv_map_traffic = 0x7f09022c;

    public static int iv_marker = 0x7f09022d;

    public static int iv_notification = 0x7f09022e;

    public static int iv_personal = 0x7f09022f;

    public static int iv_place = 0x7f090230;

    public static int iv_placeholder = 0x7f090231;

    public static int iv_policy = 0x7f090232;

    public static int iv_profile = 0x7f090233;

    public static int iv_question = 0x7f090234;

    public static int iv_remove = 0x7f090235;

    public static int iv_road = 0x7f090236;

    public static int iv_second_number = 0x7f090237;

    public static int iv_settings = 0x7f090238;

    public static int iv_small_logo = 0x7f090239;

    public static int iv_temperature = 0x7f09023a;

    public static int iv_terms = 0x7f09023b;

    public static int iv_tips = 0x7f09023c;

    public static int iv_uk = 0x7f09023d;

    public static int iv_wind = 0x7f09023e;

    public static int iv_your_plan = 0x7f09023f;

    public static int linearLayout = 0x7f09024c;

    public static int linearLayout2 = 0x7f09024d;

    public static int ll_main = 0x7f090250;

    public static int ll_name = 0x7f090251;

    public static int ll_price = 0x7f090252;

    public static int ll_role = 0x7f090253;

    public static int ll_weather = 0x7f090254;

    public static int main_container = 0x7f090259;

    public static int main_layout = 0x7f09025a;

    public static int map = 0x7f09025b;

    public static int menu = 0x7f090276;

    public static int mobile_navigation = 0x7f09027b;

    public static int nav_bottom = 0x7f09029b;

    public static int nav_host_fragment_activity_home = 0x7f09029d;

    public static int navigation_account = 0x7f09029f;

    public static int navigation_map = 0x7f0902a7;

    public static int navigation_protection = 0x7f0902a8;

    public static int nestedScrollView = 0x7f0902a9;

    public static int notification_badge = 0x7f0902b4;

    public static int pb_air_quality = 0x7f0902d6;

    public static int progressBar = 0x7f0902f0;

    public static int progress_avatar = 0x7f0902f1;

    public static int progress_bar = 0x7f0902f2;

    public static int rb_enabled = 0x7f0902f7;

    public static int read_all = 0x7f0902f8;

    public static int registration_navigation = 0x7f0902fa;

    public static int registration_step_1 = 0x7f0902fb;

    public static int registration_step_2 = 0x7f0902fc;

    public static int registration_step_3 = 0x7f0902fd;

    public static int remove = 0x7f0902fe;

    public static int remove_all = 0x7f0902ff;

    public static int rename = 0x7f090300;

    public static int rl_progress = 0x7f090309;

    public static int root = 0x7f09030a;

    public static int rv_contacts_horizontal = 0x7f09030e;

    public static int rv_contacts_list = 0x7f09030f;

    public static int rv_create_place_list = 0x7f090310;

    public static int rv_faq_list = 0x7f090311;

    public static int rv_group_list = 0x7f090312;

    public static int rv_group_users_list = 0x7f090313;

    public static int rv_notification = 0x7f090314;

    public static int rv_place_settings_list = 0x7f090315;

    public static int rv_places_list = 0x7f090316;

    public static int rv_subscription = 0x7f090317;

    public static int rv_subscription_permissions = 0x7f090318;

    public static int scrollView = 0x7f090322;

    public static int search = 0x7f090324;

    public static int seekBar = 0x7f09032f;

    public static int seek_layout = 0x7f090330;

    public static int sos_navigation = 0x7f090348;

    public static int sos_send = 0x7f090349;

    public static int sos_step_1 = 0x7f09034a;

    public static int sos_step_2 = 0x7f09034b;

    public static int surface_camera = 0x7f090365;

    public static int sw_admin = 0x7f090366;

    public static int sw_air_alert_map = 0x7f090367;

    public static int sw_air_quality = 0x7f090368;

    public static int sw_child = 0x7f090369;

    public static int sw_dangerous = 0x7f09036a;

    public static int sw_in = 0x7f09036b;

    public static int sw_lock = 0x7f09036c;

    public static int sw_other_alert_map = 0x7f09036d;

    public static int sw_out = 0x7f09036e;

    public static int sw_photo = 0x7f09036f;

    public static int sw_security = 0x7f090370;

    public static int sw_siren = 0x7f090371;

    public static int sw_wipe = 0x7f090372;

    public static int swipe_refresh = 0x7f090373;

    public static int textView = 0x7f09038a;

    public static int toolbar = 0x7f090399;

    public static int tv_abbreviation = 0x7f0903a5;

    public static int tv_abbreviation_1 = 0x7f0903a6;

    public static int tv_abbreviation_2 = 0x7f0903a7;

    public static int tv_abbreviation_3 = 0x7f0903a8;

    public static int tv_abbreviation_4 = 0x7f0903a9;

    public static int tv_abbreviation_5 = 0x7f0903aa;

    public static int tv_abbreviation_6 = 0x7f0903ab;

    public static int tv_abbreviation_7 = 0x7f0903ac;

    public static int tv_add_contacts = 0x7f0903ad;

    public static int tv_add_to_group = 0x7f0903ae;

    public static int tv_address = 0x7f0903af;

    public static int tv_admin_description = 0x7f0903b0;

    public static int tv_admin_header = 0x7f0903b1;

    public static int tv_air_alert_map_description = 0x7f0903b2;

    public static int tv_air_alert_map_header = 0x7f0903b3;

    public static int tv_air_quality_description = 0x7f0903b4;

    public static int tv_air_quality_header = 0x7f0903b5;

    public static int tv_app_mane = 0x7f0903b6;

    public static int tv_app_name = 0x7f0903b7;

    public static int tv_aqi = 0x7f0903b8;

    public static int tv_aqi_index = 0x7f0903b9;

    public static int tv_aqi_index_description = 0x7f0903ba;

    public static int tv_background_mode = 0x7f0903bb;

    public static int tv_battery = 0x7f0903bc;

    public static int tv_battery_description = 0x7f0903bd;

    public static int tv_battery_description_1 = 0x7f0903be;

    public static int tv_battery_description_2 = 0x7f0903bf;

    public static int tv_battery_title = 0x7f0903c0;

    public static int tv_call_us = 0x7f0903c1;

    public static int tv_call_us_eng = 0x7f0903c2;

    public static int tv_cancel = 0x7f0903c3;

    public static int tv_child_description = 0x7f0903c4;

    public static int tv_child_header = 0x7f0903c5;

    public static int tv_close = 0x7f0903c6;

    public static int tv_contacts = 0x7f0903c7;

    public static int tv_contacts_count = 0x7f0903c8;

    public static int tv_count = 0x7f0903c9;

    public static int tv_date = 0x7f0903ca;

    public static int tv_delete_group = 0x7f0903cb;

    public static int tv_description = 0x7f0903cc;

    public static int tv_description_1 = 0x7f0903cd;

    public static int tv_description_2 = 0x7f0903ce;

    public static int tv_description_3 = 0x7f0903cf;

    public static int tv_email_error = 0x7f0903d0;

    public static int tv_en = 0x7f0903d1;

    public static int tv_error = 0x7f0903d2;

    public static int tv_error_code = 0x7f0903d3;

    public static int tv_error_last_name = 0x7f0903d4;

    public static int tv_error_name = 0x7f0903d5;

    public static int tv_error_phone = 0x7f0903d6;

    public static int tv_expand_list_title = 0x7f0903d7;

    public static int tv_facebook = 0x7f0903d8;

    public static int tv_first_number = 0x7f0903d9;

    public static int tv_geo_description = 0x7f0903da;

    public static int tv_geo_description_1 = 0x7f0903db;

    public static int tv_geo_description_2 = 0x7f0903dc;

    public static int tv_geo_description_3 = 0x7f0903dd;

    public static int tv_geo_title = 0x7f0903de;

    public static int tv_get_permissions = 0x7f0903df;

    public static int tv_group = 0x7f0903e0;

    public static int tv_header_description = 0x7f0903e1;

    public static int tv_header_description_2 = 0x7f0903e2;

    public static int tv_header_title = 0x7f0903e3;

    public static int tv_help_create_place = 0x7f0903e4;

    public static int tv_humidity = 0x7f0903e5;

    public static int tv_in = 0x7f0903e6;

    public static int tv_info = 0x7f0903e7;

    public static int tv_instagram = 0x7f0903e8;

    public static int tv_language = 0x7f0903e9;

    public static int tv_last_name = 0x7f0903ea;

    public static int tv_last_seen_at = 0x7f0903eb;

    public static int tv_legend_air = 0x7f0903ec;

    public static int tv_legend_chemical = 0x7f0903ed;

    public static int tv_legend_military = 0x7f0903ee;

    public static int tv_legend_nuclear = 0x7f0903ef;

    public static int tv_licence_policy = 0x7f0903f0;

    public static int tv_location_address = 0x7f0903f1;

    public static int tv_location_permission = 0x7f0903f2;

    public static int tv_lock_description = 0x7f0903f3;

    public static int tv_lock_error = 0x7f0903f4;

    public static int tv_lock_error_2 = 0x7f0903f5;

    public static int tv_lock_error_3 = 0x7f0903f6;

    public static int tv_lock_error_title = 0x7f0903f7;

    public static int tv_lock_title = 0x7f0903f8;

    public static int tv_log_out = 0x7f0903f9;

    public static int tv_map_hybrid = 0x7f0903fa;

    public static int tv_map_street = 0x7f0903fb;

    public static int tv_map_traffic = 0x7f0903fc;

    public static int tv_mark_like_dangerous = 0x7f0903fd;

    public static int tv_max = 0x7f0903fe;

    public static int tv_min = 0x7f0903ff;

    public static int tv_name = 0x7f090400;

    public static int tv_no_notification_left = 0x7f090401;

    public static int tv_notification_description = 0x7f090402;

    public static int tv_notification_description_1 = 0x7f090403;

    public static int tv_notification_description_2 = 0x7f090404;

    public static int tv_notification_title = 0x7f090405;

    public static int tv_other_alert_map_description = 0x7f090406;

    public static int tv_other_alert_map_header = 0x7f090407;

    public static int tv_out = 0x7f090408;

    public static int tv_ozone_description = 0x7f090409;

    public static int tv_ozone_index = 0x7f09040a;

    public static int tv_ozone_index_description = 0x7f09040b;

    public static int tv_ozone_title = 0x7f09040c;

    public static int tv_personal = 0x7f09040d;

    public static int tv_phone = 0x7f09040e;

    public static int tv_photo_description = 0x7f09040f;

    public static int tv_photo_error = 0x7f090410;

    public static int tv_photo_error_2 = 0x7f090411;

    public static int tv_photo_error_3 = 0x7f090412;

    public static int tv_photo_error_4 = 0x7f090413;

    public static int tv_photo_error_title = 0x7f090414;

    public static int tv_photo_title = 0x7f090415;

    public static int tv_pm_description = 0x7f090416;

    public static int tv_pm_index = 0x7f090417;

    public static int tv_pm_index_description = 0x7f090418;

    public static int tv_pm_title = 0x7f090419;

    public static int tv_policy = 0x7f09041a;

    public static int tv_price = 0x7f09041b;

    public static int tv_profile = 0x7f09041c;

    public static int tv_progress = 0x7f09041d;

    public static int tv_question = 0x7f09041e;

    public static int tv_read_all = 0x7f09041f;

    public static int tv_resend = 0x7f090420;

    public static int tv_road = 0x7f090421;

    public static int tv_role = 0x7f090422;

    public static int tv_second_number = 0x7f090423;

    public static int tv_security_description = 0x7f090424;

    public static int tv_security_title = 0x7f090425;

    public static int tv_settings_description = 0x7f090426;

    public static int tv_settings_title = 0x7f090427;

    public static int tv_siren_description = 0x7f090428;

    public static int tv_siren_error = 0x7f090429;

    public static int tv_siren_error_2 = 0x7f09042a;

    public static int tv_siren_error_title = 0x7f09042b;

    public static int tv_siren_title = 0x7f09042c;

    public static int tv_skip = 0x7f09042d;

    public static int tv_social = 0x7f09042e;

    public static int tv_sos_description = 0x7f09042f;

    public static int tv_tariff_name = 0x7f090430;

    public static int tv_temperature = 0x7f090431;

    public static int tv_terms = 0x7f090432;

    public static int tv_timer_description = 0x7f090433;

    public static int tv_tips = 0x7f090434;

    public static int tv_title = 0x7f090435;

    public static int tv_title_2 = 0x7f090436;

    public static int tv_top_header = 0x7f090437;

    public static int tv_top_header_eng = 0x7f090438;

    public static int tv_top_id = 0x7f090439;

    public static int tv_uk = 0x7f09043a;

    public static int tv_value = 0x7f09043b;

    public static int tv_version = 0x7f09043c;

    public static int tv_wind = 0x7f09043d;

    public static int tv_wipe_description = 0x7f09043e;

    public static int tv_wipe_error = 0x7f09043f;

    public static int tv_wipe_error_2 = 0x7f090440;

    public static int tv_wipe_error_title = 0x7f090441;

    public static int tv_wipe_title = 0x7f090442;

    public static int tv_your_plan = 0x7f090443;

    public static int v_presence = 0x7f09044a;

    public static int view = 0x7f09044c;

    public static int view1 = 0x7f09044d;

    public static int view2 = 0x7f09044e;

    public static int view3 = 0x7f09044f;

    public static int view4 = 0x7f090450;

    public static int view5 = 0x7f090451;

    public static int view_border = 0x7f090452;

    public static int view_btn = 0x7f090453;

    public static int view_btn_anim = 0x7f090454;

    public static int view_pager = 0x7f090456;

    public static int vp_map_help = 0x7f09045e;

    public static int web_view = 0x7f09045f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_acquaintance = 0x7f0c001c;

    public static int activity_acquaintance_old = 0x7f0c001d;

    public static int activity_authorization = 0x7f0c001e;

    public static int activity_change_tariff = 0x7f0c001f;

    public static int activity_confirmation = 0x7f0c0020;

    public static int activity_contacts = 0x7f0c0021;

    public static int activity_create_place = 0x7f0c0022;

    public static int activity_enter_name = 0x7f0c0023;

    public static int activity_faq = 0x7f0c0024;

    public static int activity_get_photo = 0x7f0c0025;

    public static int activity_group_detail = 0x7f0c0026;

    public static int activity_group_user_profile = 0x7f0c0027;

    public static int activity_home = 0x7f0c0028;

    public static int activity_info = 0x7f0c0029;

    public static int activity_language = 0x7f0c002a;

    public static int activity_lock = 0x7f0c002b;

    public static int activity_logout = 0x7f0c002c;

    public static int activity_notification = 0x7f0c002d;

    public static int activity_place_edit = 0x7f0c002e;

    public static int activity_place_view = 0x7f0c002f;

    public static int activity_places = 0x7f0c0030;

    public static int activity_plan = 0x7f0c0031;

    public static int activity_profile = 0x7f0c0032;

    public static int activity_registration = 0x7f0c0033;

    public static int activity_sos = 0x7f0c0034;

    public static int activity_splash = 0x7f0c0035;

    public static int activity_tariff = 0x7f0c0036;

    public static int activity_tips = 0x7f0c0037;

    public static int bottomsheet_image_pick = 0x7f0c003b;

    public static int bottomsheet_location_battery_request = 0x7f0c003c;

    public static int bottomsheet_map_air_quality_layout = 0x7f0c003d;

    public static int bottomsheet_map_layers2_layout = 0x7f0c003e;

    public static int bottomsheet_map_layers_layout = 0x7f0c003f;

    public static int bottomsheet_map_legend_layout = 0x7f0c0040;

    public static int bottomsheet_map_location_request = 0x7f0c0041;

    public static int bottomsheet_map_profile_layout = 0x7f0c0042;

    public static int bottomsheet_notification_request = 0x7f0c0043;

    public static int bottomsheet_terms_layout = 0x7f0c0044;

    public static int custom_pin = 0x7f0c004d;

    public static int dialog_edit_text = 0x7f0c005d;

    public static int dialog_edit_text_numeric = 0x7f0c005e;

    public static int dialog_invite = 0x7f0c005f;

    public static int dialog_yes = 0x7f0c0060;

    public static int dialog_yes_image = 0x7f0c0061;

    public static int dialog_yes_no = 0x7f0c0062;

    public static int dialog_yes_no_battery_permission = 0x7f0c0063;

    public static int edit_text_dialog = 0x7f0c0064;

    public static int edit_text_number_dialog = 0x7f0c0065;

    public static int fragment_account = 0x7f0c0066;

    public static int fragment_acquaintance_fifth = 0x7f0c0067;

    public static int fragment_acquaintance_first = 0x7f0c0068;

    public static int fragment_acquaintance_fourth = 0x7f0c0069;

    public static int fragment_acquaintance_second = 0x7f0c006a;

    public static int fragment_acquaintance_third = 0x7f0c006b;

    public static int fragment_change_tariff_step_1 = 0x7f0c006c;

    public static int fragment_change_tariff_step_2 = 0x7f0c006d;

    public static int fragment_create_place_step_1 = 0x7f0c006e;

    public static int fragment_create_place_step_2 = 0x7f0c006f;

    public static int fragment_create_place_step_3 = 0x7f0c0070;

    public static int fragment_google_map_view = 0x7f0c0071;

    public static int fragment_map = 0x7f0c0072;

    public static int fragment_protection = 0x7f0c0073;

    public static int fragment_registration_step_1 = 0x7f0c0074;

    public static int fragment_registration_step_2 = 0x7f0c0075;

    public static int fragment_registration_step_3 = 0x7f0c0076;

    public static int fragment_sos_send_sos = 0x7f0c0077;

    public static int fragment_sos_step_1 = 0x7f0c0078;

    public static int fragment_sos_step_2 = 0x7f0c0079;

    public static int fragment_tariff_1 = 0x7f0c007a;

    public static int fragment_tariff_2 = 0x7f0c007b;

    public static int fragment_tariff_3 = 0x7f0c007c;

    public static int fragment_tariff_4 = 0x7f0c007d;

    public static int item_contact = 0x7f0c0080;

    public static int item_contact_checkbox = 0x7f0c0081;

    public static int item_contact_horizontal = 0x7f0c0082;

    public static int item_create_place = 0x7f0c0083;

    public static int item_faq = 0x7f0c0084;

    public static int item_group = 0x7f0c0085;

    public static int item_group_selected = 0x7f0c0086;

    public static int item_group_user = 0x7f0c0087;

    public static int item_map_group_user = 0x7f0c0088;

    public static int item_map_group_user_selected = 0x7f0c0089;

    public static int item_map_help = 0x7f0c008a;

    public static int item_notification_read = 0x7f0c008b;

    public static int item_notification_unread = 0x7f0c008c;

    public static int item_place = 0x7f0c008d;

    public static int item_place_settings = 0x7f0c008e;

    public static int item_subscription_disabled = 0x7f0c008f;

    public static int item_subscription_enabled = 0x7f0c0090;

    public static int item_subscription_permission = 0x7f0c0091;

    public static int layout_collapsed_group = 0x7f0c0092;

    public static int layout_expanded_group = 0x7f0c0093;

    public static int layout_map = 0x7f0c0094;

    public static int loading_screen = 0x7f0c0095;

    public static int yes_dialog = 0x7f0c00ea;

    public static int yes_image_dialog = 0x7f0c00eb;

    public static int yes_no_dialog = 0x7f0c00ec;
  }

  public static final class menu {
    private menu() {}

    public static int create_place_menu = 0x7f0e0000;

    public static int edit_group_menu = 0x7f0e0001;

    public static int main_bottom_navigation_menu = 0x7f0e0002;

    public static int notification_menu = 0x7f0e0003;

    public static int place_view_menu = 0x7f0e0004;

    public static int sos_menu = 0x7f0e0005;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;
  }

  public static final class navigation {
    private navigation() {}

    public static int change_tariff_navigation = 0x7f100000;

    public static int create_place_navigation = 0x7f100001;

    public static int mobile_navigation = 0x7f100002;

    public static int registration_navigation = 0x7f100003;

    public static int sos_navigation = 0x7f100004;
  }

  public static final class raw {
    private raw() {}

    public static int cherkasy = 0x7f120000;

    public static int chernihiv = 0x7f120001;

    public static int chernivtsi = 0x7f120002;

    public static int crimea = 0x7f120003;

    public static int dnipropetrovsk = 0x7f120004;

    public static int donetsk = 0x7f120005;

    public static int empty = 0x7f120006;

    public static int empty_geo = 0x7f120007;

    public static int ivano_frankivsk = 0x7f120009;

    public static int kharkiv = 0x7f12000a;

    public static int kherson = 0x7f12000b;

    public static int khmelnytskyy = 0x7f12000c;

    public static int kiev = 0x7f12000d;

    public static int kievska = 0x7f12000e;

    public static int kirovohrad = 0x7f12000f;

    public static int luhansk = 0x7f120010;

    public static int lviv = 0x7f120011;

    public static int mykolayiv = 0x7f120012;

    public static int odessa = 0x7f120013;

    public static int poltava = 0x7f120015;

    public static int rivne = 0x7f120016;

    public static int siren = 0x7f120017;

    public static int sumy = 0x7f120018;

    public static int ternopil = 0x7f120019;

    public static int vinnytsya = 0x7f12001a;

    public static int volyn = 0x7f12001b;

    public static int zakarpattia = 0x7f12001c;

    public static int zaporizhzhya = 0x7f12001d;

    public static int zhytomyr = 0x7f12001e;
  }

  public static final class string {
    private string() {}

    public static int account_contacts = 0x7f13001b;

    public static int account_enter_invite_code = 0x7f13001c;

    public static int account_info = 0x7f13001d;

    public static int account_join = 0x7f13001e;

    public static int account_log_out = 0x7f13001f;

    public static int account_log_out_title = 0x7f130020;

    public static int account_permissions = 0x7f130021;

    public static int account_personal = 0x7f130022;

    public static int account_plan = 0x7f130023;

    public static int acquaintance_fragment_1 = 0x7f130024;

    public static int acquaintance_fragment_2 = 0x7f130025;

    public static int acquaintance_fragment_3 = 0x7f130026;

    public static int acquaintance_fragment_4 = 0x7f130027;

    public static int acquaintance_fragment_5 = 0x7f130028;

    public static int admin_explanation = 0x7f130029;

    public static int air_quality_aqi = 0x7f13002a;

    public static int air_quality_fine_particles = 0x7f13002b;

    public static int air_quality_o3 = 0x7f13002c;

    public static int air_quality_ozone = 0x7f13002d;

    public static int air_quality_pm = 0x7f13002e;

    public static int air_quality_pm10 = 0x7f13002f;

    public static int app_name = 0x7f130031;

    public static int appsflyer_dev_key = 0x7f130033;

    public static int aqi_category_good = 0x7f130034;

    public static int aqi_category_hazardous = 0x7f130035;

    public static int aqi_category_moderate = 0x7f130036;

    public static int aqi_category_unhealthy = 0x7f130037;

    public static int aqi_category_unhealthy_groups = 0x7f130038;

    public static int aqi_category_very_unhealthy = 0x7f130039;

    public static int authorization_licence = 0x7f13003a;

    public static int authorization_message = 0x7f13003b;

    public static int authorization_title = 0x7f13003c;

    public static int button_allow = 0x7f130043;

    public static int button_begin = 0x7f130044;

    public static int button_cancel = 0x7f130045;

    public static int button_choose = 0x7f130046;

    public static int button_close = 0x7f130047;

    public static int button_confirm = 0x7f130048;

    public static int button_continue = 0x7f130049;

    public static int button_create_group = 0x7f13004a;

    public static int button_delete = 0x7f13004b;

    public static int button_delete_group = 0x7f13004c;

    public static int button_email_sign_in = 0x7f13004d;

    public static int button_google_sign_in = 0x7f13004e;

    public static int button_got_it = 0x7f13004f;

    public static int button_invite = 0x7f130050;

    public static int button_join = 0x7f130051;

    public static int button_leave = 0x7f130052;

    public static int button_leave_group = 0x7f130053;

    public static int button_next = 0x7f130054;

    public static int button_of_course = 0x7f130055;

    public static int button_ok = 0x7f130056;

    public static int button_plan_change = 0x7f130057;

    public static int button_read_all = 0x7f130058;

    public static int button_refuse = 0x7f130059;

    public static int button_request = 0x7f13005a;

    public static int button_retry = 0x7f13005b;

    public static int button_save = 0x7f13005c;

    public static int button_settings = 0x7f13005d;

    public static int button_skip = 0x7f13005e;

    public static int button_trial_begin = 0x7f13005f;

    public static int button_unlock = 0x7f130060;

    public static int button_update = 0x7f130061;

    public static int change_tariff_info = 0x7f130069;

    public static int change_tariff_title = 0x7f13006a;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130071;

    public static int confirmation_description = 0x7f13009b;

    public static int confirmation_description_2 = 0x7f13009c;

    public static int confirmation_description_2_try_count = 0x7f13009d;

    public static int confirmation_description_code_expired = 0x7f13009e;

    public static int confirmation_description_code_expired_omnicell = 0x7f13009f;

    public static int confirmation_description_resend = 0x7f1300a0;

    public static int confirmation_description_timeout = 0x7f1300a1;

    public static int confirmation_description_timeout_omnicell = 0x7f1300a2;

    public static int confirmation_title = 0x7f1300a3;

    public static int contacts_all_rights = 0x7f1300a4;

    public static int contacts_app_name = 0x7f1300a5;

    public static int contacts_call_to_us = 0x7f1300a6;

    public static int contacts_facebook = 0x7f1300a7;

    public static int contacts_free_line_call = 0x7f1300a8;

    public static int contacts_instagram = 0x7f1300a9;

    public static int contacts_my_social = 0x7f1300aa;

    public static int contacts_title = 0x7f1300ab;

    public static int contacts_version = 0x7f1300ac;

    public static int create_place_create_dialog_description = 0x7f1300ad;

    public static int create_place_create_dialog_title = 0x7f1300ae;

    public static int create_place_create_status_deactivated_dialog_description = 0x7f1300af;

    public static int create_place_create_status_deactivated_dialog_title = 0x7f1300b0;

    public static int create_place_default = 0x7f1300b1;

    public static int create_place_help_description_1 = 0x7f1300b2;

    public static int create_place_help_description_3 = 0x7f1300b3;

    public static int create_place_help_title_1 = 0x7f1300b4;

    public static int create_place_help_title_2 = 0x7f1300b5;

    public static int create_place_help_title_3 = 0x7f1300b6;

    public static int create_place_home = 0x7f1300b7;

    public static int create_place_map_expand_list_title = 0x7f1300b8;

    public static int create_place_map_in = 0x7f1300b9;

    public static int create_place_map_mark_like_dangerous = 0x7f1300ba;

    public static int create_place_map_out = 0x7f1300bb;

    public static int create_place_max = 0x7f1300bc;

    public static int create_place_min = 0x7f1300bd;

    public static int create_place_radius_hint = 0x7f1300be;

    public static int create_place_radius_meters = 0x7f1300bf;

    public static int create_place_radius_title = 0x7f1300c0;

    public static int create_place_school = 0x7f1300c1;

    public static int create_place_title = 0x7f1300c2;

    public static int create_place_work = 0x7f1300c3;

    public static int default_dialog_button_yes = 0x7f1300c4;

    public static int default_dialog_retry = 0x7f1300c5;

    public static int default_link = 0x7f1300c7;

    public static int default_notification_channel_id = 0x7f1300c8;

    public static int default_web_client_id = 0x7f1300ca;

    public static int dialog_admin_rights_request_description = 0x7f1300cc;

    public static int dialog_admin_rights_request_title = 0x7f1300cd;

    public static int dialog_alert_air_description = 0x7f1300ce;

    public static int dialog_alert_air_header = 0x7f1300cf;

    public static int dialog_alert_map_type_hybrid = 0x7f1300d0;

    public static int dialog_alert_map_type_street = 0x7f1300d1;

    public static int dialog_alert_map_type_traffic = 0x7f1300d2;

    public static int dialog_alert_title = 0x7f1300d3;

    public static int dialog_alert_title_2 = 0x7f1300d4;

    public static int dialog_alert_war_description = 0x7f1300d5;

    public static int dialog_alert_war_header = 0x7f1300d6;

    public static int dialog_change_tariff_description = 0x7f1300d7;

    public static int dialog_change_tariff_done_description = 0x7f1300d8;

    public static int dialog_change_tariff_done_title = 0x7f1300d9;

    public static int dialog_change_tariff_title = 0x7f1300da;

    public static int dialog_confirmation_code_limit_description = 0x7f1300db;

    public static int dialog_confirmation_code_limit_title = 0x7f1300dc;

    public static int dialog_create_place_title = 0x7f1300dd;

    public static int dialog_description_group_was_deleted = 0x7f1300de;

    public static int dialog_description_join_to_group = 0x7f1300df;

    public static int dialog_description_role_request = 0x7f1300e0;

    public static int dialog_description_user_was_deleted = 0x7f1300e1;

    public static int dialog_gps_off_description = 0x7f1300e2;

    public static int dialog_gps_off_title = 0x7f1300e3;

    public static int dialog_image_pick_camera = 0x7f1300e4;

    public static int dialog_image_pick_gallery = 0x7f1300e5;

    public static int dialog_image_pick_remove = 0x7f1300e6;

    public static int dialog_image_pick_title = 0x7f1300e7;

    public static int dialog_layer_air_quality_description = 0x7f1300e8;

    public static int dialog_layer_air_quality_title = 0x7f1300e9;

    public static int dialog_location_battery_request_battery_description = 0x7f1300ea;

    public static int dialog_location_battery_request_battery_description_1 = 0x7f1300eb;

    public static int dialog_location_battery_request_battery_description_2 = 0x7f1300ec;

    public static int dialog_location_battery_request_battery_title = 0x7f1300ed;

    public static int dialog_location_battery_request_geo_description = 0x7f1300ee;

    public static int dialog_location_battery_request_geo_description_1 = 0x7f1300ef;

    public static int dialog_location_battery_request_geo_description_2 = 0x7f1300f0;

    public static int dialog_location_battery_request_geo_description_3 = 0x7f1300f1;

    public static int dialog_location_battery_request_geo_title = 0x7f1300f2;

    public static int dialog_location_battery_request_title = 0x7f1300f3;

    public static int dialog_location_request_description = 0x7f1300f4;

    public static int dialog_location_request_description_1 = 0x7f1300f5;

    public static int dialog_location_request_description_2 = 0x7f1300f6;

    public static int dialog_location_request_description_3 = 0x7f1300f7;

    public static int dialog_location_request_settings = 0x7f1300f8;

    public static int dialog_location_request_title = 0x7f1300f9;

    public static int dialog_map_legend_air = 0x7f1300fa;

    public static int dialog_map_legend_chemical = 0x7f1300fb;

    public static int dialog_map_legend_military = 0x7f1300fc;

    public static int dialog_map_legend_nuclear = 0x7f1300fd;

    public static int dialog_map_legend_title = 0x7f1300fe;

    public static int dialog_notification_request_description = 0x7f1300ff;

    public static int dialog_notification_request_description_1 = 0x7f130100;

    public static int dialog_notification_request_description_2 = 0x7f130101;

    public static int dialog_notification_request_title = 0x7f130102;

    public static int dialog_permission_battery_description = 0x7f130103;

    public static int dialog_permission_battery_description_2 = 0x7f130104;

    public static int dialog_permission_battery_description_3 = 0x7f130105;

    public static int dialog_permission_battery_title = 0x7f130106;

    public static int dialog_permission_camera_description = 0x7f130107;

    public static int dialog_permission_camera_title = 0x7f130108;

    public static int dialog_permission_notification_description = 0x7f130109;

    public static int dialog_permission_notification_title = 0x7f13010a;

    public static int dialog_permission_overlay_description = 0x7f13010b;

    public static int dialog_permission_overlay_title = 0x7f13010c;

    public static int dialog_permission_storage_description = 0x7f13010d;

    public static int dialog_permission_storage_title = 0x7f13010e;

    public static int dialog_permission_volume_up_description = 0x7f13010f;

    public static int dialog_permission_volume_up_title = 0x7f130110;

    public static int dialog_profile_location_permission_off = 0x7f130111;

    public static int dialog_profile_location_request = 0x7f130112;

    public static int dialog_title_delete_all_notifications = 0x7f130113;

    public static int dialog_title_delete_group = 0x7f130114;

    public static int dialog_title_delete_user_from_group = 0x7f130115;

    public static int dialog_title_join_to_group = 0x7f130116;

    public static int dialog_title_leave_group = 0x7f130117;

    public static int dialog_title_remove_place = 0x7f130118;

    public static int dialog_title_role_request = 0x7f130119;

    public static int dialog_title_save_place = 0x7f13011a;

    public static int dialog_update_description = 0x7f13011b;

    public static int dialog_update_tariff_description = 0x7f13011c;

    public static int dialog_update_tariff_title = 0x7f13011d;

    public static int dialog_update_title = 0x7f13011e;

    public static int dialog_user_role_request_empty_user = 0x7f13011f;

    public static int dialog_user_role_request_get_description = 0x7f130120;

    public static int dialog_user_role_request_get_title = 0x7f130121;

    public static int english_language = 0x7f130123;

    public static int enter_name_description = 0x7f130124;

    public static int enter_name_title = 0x7f130125;

    public static int error_auth_title = 0x7f130127;

    public static int error_default_description = 0x7f130128;

    public static int error_default_title = 0x7f130129;

    public static int error_file_empty = 0x7f13012a;

    public static int error_last_name = 0x7f13012c;

    public static int error_list_empty = 0x7f13012d;

    public static int error_name = 0x7f13012e;

    public static int error_phone = 0x7f13012f;

    public static int error_response = 0x7f130130;

    public static int error_timeout = 0x7f130131;

    public static int error_unknown = 0x7f130132;

    public static int error_unknown_host = 0x7f130133;

    public static int error_uuid = 0x7f130134;

    public static int error_validation_title = 0x7f130135;

    public static int facebook_app_id = 0x7f130139;

    public static int facebook_client_token = 0x7f13013a;

    public static int faq_title = 0x7f13013b;

    public static int firebase_database_url = 0x7f13013d;

    public static int gcm_defaultSenderId = 0x7f13013e;

    public static int google_api_key = 0x7f13013f;

    public static int google_app_id = 0x7f130140;

    public static int google_crash_reporting_api_key = 0x7f130141;

    public static int google_storage_bucket = 0x7f130142;

    public static int group_detail_title = 0x7f130143;

    public static int group_group_name = 0x7f130144;

    public static int group_title = 0x7f130145;

    public static int hint_additional_phone = 0x7f130147;

    public static int hint_code = 0x7f130148;

    public static int hint_create_place = 0x7f130149;

    public static int hint_email = 0x7f13014a;

    public static int hint_error_email = 0x7f13014b;

    public static int hint_group_edit = 0x7f13014c;

    public static int hint_group_name = 0x7f13014d;

    public static int hint_invite_code = 0x7f13014e;

    public static int hint_last_name = 0x7f13014f;

    public static int hint_name = 0x7f130150;

    public static int hint_phone = 0x7f130151;

    public static int hint_place_home = 0x7f130152;

    public static int hint_place_name = 0x7f130153;

    public static int hint_place_school = 0x7f130154;

    public static int hint_place_work = 0x7f130155;

    public static int info_background = 0x7f130159;

    public static int info_help_create_place = 0x7f13015a;

    public static int info_policy = 0x7f13015b;

    public static int info_questions = 0x7f13015c;

    public static int info_terms = 0x7f13015d;

    public static int info_tips = 0x7f13015e;

    public static int info_title = 0x7f13015f;

    public static int invite_group_header = 0x7f130160;

    public static int invite_group_message = 0x7f130161;

    public static int invite_group_message_debug = 0x7f130162;

    public static int invite_link = 0x7f130163;

    public static int language = 0x7f130165;

    public static int location_notification_description = 0x7f130166;

    public static int location_permission_denied = 0x7f130167;

    public static int location_permission_denied_description = 0x7f130168;

    public static int lock_error_code = 0x7f130169;

    public static int lock_id = 0x7f13016a;

    public static int lock_middle_header = 0x7f13016b;

    public static int lock_middle_header_eng = 0x7f13016c;

    public static int lock_notification = 0x7f13016d;

    public static int lock_second_number_description = 0x7f13016e;

    public static int lock_second_number_description_eng = 0x7f13016f;

    public static int lock_top_header = 0x7f130170;

    public static int lock_top_header_eng = 0x7f130171;

    public static int map_help_description_1 = 0x7f1301ba;

    public static int map_help_description_2 = 0x7f1301bb;

    public static int map_help_title_1 = 0x7f1301bc;

    public static int map_help_title_2 = 0x7f1301bd;

    public static int map_last_seen = 0x7f1301be;

    public static int map_my_location = 0x7f1301bf;

    public static int map_profile = 0x7f1301c0;

    public static int map_road = 0x7f1301c1;

    public static int menu_account = 0x7f1301d8;

    public static int menu_edit_group = 0x7f1301d9;

    public static int menu_map = 0x7f1301da;

    public static int menu_notification_more = 0x7f1301db;

    public static int menu_notification_read_all = 0x7f1301dc;

    public static int menu_notification_remove_all = 0x7f1301dd;

    public static int menu_place_view_edit = 0x7f1301de;

    public static int menu_place_view_remove = 0x7f1301df;

    public static int menu_place_view_rename = 0x7f1301e0;

    public static int menu_protection = 0x7f1301e1;

    public static int menu_search = 0x7f1301e2;

    public static int menu_tariff = 0x7f1301e3;

    public static int minus_symbol = 0x7f1301e5;

    public static int notification_no_left = 0x7f130228;

    public static int notification_registration_10_day_description = 0x7f130229;

    public static int notification_registration_10_day_title = 0x7f13022a;

    public static int notification_registration_2_day_description = 0x7f13022b;

    public static int notification_registration_2_day_title = 0x7f13022c;

    public static int notification_registration_5_day_description = 0x7f13022d;

    public static int notification_registration_5_day_title = 0x7f13022e;

    public static int notification_title = 0x7f13022f;

    public static int percent_symbol = 0x7f130237;

    public static int permission_rationale_location = 0x7f130238;

    public static int permission_required_toast = 0x7f130239;

    public static int places_create_place = 0x7f13023f;

    public static int places_title = 0x7f130242;

    public static int plan_deleting_description = 0x7f130244;

    public static int plan_deleting_title = 0x7f130245;

    public static int plan_delivery_description = 0x7f130246;

    public static int plan_delivery_title = 0x7f130247;

    public static int plan_description = 0x7f130248;

    public static int plan_location_eta_description = 0x7f130249;

    public static int plan_location_eta_title = 0x7f13024a;

    public static int plan_location_sharing_description = 0x7f13024b;

    public static int plan_location_sharing_title = 0x7f13024c;

    public static int plan_lock_description = 0x7f13024d;

    public static int plan_lock_title = 0x7f13024e;

    public static int plan_price_text = 0x7f13024f;

    public static int plan_protection_description = 0x7f130250;

    public static int plan_protection_title = 0x7f130251;

    public static int plan_siren_description = 0x7f130252;

    public static int plan_siren_title = 0x7f130253;

    public static int plan_thief_description = 0x7f130254;

    public static int plan_thief_title = 0x7f130255;

    public static int plan_title = 0x7f130256;

    public static int plus_symbol = 0x7f130257;

    public static int project_id = 0x7f130258;

    public static int protection_error_admin = 0x7f130259;

    public static int protection_error_battery = 0x7f13025a;

    public static int protection_error_camera = 0x7f13025b;

    public static int protection_error_overlay = 0x7f13025c;

    public static int protection_error_storage = 0x7f13025d;

    public static int protection_error_title = 0x7f13025e;

    public static int protection_error_volume = 0x7f13025f;

    public static int protection_header_description = 0x7f130260;

    public static int protection_header_description_2 = 0x7f130261;

    public static int protection_header_description_link = 0x7f130262;

    public static int protection_header_title = 0x7f130263;

    public static int protection_lock_description = 0x7f130264;

    public static int protection_lock_title = 0x7f130265;

    public static int protection_photo_description = 0x7f130266;

    public static int protection_photo_title = 0x7f130267;

    public static int protection_security_description = 0x7f130268;

    public static int protection_security_title = 0x7f130269;

    public static int protection_siren_description = 0x7f13026a;

    public static int protection_siren_title = 0x7f13026b;

    public static int protection_wipe_description = 0x7f13026c;

    public static int protection_wipe_title = 0x7f13026d;

    public static int registration_code_description = 0x7f130272;

    public static int registration_code_description_2 = 0x7f130273;

    public static int registration_code_description_3 = 0x7f130274;

    public static int registration_code_error_code = 0x7f130275;

    public static int registration_step1_description = 0x7f130276;

    public static int registration_step1_title = 0x7f130277;

    public static int registration_step2_title = 0x7f130278;

    public static int registration_step3_title = 0x7f130279;

    public static int siren_notification = 0x7f130281;

    public static int slash_count = 0x7f130282;

    public static int smart_look_key = 0x7f130283;

    public static int snack_no_internet_connection = 0x7f130284;

    public static int snack_protection_settings = 0x7f130285;

    public static int snack_request_cancel_short = 0x7f130286;

    public static int snack_request_send_long_description = 0x7f130287;

    public static int snack_request_send_long_title = 0x7f130288;

    public static int snack_request_send_short = 0x7f130289;

    public static int sos = 0x7f13028a;

    public static int sos_add_contacts = 0x7f13028b;

    public static int sos_add_contacts_count = 0x7f13028c;

    public static int sos_btn_add_contacts = 0x7f13028d;

    public static int sos_btn_service = 0x7f13028e;

    public static int sos_btn_sos_description = 0x7f13028f;

    public static int sos_description = 0x7f130290;

    public static int sos_emergency_contacts = 0x7f130291;

    public static int sos_settings_description = 0x7f130292;

    public static int sos_settings_title = 0x7f130293;

    public static int sos_sms = 0x7f130294;

    public static int sos_sms_2 = 0x7f130295;

    public static int sos_title = 0x7f130296;

    public static int splash_description = 0x7f130297;

    public static int subscription_description = 0x7f130299;

    public static int subscription_description_2 = 0x7f13029a;

    public static int subscription_item_description = 0x7f13029b;

    public static int subscription_item_description_2 = 0x7f13029c;

    public static int subscription_item_title = 0x7f13029d;

    public static int subscription_title = 0x7f13029e;

    public static int support_phone = 0x7f13029f;

    public static int support_phone_2 = 0x7f1302a0;

    public static int tariff_fragment_1 = 0x7f1302a3;

    public static int tariff_fragment_2 = 0x7f1302a4;

    public static int tariff_fragment_3 = 0x7f1302a5;

    public static int tariff_fragment_4 = 0x7f1302a6;

    public static int tariff_no_pick_plan = 0x7f1302a7;

    public static int tariff_pick_your_plan_to_continue = 0x7f1302a8;

    public static int temperature_symbol = 0x7f1302a9;

    public static int terms_of_service = 0x7f1302ab;

    public static int terms_of_the_contract = 0x7f1302ac;

    public static int ukraine_language = 0x7f1302b0;

    public static int user_create_place_description = 0x7f1302b1;

    public static int user_delete_place_description = 0x7f1302b2;

    public static int user_enter_place_description = 0x7f1302b3;

    public static int user_joined_group_description = 0x7f1302b4;

    public static int user_leave_group_description = 0x7f1302b5;

    public static int user_leave_place_description = 0x7f1302b6;

    public static int user_profile_admin = 0x7f1302b7;

    public static int user_profile_admin_description = 0x7f1302b8;

    public static int user_profile_child = 0x7f1302b9;

    public static int user_profile_child_description = 0x7f1302ba;

    public static int user_profile_guest = 0x7f1302bb;

    public static int user_rename_group_description = 0x7f1302bc;

    public static int whitespace = 0x7f1302bd;

    public static int wind_symbol = 0x7f1302be;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_PopupOverlay = 0x7f14000b;

    public static int CustomAlertDialog = 0x7f140123;

    public static int CustomImageDialog = 0x7f140124;

    public static int Theme_AlrarelFamilyTracking = 0x7f140247;

    public static int button = 0x7f140480;

    public static int button_google_sign_in = 0x7f140481;

    public static int button_mini = 0x7f140482;

    public static int button_red = 0x7f140483;

    public static int button_round_white = 0x7f140484;

    public static int button_small_round_red = 0x7f140485;

    public static int button_small_round_white = 0x7f140486;

    public static int button_small_text = 0x7f140487;

    public static int button_white = 0x7f140488;

    public static int dark_W500_S12_L16 = 0x7f140491;

    public static int dark_W500_S14_L20 = 0x7f140492;

    public static int dark_W500_S16_L24 = 0x7f140493;

    public static int dark_W500_S21_L28 = 0x7f140494;

    public static int dark_W500_S23_L32 = 0x7f140495;

    public static int dark_W500_S27_L36 = 0x7f140496;

    public static int dark_W500_S31_L40 = 0x7f140497;

    public static int dark_W500_S35_L44 = 0x7f140498;

    public static int dark_W500_S44_L52 = 0x7f140499;

    public static int dark_W500_S56_L64 = 0x7f14049a;

    public static int dark_W600_S11_L16 = 0x7f14049b;

    public static int dark_W600_S12_L16 = 0x7f14049c;

    public static int dark_W600_S14_L20 = 0x7f14049d;

    public static int dark_W600_S16_L24 = 0x7f14049e;

    public static int gray_W500_S12_L16 = 0x7f14049f;

    public static int gray_W500_S14_L20 = 0x7f1404a0;

    public static int gray_W500_S16_L24 = 0x7f1404a1;

    public static int gray_W500_S21_L28 = 0x7f1404a2;

    public static int gray_W500_S23_L32 = 0x7f1404a3;

    public static int gray_W500_S27_L36 = 0x7f1404a4;

    public static int gray_W500_S31_L40 = 0x7f1404a5;

    public static int gray_W500_S35_L44 = 0x7f1404a6;

    public static int gray_W500_S44_L52 = 0x7f1404a7;

    public static int gray_W500_S56_L64 = 0x7f1404a8;

    public static int gray_W600_S11_L16 = 0x7f1404a9;

    public static int gray_W600_S12_L16 = 0x7f1404aa;

    public static int gray_W600_S14_L20 = 0x7f1404ab;

    public static int gray_W600_S16_L24 = 0x7f1404ac;

    public static int inter_W500_S12_L16 = 0x7f1404ad;

    public static int inter_W500_S14_L20 = 0x7f1404ae;

    public static int inter_W500_S16_L24 = 0x7f1404af;

    public static int inter_W500_S21_L28 = 0x7f1404b0;

    public static int inter_W500_S23_L32 = 0x7f1404b1;

    public static int inter_W500_S27_L36 = 0x7f1404b2;

    public static int inter_W500_S31_L40 = 0x7f1404b3;

    public static int inter_W500_S35_L44 = 0x7f1404b4;

    public static int inter_W500_S44_L52 = 0x7f1404b5;

    public static int inter_W500_S56_L64 = 0x7f1404b6;

    public static int inter_W600_S11_L16 = 0x7f1404b7;

    public static int inter_W600_S12_L16 = 0x7f1404b8;

    public static int inter_W600_S14_L20 = 0x7f1404b9;

    public static int inter_W600_S16_L24 = 0x7f1404ba;

    public static int radio_button = 0x7f1404bb;

    public static int red_W500_S12_L16 = 0x7f1404bc;

    public static int red_W500_S14_L20 = 0x7f1404bd;

    public static int red_W500_S16_L24 = 0x7f1404be;

    public static int red_W600_S16_L24 = 0x7f1404bf;

    public static int scroll_fill = 0x7f1404c0;

    public static int switch_button = 0x7f1404c1;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160001;

    public static int data_extraction_rules = 0x7f160002;

    public static int device_admin = 0x7f160003;

    public static int locales_config = 0x7f160005;

    public static int network_security_config = 0x7f160006;

    public static int ronnie_image_provider_path = 0x7f160007;
  }
}
