package com.renvivex.sports.fantasy;

public final class R {

  public static final class id {

    public static final int roster_pos_edit = 0x7f0a056d;

    public static final int roster_status = 0x7f0a056e;

    public static final int roster_status_options = 0x7f0a056f;

    public static final int roster_statusesFilter = 0x7f0a0570;

    public static final int roster_switch = 0x7f0a0571;

    public static final int roster_warnings_view = 0x7f0a0572;

    public static final int rounds = 0x7f0a0575;

    public static final int rounds_container = 0x7f0a0576;

    public static final int s = 0x7f0a0579;

    public static final int salary_cap = 0x7f0a057a;

    public static final int salary_cap_time_limits = 0x7f0a057b;

    public static final int salary_time_limits_container = 0x7f0a057c;

    public static final int save_notifications = 0x7f0a057e;

    public static final int schedule = 0x7f0a0583;

    public static final int scheduleFragment = 0x7f0a0584;

    public static final int schedule_container = 0x7f0a0585;

    public static final int schedule_draft = 0x7f0a0586;

    public static final int schedule_switch = 0x7f0a0587;

    public static final int schedule_text = 0x7f0a0588;

    public static final int score = 0x7f0a0589;

    public static final int score_barrier = 0x7f0a058a;

    public static final int scoreboardFragment = 0x7f0a058b;

    public static final int scorecard_empty = 0x7f0a058c;

    public static final int scorecard_league_name = 0x7f0a058d;

    public static final int scorecard_matchup = 0x7f0a058e;

    public static final int scorecard_matchups = 0x7f0a058f;

    public static final int scorecard_one_team = 0x7f0a0590;

    public static final int scoring_desc1 = 0x7f0a0591;

    public static final int scoring_desc2 = 0x7f0a0592;

    public static final int scoring_desc3 = 0x7f0a0593;

    public static final int scoring_desc4 = 0x7f0a0594;

    public static final int scoring_desc5 = 0x7f0a0595;

    public static final int scoring_description = 0x7f0a0596;

    public static final int scoring_description_container = 0x7f0a0597;

    public static final int scoring_description_switcher = 0x7f0a0598;

    public static final int scoring_format_filter = 0x7f0a0599;

    public static final int scoring_system_filter = 0x7f0a059a;

    public static final int scoutTeamFragment = 0x7f0a059b;

    public static final int scroll = 0x7f0a059d;

    public static final int scroll_container = 0x7f0a05a1;

    public static final int scroll_space_between = 0x7f0a05a2;

    public static final int scroll_space_end = 0x7f0a05a3;

    public static final int scroll_space_start = 0x7f0a05a4;

    public static final int scroll_view = 0x7f0a05a5;

    public static final int searchFragment = 0x7f0a05a7;

    public static final int search_input = 0x7f0a05ae;

    public static final int search_nav_graph = 0x7f0a05b0;

    public static final int second_view = 0x7f0a05b4;

    public static final int secondary_options = 0x7f0a05b5;

    public static final int secondary_switch = 0x7f0a05b6;

    public static final int secondary_text = 0x7f0a05b7;

    public static final int section_title = 0x7f0a05b8;

    public static final int sectionedFilter1 = 0x7f0a05b9;

    public static final int sectionedFilter2 = 0x7f0a05ba;

    public static final int sectionedFilter3 = 0x7f0a05bb;

    public static final int sectionedFilter4 = 0x7f0a05bc;

    public static final int sectionedFilter5 = 0x7f0a05bd;

    public static final int sectionedFilter6 = 0x7f0a05be;

    public static final int sectionedFilter7 = 0x7f0a05bf;

    public static final int sectionedPageFilter = 0x7f0a05c0;

    public static final int sections_container = 0x7f0a05c1;

    public static final int seekbar = 0x7f0a05c2;

    public static final int segmentedControlDemoFragment = 0x7f0a05c4;

    public static final int segmentedControls = 0x7f0a05c5;

    public static final int segmented_control_button = 0x7f0a05c6;

    public static final int segmented_controller = 0x7f0a05c7;

    public static final int selection_container = 0x7f0a05cb;

    public static final int selector_fragment = 0x7f0a05cd;

    public static final int settings_container = 0x7f0a05cf;

    public static final int settings_view_switcher = 0x7f0a05d0;

    public static final int setup_title = 0x7f0a05d1;

    public static final int show_drafted_checkbox = 0x7f0a05da;

    public static final int show_flow_modal_button = 0x7f0a05db;

    public static final int signUpFragment = 0x7f0a05df;

    public static final int sign_up_button = 0x7f0a05e0;

    public static final int simple_modal_as_fragment = 0x7f0a05e1;

    public static final int simple_modal_as_fragment_button = 0x7f0a05e2;

    public static final int simple_modal_button = 0x7f0a05e3;

    public static final int singleLineDraftFormat = 0x7f0a05e5;

    public static final int skip_description = 0x7f0a05e7;

    public static final int skip_section = 0x7f0a05e8;

    public static final int skip_title = 0x7f0a05e9;

    public static final int slide_delete_motion_layout = 0x7f0a05ec;

    public static final int slide_delete_view = 0x7f0a05ed;

    public static final int slide_transition = 0x7f0a05ee;

    public static final int slide_view_bottom_divider = 0x7f0a05ef;

    public static final int slide_view_delete_button = 0x7f0a05f0;

    public static final int slide_view_delete_container = 0x7f0a05f1;

    public static final int slide_view_item_container = 0x7f0a05f2;

    public static final int slide_view_top_divider = 0x7f0a05f3;

    public static final int small = 0x7f0a05f6;

    public static final int snake_radio_button = 0x7f0a05f9;

    public static final int snake_row = 0x7f0a05fa;

    public static final int snake_title = 0x7f0a05fb;

    public static final int spacer = 0x7f0a05ff;

    public static final int spacing_rules = 0x7f0a0600;

    public static final int spinner_container = 0x7f0a0604;

    public static final int sport_icon = 0x7f0a0608;

    public static final int sport_icon_background = 0x7f0a0609;

    public static final int sport_icon_border = 0x7f0a060a;

    public static final int sport_icon_container = 0x7f0a060b;

    public static final int sport_icon_cutout = 0x7f0a060c;

    public static final int sports_icon = 0x7f0a060d;

    public static final int stackedDataTableDemoFragment = 0x7f0a0615;

    public static final int stacked_container = 0x7f0a0616;

    public static final int stacked_data_table_button = 0x7f0a0617;

    public static final int standings = 0x7f0a0619;

    public static final int standingsFragment = 0x7f0a061a;

    public static final int star = 0x7f0a061b;

    public static final int start = 0x7f0a061c;

    public static final int start_time = 0x7f0a0621;

    public static final int start_title = 0x7f0a0622;

    public static final int stat_label = 0x7f0a0623;

    public static final int stat_primary = 0x7f0a0624;

    public static final int stat_secondary = 0x7f0a0625;

    public static final int stat_titles = 0x7f0a0626;

    public static final int stat_value = 0x7f0a0627;

    public static final int stat_values = 0x7f0a0628;

    public static final int stats = 0x7f0a062e;

    public static final int stats_button = 0x7f0a062f;

    public static final int status = 0x7f0a0630;

    public static final int status_filter = 0x7f0a0632;

    public static final int sticky_header = 0x7f0a0633;

    public static final int sticky_header_divider = 0x7f0a0634;

    public static final int sticky_video = 0x7f0a0635;

    public static final int sticky_video_container = 0x7f0a0636;

    public static final int sub = 0x7f0a0639;

    public static final int sub_header = 0x7f0a063a;

    public static final int sub_title = 0x7f0a063c;

    public static final int subtitle = 0x7f0a063f;

    public static final int subtype = 0x7f0a0641;

    public static final int switch_autopilot = 0x7f0a0647;

    public static final int switch_draft_chat_sounds = 0x7f0a0648;

    public static final int switch_draft_sounds = 0x7f0a0649;

    public static final int switch_view_button = 0x7f0a064a;

    public static final int switcher = 0x7f0a064b;

    public static final int tab_buttons = 0x7f0a064d;

    public static final int tab_layout = 0x7f0a064e;

    public static final int tabbedDataTableView = 0x7f0a064f;

    public static final int table_name_radio_group = 0x7f0a0650;

    public static final int table_title_radio_group = 0x7f0a0651;

    public static final int table_type_radio_group = 0x7f0a0652;

    public static final int table_view_dropdown = 0x7f0a0653;

    public static final int tabs_fragment_container = 0x7f0a0654;

    public static final int tag_icon = 0x7f0a0659;

    public static final int team = 0x7f0a0663;

    public static final int teamCellDemoFragment = 0x7f0a0664;

    public static final int teamInfoFragment = 0x7f0a0665;

    public static final int teamNotificationsFragment = 0x7f0a0666;

    public static final int teamPageFragment = 0x7f0a0667;

    public static final int team_abbreviation = 0x7f0a0668;

    public static final int team_bye_tba = 0x7f0a0669;

    public static final int team_card = 0x7f0a066a;

    public static final int team_cat_pmr_psr_label = 0x7f0a066b;

    public static final int team_cat_pmr_psr_value = 0x7f0a066c;

    public static final int team_cat_pmr_psr_value_zero = 0x7f0a066d;

    public static final int team_cat_stat = 0x7f0a066e;

    public static final int team_cell = 0x7f0a066f;

    public static final int team_cell_button = 0x7f0a0670;

    public static final int team_filter = 0x7f0a0671;

    public static final int team_header = 0x7f0a0672;

    public static final int team_image = 0x7f0a0673;

    public static final int team_info = 0x7f0a0674;

    public static final int team_label = 0x7f0a0675;

    public static final int team_leading_or_trailing_by = 0x7f0a0676;

    public static final int team_leading_or_trailing_by_label = 0x7f0a0677;

    public static final int team_logo = 0x7f0a0678;

    public static final int team_logo_container = 0x7f0a0679;

    public static final int team_name = 0x7f0a067a;

    public static final int team_name_text = 0x7f0a067b;

    public static final int team_nav_graph = 0x7f0a067c;

    public static final int team_notifications_nav_graph = 0x7f0a067d;

    public static final int team_number = 0x7f0a067e;

    public static final int team_photo = 0x7f0a067f;

    public static final int team_points_or_total = 0x7f0a0680;

    public static final int team_position = 0x7f0a0681;

    public static final int team_projection = 0x7f0a0682;

    public static final int team_pts_pmr_psr_label = 0x7f0a0683;

    public static final int team_pts_pmr_psr_value = 0x7f0a0684;

    public static final int team_pts_pmr_psr_value_zero = 0x7f0a0685;

    public static final int team_rank = 0x7f0a0686;

    public static final int team_rank_or_order = 0x7f0a0687;

    public static final int team_record = 0x7f0a0688;

    public static final int team_score = 0x7f0a0689;

    public static final int team_sport_icon = 0x7f0a068a;

    public static final int team_text = 0x7f0a068b;

    public static final int team_win_indicator = 0x7f0a068c;

    public static final int teamsAndManagersFragment = 0x7f0a068d;

    public static final int teams_and_managers_nav_graph = 0x7f0a068e;

    public static final int teams_filter = 0x7f0a068f;

    public static final int terms_of_use = 0x7f0a0690;

    public static final int terms_of_use_container = 0x7f0a0691;

    public static final int text = 0x7f0a0692;

    public static final int textField = 0x7f0a0695;

    public static final int text_button = 0x7f0a069a;

    public static final int text_container = 0x7f0a069b;

    public static final int text_input_container = 0x7f0a069c;

    public static final int theme = 0x7f0a06ab;

    public static final int thumbnail = 0x7f0a06ac;

    public static final int time = 0x7f0a06ad;

    public static final int time_per_pick = 0x7f0a06b1;

    public static final int time_per_pick_container = 0x7f0a06b2;

    public static final int time_per_pick_time = 0x7f0a06b3;

    public static final int time_per_pick_title = 0x7f0a06b4;

    public static final int time_remaining = 0x7f0a06b5;

    public static final int timeframe_filter = 0x7f0a06b6;

    public static final int timestamp = 0x7f0a06b7;

    public static final int tips = 0x7f0a06b8;

    public static final int title = 0x7f0a06b9;

    public static final int title_default = 0x7f0a06be;

    public static final int title_expert = 0x7f0a06bf;

    public static final int title_extra_bottom_paddding = 0x7f0a06c0;

    public static final int title_icon = 0x7f0a06c1;

    public static final int toast = 0x7f0a06c5;

    public static final int toast_button = 0x7f0a06c6;

    public static final int toggle = 0x7f0a06c7;

    public static final int toggle_button_group = 0x7f0a06c8;

    public static final int toggle_filter_group_container = 0x7f0a06c9;

    public static final int toggle_filters = 0x7f0a06ca;

    public static final int toolbar = 0x7f0a06cb;

    public static final int toolbar_divider = 0x7f0a06cc;

    public static final int top_left_button = 0x7f0a06d2;

    public static final int top_right_button = 0x7f0a06d3;

    public static final int top_spacer = 0x7f0a06d4;

    public static final int trade = 0x7f0a06d7;

    public static final int tradeAwayFragment = 0x7f0a06d8;

    public static final int tradeFlowHostFragment = 0x7f0a06d9;

    public static final int tradeForFragment = 0x7f0a06da;

    public static final int tradeReviewFragment = 0x7f0a06db;

    public static final int tradeTrackerFragment = 0x7f0a06dc;

    public static final int trade_disabled = 0x7f0a06dd;

    public static final int trade_flow_host_nav_graph = 0x7f0a06de;

    public static final int trade_flow_nav_graph = 0x7f0a06df;

    public static final int trade_icon = 0x7f0a06e0;

    public static final int trade_icon_container = 0x7f0a06e1;

    public static final int tradetracker_nav_graph = 0x7f0a06e2;

    public static final int transactionDetailsFragment = 0x7f0a06e3;

    public static final int transaction_details_nav_graph = 0x7f0a06e4;

    public static final int transactionsFragment = 0x7f0a06e5;

    public static final int trend_types_filter = 0x7f0a06f0;

    public static final int trending_icon = 0x7f0a06f1;

    public static final int trending_icon_options = 0x7f0a06f2;

    public static final int trending_switch = 0x7f0a06f3;

    public static final int trends_button = 0x7f0a06f4;

    public static final int trophy = 0x7f0a06f8;

    public static final int two_start_pitchers_button = 0x7f0a06f9;

    public static final int type = 0x7f0a06fa;

    public static final int type_container = 0x7f0a06fb;

    public static final int type_default = 0x7f0a06fc;

    public static final int type_fade = 0x7f0a06fd;

    public static final int type_fixed = 0x7f0a06fe;

    public static final int type_options = 0x7f0a06ff;

    public static final int type_sticky1 = 0x7f0a0700;

    public static final int type_sticky2 = 0x7f0a0701;

    public static final int types_filter = 0x7f0a0702;

    public static final int under_text_area = 0x7f0a0707;

    public static final int update_manager_name = 0x7f0a070b;

    public static final int update_name = 0x7f0a070c;

    public static final int update_position = 0x7f0a070d;

    public static final int update_rank = 0x7f0a070e;

    public static final int update_schedule = 0x7f0a070f;

    public static final int update_team = 0x7f0a0710;

    public static final int update_total = 0x7f0a0711;

    public static final int user_selection_fragment = 0x7f0a0713;

    public static final int value = 0x7f0a0714;

    public static final int value1 = 0x7f0a0715;

    public static final int value2 = 0x7f0a0716;

    public static final int value_1 = 0x7f0a0717;

    public static final int value_1_container = 0x7f0a0718;

    public static final int value_2 = 0x7f0a0719;

    public static final int value_2_container = 0x7f0a071a;

    public static final int value_3 = 0x7f0a071b;

    public static final int value_3_container = 0x7f0a071c;

    public static final int value_label = 0x7f0a071d;

    public static final int variant1 = 0x7f0a071e;

    public static final int variant2 = 0x7f0a071f;

    public static final int variant3 = 0x7f0a0720;

    public static final int variant4 = 0x7f0a0721;

    public static final int variant5 = 0x7f0a0722;

    public static final int variant6 = 0x7f0a0723;

    public static final int variant7 = 0x7f0a0724;

    public static final int variant8 = 0x7f0a0725;

    public static final int variant_default = 0x7f0a0726;

    public static final int vertical_shadow = 0x7f0a0729;

    public static final int video_container = 0x7f0a072a;

    public static final int video_layout = 0x7f0a072c;

    public static final int video_photo = 0x7f0a072d;

    public static final int video_view = 0x7f0a072e;

    public static final int viewTooltipDemoFragment = 0x7f0a072f;

    public static final int view_lobby_section = 0x7f0a0730;

    public static final int view_order_button = 0x7f0a0732;

    public static final int view_pager = 0x7f0a0734;

    public static final int view_pager_tabs = 0x7f0a0735;

    public static final int view_tooltip_button = 0x7f0a0736;

    public static final int view_type = 0x7f0a073c;

    public static final int views_filter = 0x7f0a073d;

    public static final int waiver = 0x7f0a0740;

    public static final int waiverOrderFragment = 0x7f0a0741;

    public static final int waiver_date = 0x7f0a0742;

    public static final int waiver_rank = 0x7f0a0743;

    public static final int warning_icon = 0x7f0a0744;

    public static final int warning_text = 0x7f0a0745;

    public static final int weather_icon = 0x7f0a0746;

    public static final int web_view = 0x7f0a0747;

    public static final int webview = 0x7f0a0748;

    public static final int welcomeBackFragment = 0x7f0a0749;

    public static final int whatsNewFragment = 0x7f0a074b;

    public static final int whats_new_button = 0x7f0a074c;

    public static final int who_to_bid_active = 0x7f0a074e;

    public static final int who_to_bid_all = 0x7f0a074f;

    public static final int your_privacy_choices = 0x7f0a0761;

    private id() {
    }
  }
}
