package com.renvivex.sports.fantasy;

public final class R {

    // We don't instantiate this.
    private R() {}

    public static final class anim {
        private anim() {}

        // Animation Transitions
        public static final int dialog_fragment_enter_fade = 2130771998;
        public static final int dialog_fragment_enter_pop = 2130771999;
        public static final int dialog_fragment_enter_push = 2130772000;
        public static final int dialog_fragment_exit_fade = 2130772001;
        public static final int dialog_fragment_exit_pop = 2130772002;
        public static final int dialog_fragment_exit_push = 2130772003;
        public static final int dropdown_window_enter = 2130772004;
        public static final int dropdown_window_exit = 2130772005;
        public static final int empty_amin = 2130772006;
        public static final int enter_from_bottom = 2130772007;
        public static final int exit_to_bottom = 2130772008;
        public static final int fade_in_enter = 2130772009;
        public static final int fade_in_exit = 2130772010;
        public static final int fade_out_enter = 2130772012;
        public static final int fade_out_exit = 2130772013;
        public static final int pop_in_enter = 2130772035;
        public static final int pop_in_exit = 2130772036;
        public static final int pop_out_enter = 2130772037;
        public static final int pop_out_exit = 2130772038;
        public static final int push_in_enter = 2130772039;
        public static final int push_in_exit = 2130772040;
        public static final int push_out_enter = 2130772041;
        public static final int push_out_exit = 2130772042;
        public static final int slide_down_exit = 2130772043;
        public static final int slide_up_enter = 2130772045;
    }

    public static final class array {
        private array() {}

        public static final int account_theme_array = 2130903041;
        public static final int draft_room_roster_ordering_baseball = 2130903042;
        public static final int draft_room_roster_ordering_basketball = 2130903043;
        public static final int draft_room_roster_ordering_football = 2130903044;
        public static final int draft_room_roster_ordering_hockey = 2130903045;
        public static final int draft_room_tab_titles = 2130903046;
        public static final int draft_settings_roster_input_labels_array = 2130903047;
        public static final int draft_settings_roster_input_values_array = 2130903048;
        public static final int draft_settings_time_array = 2130903049;
        public static final int draft_settings_time_minutes_array = 2130903050;
        public static final int draft_settings_time_period_of_day_array = 2130903051;
        public static final int pref_array_ad_unit_id_title = 2130903054;
        public static final int pref_array_ad_unit_id_value = 2130903055;
        public static final int pref_array_okhttp_log_level = 2130903056;
        public static final int pref_theme = 2130903057;
    }

    public static final class attr {
        private attr() {}

        public static final int actionType = 2130968614;
        public static final int alignChat = 2130968631;
        public static final int arc_border_color = 2130968649;
        public static final int arc_border_width = 2130968650;
        public static final int arc_sweep_angle = 2130968651;
        public static final int badgeBackgroundColor = 2130968681;
        public static final int badgeStrokeColor = 2130968688;
        public static final int border = 2130968721;
        public static final int border_color = 2130968725;
        public static final int border_overlay = 2130968726;
        public static final int border_width = 2130968727;
        public static final int brandPrimary = 2130968746;
        public static final int buttonPrimaryBackground = 2130968761;
        public static final int buttonPrimaryBackgroundDisabled = 2130968762;
        public static final int buttonPrimaryRippleColor = 2130968763;
        public static final int buttonPrimaryText = 2130968764;
        public static final int buttonPrimaryTextDisabled = 2130968765;
        public static final int buttonSecondaryBackground = 2130968766;
        public static final int buttonSecondaryBorder = 2130968767;
        public static final int buttonSecondaryText = 2130968768;
        public static final int bye = 2130968775;
        public static final int chatMessage = 2130968804;
        public static final int checked = 2130968810;
        public static final int circleCropLogo = 2130968843;
        public static final int collapseMode = 2130968868;
        public static final int containerNeutral = 2130968964;
        public static final int counterText = 2130969011;
        public static final int dataContainer = 2130969031;
        public static final int dataTableVerticalShadow = 2130969033;
        public static final int description = 2130969050;
        public static final int descriptionMaxLines = 2130969051;
        public static final int disableToggle = 2130969062;
        public static final int disabled = 2130969063;
        public static final int dividerPaddingBottom = 2130969072;
        public static final int dividerPaddingLeft = 2130969073;
        public static final int dividerPaddingRight = 2130969074;
        public static final int dividerPaddingTop = 2130969075;
        public static final int draftPlayerName = 2130969080;
        public static final int draftPlayerPosition = 2130969081;
        public static final int dynamicBorder = 2130969103;
        public static final int dynamicBrandPrimary = 2130969104;
        public static final int dynamicCursor = 2130969106;
        public static final int dynamicDisabled = 2130969107;
        public static final int dynamicIconPrimary = 2130969108;
        public static final int dynamicIconSecondary = 2130969109;
        public static final int dynamicTextDisabled = 2130969110;
        public static final int dynamicTextPrimary = 2130969111;
        public static final int dynamicTextSecondary = 2130969112;
        public static final int dynamicTextSelected = 2130969113;
        public static final int dynamicTextUnselected = 2130969114;
        public static final int dynamicToolbarTextButtonDisabled = 2130969115;
        public static final int dynamicToolbarTextButtonEnabled = 2130969116;
        public static final int dynamicUiElementActive = 2130969117;
        public static final int emptyIcon = 2130969127;
        public static final int emptyIconBackground = 2130969128;
        public static final int emptyMessage = 2130969129;
        public static final int enableDatapointColor = 2130969132;
        public static final int expandable = 2130969162;
        public static final int expanded = 2130969163;
        public static final int gradientBlue = 2130969271;
        public static final int gradientGreen = 2130969272;
        public static final int gradientLightBlue = 2130969273;
        public static final int gradientOrange = 2130969274;
        public static final int gradientRed = 2130969276;
        public static final int graphicAlert = 2130969278;
        public static final int graphicInformation = 2130969279;
        public static final int graphicNegative = 2130969280;
        public static final int graphicNeutral = 2130969281;
        public static final int graphicPositive = 2130969282;
        public static final int hasDivider = 2130969297;
        public static final int icon = 2130969325;
        public static final int iconBackground = 2130969326;
        public static final int iconBackgroundSecondary = 2130969327;
        public static final int iconPrimary = 2130969332;
        public static final int iconRes = 2130969333;
        public static final int iconSecondary = 2130969334;
        public static final int iconTint = 2130969338;
        public static final int iconToTextGap = 2130969340;
        public static final int isDST = 2130969366;
        public static final int itemIndex = 2130969383;
        public static final int label = 2130969413;
        public static final int labelText = 2130969418;
        public static final int lineupText = 2130969505;
        public static final int menu = 2130969599;
        public static final int menuWidth = 2130969602;
        public static final int moveType = 2130969681;
        public static final int moveTypeTextColor = 2130969682;
        public static final int name = 2130969685;
        public static final int navigationIcon = 2130969688;
        public static final int opponents = 2130969708;
        public static final int playerName = 2130969748;
        public static final int playerNameColor = 2130969749;
        public static final int playerPhoto = 2130969750;
        public static final int pointDown = 2130969752;
        public static final int positiveNumbersOnly = 2130969765;
        public static final int rank = 2130969796;
        public static final int rankingWidth = 2130969797;
        public static final int removeTopPadding = 2130969811;
        public static final int rosterPosButtonTextSelected = 2130969817;
        public static final int rosterStatus = 2130969818;
        public static final int saveToggleState = 2130969824;
        public static final int schedule = 2130969826;
        public static final int secondaryText = 2130969845;
        public static final int segmentedButtonPrimary = 2130969849;
        public static final int segmentedButtonPrimaryBackgroundDisabled = 2130969850;
        public static final int selectedItem = 2130969854;
        public static final int shadowBackground = 2130969858;
        public static final int shadowBackgroundSelected = 2130969859;
        public static final int shadowBorder = 2130969860;
        public static final int showActionIcon = 2130969886;
        public static final int showBackground = 2130969889;
        public static final int showButton = 2130969890;
        public static final int showColdStatus = 2130969891;
        public static final int showDivider = 2130969893;
        public static final int showExpiredIcon = 2130969895;
        public static final int showFreeAgentIndicator = 2130969896;
        public static final int showHotStatus = 2130969897;
        public static final int showIcon = 2130969898;
        public static final int showInactiveStatus = 2130969899;
        public static final int showInjuryStatus = 2130969900;
        public static final int showLabel = 2130969901;
        public static final int showLineup = 2130969902;
        public static final int showLockIcon = 2130969903;
        public static final int showLogo = 2130969904;
        public static final int showMoveType = 2130969907;
        public static final int showNewsIcon = 2130969908;
        public static final int showNewsStatus = 2130969909;
        public static final int showPosition = 2130969911;
        public static final int showRank = 2130969912;
        public static final int showRosterStatus = 2130969913;
        public static final int showSchedule = 2130969914;
        public static final int showSecondaryText = 2130969915;
        public static final int showTeamImage = 2130969917;
        public static final int showTextButton = 2130969919;
        public static final int showTrendingIcon = 2130969921;
        public static final int showVideoStatus = 2130969922;
        public static final int snackbarBackgroundColor = 2130969946;
        public static final int snackbarTextColor = 2130969949;
        public static final int status = 2130969988;
        public static final int statusBarIconLight = 2130969991;
        public static final int strokeThickness = 2130969995;
        public static final int subtitle = 2130970004;
        public static final int subtitleTextColor = 2130970008;
        public static final int surfacePrimary = 2130970017;
        public static final int surfacePrimaryRippleColor = 2130970018;
        public static final int surfacePrimaryTertiary = 2130970019;
        public static final int surfaceSecondary = 2130970020;
        public static final int surfaceTertiary = 2130970021;
        public static final int switchThumbOff = 2130970035;
        public static final int switchThumbOn = 2130970036;
        public static final int switchTrackBorderOff = 2130970037;
        public static final int switchTrackBorderOn = 2130970038;
        public static final int switchTrackOff = 2130970039;
        public static final int switchTrackOn = 2130970040;
        public static final int tabOuterMargin = 2130970057;
        public static final int tabSpacing = 2130970067;
        public static final int tabTextDynamicDarkSelected = 2130970071;
        public static final int tabTextDynamicDarkUnselected = 2130970072;
        public static final int tabTextDynamicLightSelected = 2130970073;
        public static final int tabTextDynamicLightUnselected = 2130970074;
        public static final int tabTextDynamicSelected = 2130970075;
        public static final int tabTextDynamicUnselected = 2130970076;
        public static final int tabTextLightDarkSelected = 2130970077;
        public static final int tabTextLightDarkUnselected = 2130970078;
        public static final int tabWidth = 2130970080;
        public static final int tableBodyBackgroundActive = 2130970081;
        public static final int tableBodyBackgroundNegative = 2130970082;
        public static final int tableBodyBackgroundPositive = 2130970083;
        public static final int tableHeaderRowBackground = 2130970084;
        public static final int tableTitleImageBorder = 2130970085;
        public static final int team = 2130970094;
        public static final int teamCellType = 2130970095;
        public static final int teamImage = 2130970096;
        public static final int teamLogo = 2130970097;
        public static final int teamPhoto = 2130970098;
        public static final int teamPosition = 2130970099;
        public static final int textAction = 2130970103;
        public static final int textActionLinkPrimary = 2130970104;
        public static final int textActionLinkPrimaryDisabled = 2130970105;
        public static final int textAlert = 2130970106;
        public static final int textButton = 2130970165;
        public static final int textButtonIsEnabled = 2130970166;
        public static final int textButtonTextColor = 2130970167;
        public static final int textColor = 2130970169;
        public static final int textDisabled = 2130970172;
        public static final int textNegative = 2130970184;
        public static final int textNeutral = 2130970185;
        public static final int textPositive = 2130970190;
        public static final int textPrimary = 2130970191;
        public static final int textSecondary = 2130970192;
        public static final int textSelected = 2130970193;
        public static final int textTertiary = 2130970195;
        public static final int textUnselected = 2130970196;
        public static final int title = 2130970232;
        public static final int titleMaxLines = 2130970242;
        public static final int titleTextColor = 2130970245;
        public static final int toastBackground = 2130970248;
        public static final int toggleFilterLabel = 2130970250;
        public static final int trendingType = 2130970294;
        public static final int uiBackground = 2130970316;
        public static final int uiElementActive = 2130970317;
        public static final int uiElementActiveBackground = 2130970318;
        public static final int userName = 2130970331;
        public static final int value = 2130970332;
        public static final int waiverDate = 2130970344;
        public static final int warningBackground = 2130970346;
    }

    public static final class color {
        private color() {}

        public static final int bg_item_dragging_active_state = 2131099683;
        public static final int bg_item_dragging_state = 2131099684;
        public static final int bracket_banner_color_1 = 2131099687;
        public static final int bracket_banner_color_2 = 2131099688;
        public static final int bracket_icon_tint = 2131099689;
        public static final int button_text_color = 2131099702;
        public static final int calendar_date_text_color = 2131099703;
        public static final int champion_banner_color_1 = 2131099710;
        public static final int champion_banner_color_2 = 2131099711;
        public static final int draft_room_chat_black = 2131099767;
        public static final int draft_room_player_byline_drafted = 2131099768;
        public static final int draft_room_player_byline_not_drafted = 2131099769;
        public static final int draft_room_player_name_drafted = 2131099770;
        public static final int draft_room_player_name_not_drafted = 2131099771;
        public static final int fantasy_app_debug_0 = 2131099783;
        public static final int fantasy_app_debug_0_trans = 2131099784;
        public static final int fantasy_app_transparent = 2131099785;
        public static final int fantasy_app_white = 2131099786;
        public static final int filter_outline = 2131099787;
        public static final int filter_text_color = 2131099788;
        public static final int icon_color = 2131099797;
        public static final int league_chat_green_highlight = 2131099798;
        public static final int league_chat_offline_highlight = 2131099799;
        public static final int list_item_desc_color = 2131099800;
        public static final int list_item_title_color = 2131099801;
        public static final int manage_roster_player_row_bg = 2131100414;
        public static final int manage_roster_pos_text = 2131100415;
        public static final int my_team_card_border_color = 2131100644;
        public static final int my_team_card_shadow_color = 2131100645;
        public static final int placed_icon_tint = 2131100650;
        public static final int radio_button_color = 2131100660;
        public static final int redesign_bottom_nav_icon_color = 2131100661;
        public static final int scorecard_matchup_text_win_lose = 2131100664;
        public static final int segment_controller_color = 2131100669;
        public static final int segment_controller_text_color = 2131100670;
        public static final int stacked_button_color = 2131100675;
        public static final int switch_thumb = 2131100681;
        public static final int switch_track = 2131100688;
        public static final int switch_track_border = 2131100689;
        public static final int tab_text = 2131100690;
        public static final int text_input_container_color = 2131100691;
        public static final int third_banner_color_1 = 2131100692;
        public static final int third_banner_color_2 = 2131100693;
        public static final int toolbar_button_text_color = 2131100694;
        public static final int ucp_black = 2131100699;
        public static final int ucp_black_alpha_15 = 2131100700;
        public static final int ucp_black_alpha_30 = 2131100701;
        public static final int ucp_black_alpha_40 = 2131100702;
        public static final int ucp_black_alpha_5 = 2131100703;
        public static final int ucp_black_alpha_50 = 2131100704;
        public static final int ucp_black_alpha_60 = 2131100705;
        public static final int ucp_black_alpha_7 = 2131100706;
        public static final int ucp_blue_0 = 2131100707;
        public static final int ucp_blue_10 = 2131100708;
        public static final int ucp_blue_100 = 2131100709;
        public static final int ucp_blue_20 = 2131100710;
        public static final int ucp_blue_30 = 2131100711;
        public static final int ucp_blue_30_alpha_4 = 2131100712;
        public static final int ucp_blue_40 = 2131100713;
        public static final int ucp_blue_5 = 2131100714;
        public static final int ucp_blue_50 = 2131100715;
        public static final int ucp_blue_60 = 2131100716;
        public static final int ucp_blue_60_alpha_12 = 2131100717;
        public static final int ucp_blue_60_alpha_4 = 2131100718;
        public static final int ucp_blue_70 = 2131100719;
        public static final int ucp_blue_80 = 2131100720;
        public static final int ucp_blue_90 = 2131100721;
        public static final int ucp_blue_95 = 2131100722;
        public static final int ucp_green_0 = 2131100723;
        public static final int ucp_green_10 = 2131100724;
        public static final int ucp_green_100 = 2131100725;
        public static final int ucp_green_20 = 2131100726;
        public static final int ucp_green_30 = 2131100727;
        public static final int ucp_green_40 = 2131100728;
        public static final int ucp_green_5 = 2131100729;
        public static final int ucp_green_50 = 2131100730;
        public static final int ucp_green_60 = 2131100731;
        public static final int ucp_green_70 = 2131100732;
        public static final int ucp_green_80 = 2131100733;
        public static final int ucp_green_90 = 2131100734;
        public static final int ucp_green_95 = 2131100735;
        public static final int ucp_neutral_0 = 2131100736;
        public static final int ucp_neutral_10 = 2131100737;
        public static final int ucp_neutral_100 = 2131100738;
        public static final int ucp_neutral_20 = 2131100739;
        public static final int ucp_neutral_20_alpha_60 = 2131100740;
        public static final int ucp_neutral_30 = 2131100741;
        public static final int ucp_neutral_40 = 2131100742;
        public static final int ucp_neutral_5 = 2131100743;
        public static final int ucp_neutral_50 = 2131100744;
        public static final int ucp_neutral_60 = 2131100745;
        public static final int ucp_neutral_70 = 2131100746;
        public static final int ucp_neutral_80 = 2131100747;
        public static final int ucp_neutral_90 = 2131100748;
        public static final int ucp_neutral_95 = 2131100749;
        public static final int ucp_neutral_95_alpha_8 = 2131100750;
        public static final int ucp_orange_0 = 2131100751;
        public static final int ucp_orange_10 = 2131100752;
        public static final int ucp_orange_100 = 2131100753;
        public static final int ucp_orange_20 = 2131100754;
        public static final int ucp_orange_30 = 2131100755;
        public static final int ucp_orange_40 = 2131100756;
        public static final int ucp_orange_5 = 2131100757;
        public static final int ucp_orange_50 = 2131100758;
        public static final int ucp_orange_60 = 2131100759;
        public static final int ucp_orange_70 = 2131100760;
        public static final int ucp_orange_80 = 2131100761;
        public static final int ucp_orange_90 = 2131100762;
        public static final int ucp_orange_95 = 2131100763;
        public static final int ucp_red_0 = 2131100764;
        public static final int ucp_red_10 = 2131100765;
        public static final int ucp_red_100 = 2131100766;
        public static final int ucp_red_20 = 2131100767;
        public static final int ucp_red_30 = 2131100768;
        public static final int ucp_red_40 = 2131100769;
        public static final int ucp_red_5 = 2131100770;
        public static final int ucp_red_50 = 2131100771;
        public static final int ucp_red_60 = 2131100772;
        public static final int ucp_red_70 = 2131100773;
        public static final int ucp_red_80 = 2131100774;
        public static final int ucp_red_90 = 2131100775;
        public static final int ucp_red_95 = 2131100776;
        public static final int ucp_transparent = 2131100777;
        public static final int ucp_white = 2131100778;
        public static final int ucp_white_alpha_10 = 2131100779;
        public static final int ucp_white_alpha_15 = 2131100780;
        public static final int ucp_white_alpha_30 = 2131100781;
        public static final int ucp_white_alpha_40 = 2131100782;
        public static final int ucp_white_alpha_5 = 2131100783;
        public static final int ucp_white_alpha_60 = 2131100784;
        public static final int ucp_white_alpha_7 = 2131100785;
        public static final int ucp_white_alpha_75 = 2131100786;
        public static final int ucp_white_alpha_8 = 2131100787;
        public static final int ucp_white_alpha_85 = 2131100788;
        public static final int ucp_yellow_0 = 2131100789;
        public static final int ucp_yellow_10 = 2131100790;
        public static final int ucp_yellow_100 = 2131100791;
        public static final int ucp_yellow_20 = 2131100792;
        public static final int ucp_yellow_30 = 2131100793;
        public static final int ucp_yellow_40 = 2131100794;
        public static final int ucp_yellow_5 = 2131100795;
        public static final int ucp_yellow_50 = 2131100796;
        public static final int ucp_yellow_60 = 2131100797;
        public static final int ucp_yellow_70 = 2131100798;
        public static final int ucp_yellow_80 = 2131100799;
        public static final int ucp_yellow_90 = 2131100800;
        public static final int ucp_yellow_95 = 2131100801;
        public static final int video_seekbar_track_color = 2131100829;
    }

    public static final class dimen {
        public static final int data_table_sticky_header_divider_height=0x7f070073;
        public static final int draft_room_last_pick_crouton_height=0x7f0700a9;
        public static final int draft_room_team_logo_border_width=0x7f0700aa;
        public static final int lobby_my_team_card_width=0x7f0700df;
        public static final int lobby_my_team_card_width_minus_border=0x7f0700e0;
        public static final int lobby_my_team_card_height=0x7f0700dd;
        public static final int lobby_my_team_card_height_minus_border=0x7f0700de;
        public static final int lobby_my_team_horizontal_padding=0x7f0700e1;
        public static final int margin_16dp=0x7f070348;
        public static final int margin_24dp=0x7f070349;
        public static final int margin_8dp=0x7f07034a;
        public static final int media_seekbar_thumb_size=0x7f07038d;
        public static final int padding_16dp=0x7f070462;
        public static final int padding_24dp=0x7f070463;
        public static final int padding_4dp=0x7f070464;
        public static final int padding_8dp=0x7f070465;
        public static final int roster_team_logo_size=0x7f070473;
        public static final int shadow_size=0x7f070474;
        public static final int shadow_size_margin_offset=0x7f070475;
        public static final int slide_delete_button_width=0x7f070481;
        public static final int slide_delete_button_width_negative=0x7f070482;
        public static final int text_size_10=0x7f07048b;
        public static final int text_size_11=0x7f07048c;
        public static final int text_size_12=0x7f07048d;
        public static final int text_size_13=0x7f07048e;
        public static final int text_size_14=0x7f07048f;
        public static final int text_size_15=0x7f070490;
        public static final int text_size_16=0x7f070491;
        public static final int text_size_17=0x7f070492;
        public static final int text_size_18=0x7f070493;
        public static final int text_size_20=0x7f070494;
        public static final int text_size_24=0x7f070495;
        public static final int text_size_25=0x7f070496;
        public static final int text_size_28=0x7f070497;
        public static final int text_size_3=0x7f070498;
        public static final int text_size_32=0x7f070499;
        public static final int text_size_36=0x7f07049a;
        public static final int text_size_4=0x7f07049b;
        public static final int text_size_5=0x7f07049c;
        public static final int text_size_6=0x7f07049d;
        public static final int text_size_7=0x7f07049e;
        public static final int text_size_8=0x7f07049f;
        public static final int text_size_9=0x7f0704a0;
        private dimen() {}
    }

    public static final class drawable {
        public static final int account=0x7f080078;
        public static final int add_16x16=0x7f080079;
        public static final int add_24x24=0x7f08007a;
        public static final int add_filled_container=0x7f08007b;
        public static final int add_stroked_container=0x7f08007c;
        public static final int advice_selected=0x7f080080;
        public static final int advice_unselected=0x7f080081;
        public static final int appbar_cursor=0x7f080082;
        public static final int approve_selected=0x7f080083;
        public static final int approve_unselected=0x7f080084;
        public static final int around_the_league_logo=0x7f080085;
        public static final int arrow_down=0x7f080086;
        public static final int arrow_up=0x7f080087;
        public static final int back=0x7f08008a;
        public static final int background_brand_background_corner_6=0x7f08008b;
        public static final int background_data_container_corner_4=0x7f08008c;
        public static final int background_data_container_corner_right_4=0x7f08008d;
        public static final int background_icon_background_corner_left_4=0x7f08008e;
        public static final int background_primary_tertiary_corner_12=0x7f08008f;
        public static final int background_tertiary_corner_10=0x7f080090;
        public static final int background_tertiary_corner_12=0x7f080091;
        public static final int background_tertiary_corner_12_selected=0x7f080092;
        public static final int background_tertiary_corner_16=0x7f080093;
        public static final int background_tertiary_corner_20=0x7f080094;
        public static final int background_tertiary_corner_8=0x7f080095;
        public static final int background_tooltip=0x7f080096;
        public static final int baseball_16x16=0x7f080097;
        public static final int baseball_icon_gradient=0x7f080098;
        public static final int baseball_selected=0x7f080099;
        public static final int baseball_stroked=0x7f08009a;
        public static final int baseball_tab=0x7f08009b;
        public static final int baseball_trophy=0x7f08009c;
        public static final int baseball_unselected=0x7f08009d;
        public static final int baseline_person_24=0x7f08009e;
        public static final int basketball_16x16=0x7f08009f;
        public static final int basketball_icon_gradient=0x7f0800a0;
        public static final int basketball_selected=0x7f0800a1;
        public static final int basketball_stroked=0x7f0800a2;
        public static final int basketball_tab=0x7f0800a3;
        public static final int basketball_trophy=0x7f0800a4;
        public static final int basketball_unselected=0x7f0800a5;
        public static final int betmgm_horizontal=0x7f0800a6;
        public static final int blue_container_svg=0x7f0800a7;
        public static final int bracket_icon=0x7f0800a9;
        public static final int breaking_news=0x7f0800aa;
        public static final int btn_bell_off=0x7f0800ab;
        public static final int btn_bell_on=0x7f0800ac;
        public static final int budget=0x7f0800b5;
        public static final int button_primary_background=0x7f0800b6;
        public static final int button_primary_background_disabled=0x7f0800b7;
        public static final int button_primary_background_enabled=0x7f0800b8;
        public static final int button_primary_ripple=0x7f0800b9;
        public static final int button_secondary_large_ripple=0x7f0800ba;
        public static final int button_secondary_outline=0x7f0800bb;
        public static final int button_secondary_ripple=0x7f0800bc;
        public static final int button_small_primary_background=0x7f0800bd;
        public static final int button_small_primary_background_disabled=0x7f0800be;
        public static final int button_small_primary_background_enabled=0x7f0800bf;
        public static final int button_small_primary_ripple=0x7f0800c0;
        public static final int button_small_secondary_outline=0x7f0800c1;
        public static final int camera=0x7f0800c2;
        public static final int cancel_filled=0x7f0800c3;
        public static final int cancel_filled_twotone=0x7f0800c4;
        public static final int cbs=0x7f0800c5;
        public static final int cbs_share_logo=0x7f0800c6;
        public static final int cbs_sports_logo=0x7f0800c7;
        public static final int cydevia=0x7f0800c8;
        public static final int chat_bubble_left=0x7f0800cb;
        public static final int chat_bubble_right=0x7f0800cc;
        public static final int chat_card_background=0x7f0800cd;
        public static final int chat_status_indicator_selector=0x7f0800ce;
        public static final int check=0x7f0800cf;
        public static final int check_box_twotone_blue=0x7f0800d0;
        public static final int check_circle=0x7f0800d1;
        public static final int check_circle_twotone=0x7f0800d2;
        public static final int checkmark=0x7f0800d3;
        public static final int chevron_right=0x7f0800d4;
        public static final int circle=0x7f0800d5;
        public static final int circle_data_container=0x7f0800d6;
        public static final int circle_graphic_alert=0x7f0800d7;
        public static final int circle_primary=0x7f0800d8;
        public static final int circle_primary_tertiary=0x7f0800d9;
        public static final int circle_secondary=0x7f0800da;
        public static final int circle_surface_color=0x7f0800db;
        public static final int circle_tertiary=0x7f0800dc;
        public static final int close=0x7f0800de;
        public static final int close_20x20=0x7f0800df;
        public static final int closed_caption_off=0x7f0800e0;
        public static final int closed_caption_on=0x7f0800e1;
        public static final int commissioner=0x7f0800e2;
        public static final int commissioner_off=0x7f0800e3;
        public static final int commissioner_stroked=0x7f0800e4;
        public static final int create_league_baseball=0x7f0800fa;
        public static final int create_league_basketball=0x7f0800fb;
        public static final int create_league_football=0x7f0800fc;
        public static final int create_league_hockey=0x7f0800fd;
        public static final int create_league_name=0x7f0800fe;
        public static final int create_league_scoring_format=0x7f0800ff;
        public static final int create_league_size=0x7f080100;
        public static final int create_league_sport_container=0x7f080101;
        public static final int create_league_tab_background=0x7f080102;
        public static final int data_table_vertical_shadow=0x7f080103;
        public static final int default_avatar=0x7f080104;
        public static final int depth_charts=0x7f080105;
        public static final int deselect=0x7f080106;
        public static final int divider=0x7f08010c;
        public static final int draft_day_logo=0x7f08010d;
        public static final int draft_day_pattern=0x7f08010e;
        public static final int draft_grade=0x7f08010f;
        public static final int draft_grades=0x7f080110;
        public static final int draft_order_type=0x7f080111;
        public static final int draft_pick_with_bg=0x7f080112;
        public static final int draft_results=0x7f080113;
        public static final int draft_room_bg_item_normal_state=0x7f080114;
        public static final int draft_room_queue_bg_item_dragging_active_state=0x7f080115;
        public static final int draft_room_queue_bg_item_dragging_state=0x7f080116;
        public static final int draft_room_team_logo_selectable_background=0x7f080117;
        public static final int draft_settings=0x7f080118;
        public static final int draft_settings_large=0x7f080119;
        public static final int draft_shield=0x7f08011a;
        public static final int draft_shield_off=0x7f08011b;
        public static final int draft_shield_off_large=0x7f08011c;
        public static final int draft_type_automate=0x7f08011d;
        public static final int draft_type_extended=0x7f08011e;
        public static final int draft_type_offline=0x7f08011f;
        public static final int draft_type_online=0x7f080120;
        public static final int draft_type_reserve=0x7f080121;
        public static final int draft_type_salary_cap=0x7f080122;
        public static final int drag=0x7f080123;
        public static final int drop_fill_two_tone=0x7f080124;
        public static final int dropdown=0x7f080125;
        public static final int edit=0x7f080126;
        public static final int email=0x7f080127;
        public static final int empty_icon_news=0x7f080128;
        public static final int error_twotone=0x7f08012a;
        public static final int error_twotone_no_padding=0x7f08012b;
        public static final int event=0x7f08012c;
        public static final int expand_less=0x7f08017c;
        public static final int expand_more=0x7f08017d;
        public static final int eye_fantasy_logo_color=0x7f08017f;
        public static final int eye_fantasy_logo_white=0x7f080180;
        public static final int fantasy_baseball_text_gradient=0x7f080181;
        public static final int fantasy_basketball_text_gradient=0x7f080182;
        public static final int fantasy_dialog_background=0x7f080183;
        public static final int fantasy_f=0x7f080184;
        public static final int fantasy_f_fill=0x7f080185;
        public static final int fantasy_f_stroke=0x7f080186;
        public static final int fantasy_football_text_gradient=0x7f080187;
        public static final int fantasy_hockey_text_gradient=0x7f080188;
        public static final int fantasy_toast_background=0x7f080189;
        public static final int filter=0x7f08018a;
        public static final int filter_background=0x7f08018b;
        public static final int filter_item_background=0x7f08018c;
        public static final int filter_item_background_normal=0x7f08018d;
        public static final int filter_item_background_selected=0x7f08018e;
        public static final int flag_stroked=0x7f08018f;
        public static final int football_16x16=0x7f080190;
        public static final int football_icon_gradient=0x7f080191;
        public static final int football_selected=0x7f080192;
        public static final int football_stroked=0x7f080193;
        public static final int football_tab=0x7f080194;
        public static final int football_trophy=0x7f080195;
        public static final int football_unselected=0x7f080196;
        public static final int forum=0x7f080197;
        public static final int forward_10=0x7f080198;
        public static final int forward_30=0x7f080199;
        public static final int fubo=0x7f08019c;
        public static final int gradient_circle_baseball=0x7f08019f;
        public static final int gradient_circle_basketball=0x7f0801a0;
        public static final int gradient_circle_football=0x7f0801a1;
        public static final int gradient_circle_hockey=0x7f0801a2;
        public static final int gradient_rounded_square_baseball=0x7f0801a3;
        public static final int gradient_rounded_square_basketball=0x7f0801a4;
        public static final int gradient_rounded_square_football=0x7f0801a5;
        public static final int gradient_rounded_square_hockey=0x7f0801a6;
        public static final int gray_container_svg=0x7f0801a7;
        public static final int group=0x7f0801a8;
        public static final int groupchat_unselected=0x7f0801a9;
        public static final int headshot=0x7f0801aa;
        public static final int hockey_16x16=0x7f0801ab;
        public static final int hockey_icon_gradient=0x7f0801ac;
        public static final int hockey_selected=0x7f0801ad;
        public static final int hockey_stroked=0x7f0801ae;
        public static final int hockey_tab=0x7f0801af;
        public static final int hockey_trophy=0x7f0801b0;
        public static final int hockey_unselected=0x7f0801b1;
        public static final int horizontal_shadow=0x7f0801b2;
        public static final int hourglass=0x7f0801b3;
        public static final int ic_chat_bubble=0x7f0801bd;
        public static final int ic_chevron_right_white_24dp=0x7f0801be;
        public static final int ic_launcher_background=0x7f0801c4;
        public static final int ic_launcher_foreground=0x7f0801c5;
        public static final int ic_league_settings_about=0x7f0801c6;
        public static final int ic_league_settings_commish_message=0x7f0801c7;
        public static final int ic_league_settings_draft_settings=0x7f0801c8;
        public static final int ic_league_settings_no_commish_message_note=0x7f0801c9;
        public static final int ic_league_settings_player_policies=0x7f0801ca;
        public static final int ic_league_settings_roster_settings=0x7f0801cb;
        public static final int ic_league_settings_schedule=0x7f0801cc;
        public static final int ic_league_settings_scoring_categories=0x7f0801cd;
        public static final int ic_league_settings_scoring_policies=0x7f0801ce;
        public static final int ic_league_settings_transactions=0x7f0801cf;
        public static final int icon_add=0x7f0801e0;
        public static final int icon_circle_background=0x7f0801e2;
        public static final int icon_draft_pick=0x7f0801e3;
        public static final int icon_il=0x7f0801e4;
        public static final int icon_ir=0x7f0801e5;
        public static final int icon_minors=0x7f0801e6;
        public static final int icon_offer_filled=0x7f0801e7;
        public static final int icon_remove=0x7f0801e8;
        public static final int icon_trade=0x7f0801e9;
        public static final int info=0x7f0801ea;
        public static final int injury=0x7f0801eb;
        public static final int input=0x7f0801ec;
        public static final int keeper_filled_container=0x7f0801ed;
        public static final int keeper_filled_container_offset=0x7f0801ee;
        public static final int keeper_stroked_container=0x7f0801ef;
        public static final int large_a_grade=0x7f0801f0;
        public static final int large_fantasy_f=0x7f0801f1;
        public static final int large_trophy_48x48=0x7f0801f2;
        public static final int league_champion_baseball=0x7f0801f3;
        public static final int league_champion_basketball=0x7f0801f4;
        public static final int league_champion_football=0x7f0801f5;
        public static final int league_champion_hockey=0x7f0801f6;
        public static final int league_chat_selected=0x7f0801f7;
        public static final int league_legend=0x7f0801f8;
        public static final int league_public_chat_icon=0x7f0801f9;
        public static final int league_selected=0x7f0801fa;
        public static final int league_settings=0x7f0801fb;
        public static final int league_settings_note_icon_background=0x7f0801fc;
        public static final int league_setup_gear=0x7f0801fd;
        public static final int league_tab=0x7f0801fe;
        public static final int league_unselected=0x7f0801ff;
        public static final int live_video_label_background=0x7f080200;
        public static final int lobby=0x7f080201;
        public static final int lobby_arrows=0x7f080202;
        public static final int lobby_avatar=0x7f080203;
        public static final int lobby_divider=0x7f080204;
        public static final int lobby_my_team_card=0x7f080205;
        public static final int lobby_my_team_card_border=0x7f080206;
        public static final int lobby_my_team_card_shadow=0x7f080207;
        public static final int lock=0x7f080208;
        public static final int login_24x24=0x7f080209;
        public static final int manage_roster_pos_bg=0x7f080218;
        public static final int matchup_selected=0x7f080219;
        public static final int matchup_tab=0x7f08021a;
        public static final int matchup_unselected=0x7f08021b;
        public static final int message_board=0x7f080241;
        public static final int message_board_large=0x7f080242;
        public static final int mlb_league=0x7f080243;
        public static final int mock_drafts=0x7f080244;
        public static final int more_vertical=0x7f080245;
        public static final int more_vertical_alt=0x7f080246;
        public static final int move_il=0x7f080247;
        public static final int move_il_fill=0x7f080248;
        public static final int move_il_stroke=0x7f080249;
        public static final int move_ir=0x7f08024a;
        public static final int move_ir_fill=0x7f08024b;
        public static final int move_ir_stroke=0x7f08024c;
        public static final int move_minors=0x7f08024d;
        public static final int move_minors_fill=0x7f08024e;
        public static final int move_minors_fill_two_tone=0x7f08024f;
        public static final int move_minors_stroke=0x7f080250;
        public static final int my_team_selected=0x7f080277;
        public static final int my_team_unselected=0x7f080278;
        public static final int myteam_tab=0x7f080279;
        public static final int nba_league=0x7f08027b;
        public static final int news_selected=0x7f08027c;
        public static final int news_tab=0x7f08027d;
        public static final int news_unselected=0x7f08027e;
        public static final int nfl_league=0x7f08027f;
        public static final int nhl_league=0x7f080280;
        public static final int no_data=0x7f080282;
        public static final int notes=0x7f080283;
        public static final int notifications=0x7f080290;
        public static final int now_available_baseball=0x7f080292;
        public static final int now_available_football=0x7f080293;
        public static final int offer_stroke=0x7f080294;
        public static final int open_in_new=0x7f080297;
        public static final int order=0x7f080298;
        public static final int order_type_image_container=0x7f080299;
        public static final int order_type_linear=0x7f08029a;
        public static final int order_type_snake=0x7f08029b;
        public static final int outline_radius_16=0x7f08029c;
        public static final int outline_radius_20=0x7f08029d;
        public static final int ov_settings=0x7f08029e;
        public static final int pause_player=0x7f0802a3;
        public static final int pending=0x7f0802a4;
        public static final int pending_twotone=0x7f0802a5;
        public static final int pending_twotone_no_padding=0x7f0802a6;
        public static final int person_plus=0x7f0802a7;
        public static final int photo_library=0x7f0802a8;
        public static final int pitching_baseball=0x7f0802a9;
        public static final int placeholder_phone=0x7f0802ab;
        public static final int placeholder_tablet=0x7f0802ac;
        public static final int play=0x7f0802ad;
        public static final int play_player=0x7f0802ae;
        public static final int player_news=0x7f0802af;
        public static final int player_news_filled_center=0x7f0802b0;
        public static final int player_news_filled_right=0x7f0802b1;
        public static final int player_stats_glossary=0x7f0802b2;
        public static final int podcast=0x7f0802b3;
        public static final int popup_menu_background=0x7f0802b4;
        public static final int power_ranking_report=0x7f0802b5;
        public static final int privatemessage_selected=0x7f0802b7;
        public static final int prod_splash_logo_white=0x7f0802b8;
        public static final int queue_filled=0x7f0802b9;
        public static final int queue_stroked=0x7f0802ba;
        public static final int radio_button_checked=0x7f0802bb;
        public static final int radio_button_unchecked=0x7f0802bc;
        public static final int rankings_arrow_down=0x7f0802bd;
        public static final int rankings_arrow_up=0x7f0802be;
        public static final int refresh=0x7f0802bf;
        public static final int reject_selected=0x7f0802c0;
        public static final int reject_unselected=0x7f0802c1;
        public static final int remove_filled_container=0x7f0802c2;
        public static final int remove_stroked_container=0x7f0802c3;
        public static final int replay_10=0x7f0802c4;
        public static final int research_selected=0x7f0802c5;
        public static final int research_tab=0x7f0802c6;
        public static final int research_unselected=0x7f0802c7;
        public static final int reset_rosters=0x7f0802c8;
        public static final int ripple_overlay=0x7f0802c9;
        public static final int roster=0x7f0802ca;
        public static final int roster_grid=0x7f0802cb;
        public static final int roster_selected=0x7f0802cc;
        public static final int roster_tab=0x7f0802cd;
        public static final int roster_unselected=0x7f0802ce;
        public static final int roster_warning_background=0x7f0802cf;
        public static final int rotowire=0x7f0802d0;
        public static final int row_selected_state=0x7f0802d1;
        public static final int schedule=0x7f0802d2;
        public static final int scorecard_matchup_divider=0x7f0802d3;
        public static final int scorecard_top_avatar=0x7f0802d4;
        public static final int scorecard_winning_indicator=0x7f0802d5;
        public static final int scoring_format=0x7f0802d6;
        public static final int scoring_selected=0x7f0802d7;
        public static final int scoring_tab=0x7f0802d8;
        public static final int scoring_unselected=0x7f0802d9;
        public static final int scout_team_empty=0x7f0802da;
        public static final int scout_team_fill=0x7f0802db;
        public static final int scout_team_stroke=0x7f0802dc;
        public static final int search=0x7f0802dd;
        public static final int search_large=0x7f0802de;
        public static final int send=0x7f0802df;
        public static final int send_plane_text_field=0x7f0802e0;
        public static final int settings=0x7f0802e1;
        public static final int share=0x7f0802e2;
        public static final int spacer_12dp=0x7f0802e5;
        public static final int spacer_16dp=0x7f0802e6;
        public static final int spacer_8dp=0x7f0802e7;
        public static final int spacer_horizontal_32dp=0x7f0802e8;
        public static final int splash_icon=0x7f0802e9;
        public static final int splash_screen_animated_icon=0x7f0802ea;
        public static final int sportsline=0x7f0802eb;
        public static final int sportsline_full=0x7f0802ec;
        public static final int standings=0x7f0802ed;
        public static final int star=0x7f0802ee;
        public static final int star_icon=0x7f0802ef;
        public static final int stat_background=0x7f0802f0;
        public static final int stats=0x7f0802f1;
        public static final int surface_primary_gradient=0x7f0802f3;
        public static final int surface_primary_ripple=0x7f0802f4;
        public static final int suspended=0x7f0802f5;
        public static final int swap_horizontal=0x7f0802f6;
        public static final int swap_vertical=0x7f0802f7;
        public static final int tab_bar_avatar=0x7f0802f8;
        public static final int tab_indicator=0x7f0802f9;
        public static final int team_cell_bracket_placeholder_circle=0x7f0802fb;
        public static final int team_cell_bracket_placeholder_rectangle=0x7f0802fc;
        public static final int team_logo_autopilot=0x7f0802fd;
        public static final int text_input_container=0x7f0802ff;
        public static final int timer=0x7f080300;
        public static final int tools=0x7f080301;
        public static final int trade=0x7f080304;
        public static final int trade_away=0x7f080305;
        public static final int trade_away_fill=0x7f080306;
        public static final int trade_away_stroke=0x7f080307;
        public static final int trade_for=0x7f080308;
        public static final int trade_for_fill=0x7f080309;
        public static final int trade_for_stroke=0x7f08030a;
        public static final int trade_stroked_container=0x7f08030b;
        public static final int transaction_moves_border=0x7f08030c;
        public static final int transactions=0x7f08030d;
        public static final int trash=0x7f08030e;
        public static final int trophy=0x7f08030f;
        public static final int trophy_icon=0x7f080310;
        public static final int upcoming_starts_baseball=0x7f08033e;
        public static final int volume_off_fill=0x7f08033f;
        public static final int volume_on_fill=0x7f080340;
        public static final int warning=0x7f080341;
        public static final int whats_new_background=0x7f080342;
        public static final int whats_new_screen1=0x7f080343;
        public static final int whats_new_screen1_tablet=0x7f080344;
        public static final int whats_new_screen2=0x7f080345;
        public static final int whats_new_screen2_tablet=0x7f080346;
        public static final int whats_new_screen3=0x7f080347;
        public static final int whats_new_screen3_tablet=0x7f080348;
        public static final int whats_new_screen4=0x7f080349;
        public static final int whats_new_screen4_tablet=0x7f08034a;
        public static final int whats_new_screen5=0x7f08034b;
        public static final int whats_new_screen5_tablet=0x7f08034c;
        public static final int white_selectable_background=0x7f08034d;
        private drawable() {}
    }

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

    public static final class style {
        public static final int Account_LoggedInUser = 0x7f150000;
        public static final int ButtonBar_Button = 0x7f150136;
        public static final int CreateLeague_AppBar = 0x7f15013a;
        public static final int CreateLeague_AppBar_Overlay = 0x7f15013b;
        public static final int CreateLeague_CancelButton = 0x7f15013c;
        public static final int CreateLeague_Description = 0x7f15013d;
        public static final int CreateLeague_MainIcon = 0x7f15013e;
        public static final int CreateLeague_MainIcon_Background = 0x7f15013f;
        public static final int CreateLeague_SportIcon = 0x7f150140;
        public static final int CreateLeague_SportIcon_Background = 0x7f150141;
        public static final int CreateLeague_Title = 0x7f150142;
        public static final int CreateLeague_Toolbar = 0x7f150143;
        public static final int CreateLeague_Toolbar_Overlay = 0x7f150144;
        public static final int DraftPlayerCell = 0x7f150157;
        public static final int DraftPlayerCell_LineupIndicator = 0x7f150158;
        public static final int DraftPlayerCell_PlayerName = 0x7f150159;
        public static final int DraftPlayerCell_StatusIcon = 0x7f15015a;
        public static final int DraftPlayerCell_TextView = 0x7f15015b;
        public static final int DraftPlayerCell_TextView_SingleLine = 0x7f15015c;
        public static final int DraftRoom_TextButton = 0x7f15015d;
        public static final int Draft_LastPick_Crouton = 0x7f150147;
        public static final int Draft_Order_Round_Break_Text = 0x7f150148;
        public static final int Draft_Order_Team = 0x7f150149;
        public static final int Draft_Order_Team_Highlight = 0x7f15014a;
        public static final int Draft_Order_Team_Logo = 0x7f15014b;
        public static final int Draft_Order_Team_Name = 0x7f15014c;
        public static final int Draft_PlayerPool_Stat_Cell = 0x7f15014d;
        public static final int Draft_PlayerPool_Stat_Child_Header = 0x7f15014e;
        public static final int Draft_PlayerPool_Stat_Child_Value = 0x7f15014f;
        public static final int Draft_Row = 0x7f150150;
        public static final int Draft_Row_Cell = 0x7f150151;
        public static final int Draft_Row_NoTouchEffect = 0x7f150152;
        public static final int Draft_Settings_Row = 0x7f150153;
        public static final int Draft_Settings_Text = 0x7f150154;
        public static final int Draft_Summary_Eligibility = 0x7f150155;
        public static final int Draft_Summary_Team = 0x7f150156;
        public static final int DropDownWindowAnimation = 0x7f15015e;
        public static final int FantasyDialogFragmentAnimationFade = 0x7f150188;
        public static final int FantasyDialogFragmentAnimationPop = 0x7f150189;
        public static final int FantasyDialogFragmentAnimationPush = 0x7f15018a;
        public static final int FantasyLoadingIndicator = 0x7f15018b;
        public static final int FantasyLoadingIndicator_Small = 0x7f15018c;
        public static final int FantasySports_AppBar_Base = 0x7f15018d;
        public static final int FantasySports_AppBar_CollapsingToolbar_Dynamic = 0x7f15018e;
        public static final int FantasySports_AppBar_Subtitle = 0x7f15018f;
        public static final int FantasySports_AppBar_SurfacePrimary_Overlay = 0x7f150190;
        public static final int FantasySports_AppBar_Title_Collapsed = 0x7f150191;
        public static final int FantasySports_AppBar_Title_Expanded = 0x7f150192;
        public static final int FantasySports_CardView = 0x7f150193;
        public static final int FantasySports_CardView_Flat = 0x7f150194;
        public static final int FantasySports_CardView_Flat_SharpCorner = 0x7f150195;
        public static final int FantasySports_DropDownItem_Layout = 0x7f150196;
        public static final int FantasySports_ImageView_Circle = 0x7f150197;
        public static final int FantasySports_ImageView_Circle_Small = 0x7f150198;
        public static final int FantasySports_Row = 0x7f150199;
        public static final int FantasySports_Row_NoTouchEffect = 0x7f15019a;
        public static final int FantasySports_Shape_Circle = 0x7f15019b;
        public static final int FantasySports_Shape_LeftCorner = 0x7f15019c;
        public static final int FantasySports_Shape_LeftIndicator = 0x7f15019d;
        public static final int FantasySports_Shape_RightCorner = 0x7f15019e;
        public static final int FantasySports_Spinner = 0x7f15019f;
        public static final int FantasySports_Spinner_WithCaret = 0x7f1501a0;
        public static final int FantasySports_StickyHeader = 0x7f1501a1;
        public static final int FantasySports_StickyHeader_Text = 0x7f1501a2;
        public static final int FantasySports_Toolbar_Base = 0x7f1501a3;
        public static final int FantasySports_Toolbar_SurfacePrimary = 0x7f1501a4;
        public static final int FantasySports_Toolbar_SurfacePrimary_Overlay = 0x7f1501a5;
        public static final int Fantasy_FullScreenDialog = 0x7f150185;
        public static final int Fantasy_FullScreenDialogPopUp = 0x7f150186;
        public static final int Fantasy_SwitchStyle = 0x7f150187;
        public static final int FilterSegmentedControllerTheme = 0x7f1501a6;
        public static final int FilterSegmentedControllerTheme_Transitions = 0x7f1501a7;
        public static final int FilterSegmentedControllerTheme_Transitions_Restore = 0x7f1501a8;
        public static final int LeagueChat = 0x7f1501ab;
        public static final int LeagueChat_Card = 0x7f1501ac;
        public static final int LeagueChat_Card_Content = 0x7f1501ad;
        public static final int LeagueChat_Card_UserSelect_Logo = 0x7f1501ae;
        public static final int LeagueChat_Card_UserSelect_SubTitle = 0x7f1501af;
        public static final int LeagueChat_Card_UserSelect_Title = 0x7f1501b0;
        public static final int LeagueChat_ChatCard_LeftCorner = 0x7f1501b2;
        public static final int LeagueChat_ChatCard_RightCorner = 0x7f1501b3;
        public static final int LeagueChat_Chat_Connecting_Text = 0x7f1501b1;
        public static final int LeagueChat_ListView_ChatMessages = 0x7f1501b4;
        public static final int LeagueChat_StatusIndicator = 0x7f1501b5;
        public static final int LeagueChat_Tabs_ChooseRoom = 0x7f1501b6;
        public static final int LeagueChat_Tabs_ChooseRoom_Badge = 0x7f1501b7;
        public static final int LeagueChat_Tabs_ChooseRoom_Tab = 0x7f1501b8;
        public static final int LeagueChat_Tabs_ChooseRoom_Tab_Text = 0x7f1501b9;
        public static final int LeagueChat_Tabs_ChooseRoom_Tab_Transparent = 0x7f1501ba;
        public static final int LeagueChat_Tabs_ChooseRoom_Transparent = 0x7f1501bb;
        public static final int LeagueChat_Title_ChatMessage = 0x7f1501bc;
        public static final int LeagueChat_Title_Timestamp = 0x7f1501bd;
        public static final int LeagueChat_Title_UserName = 0x7f1501be;
        public static final int Lobby_Avatar = 0x7f1501bf;
        public static final int Lobby_Avatar_CreateLeague = 0x7f1501c0;
        public static final int Lobby_Large_Title_Collapsed = 0x7f1501c1;
        public static final int Lobby_Large_Title_Expanded = 0x7f1501c2;
        public static final int Lobby_Scorecard_Top_Avatar = 0x7f1501c3;
        public static final int PlayerCell_DataPoint = 0x7f15020f;
        public static final int PlayerCell_DataPoint_Extra = 0x7f150210;
        public static final int RecyclerView_Scrollbar = 0x7f150230;
        public static final int Redesign_CalendarView_Date = 0x7f150231;
        public static final int Redesign_CalendarView_Overlay = 0x7f150232;
        public static final int Redesign_CalendarView_WeekDay = 0x7f150233;
        public static final int Redesign_CircularProgressIndicator = 0x7f150234;
        public static final int Redesign_FantasySports_AppBar_SurfacePrimary = 0x7f150235;
        public static final int Redesign_FantasySports_BottomNavigationView = 0x7f150236;
        public static final int Redesign_FantasySports_BottomNavigationView_ActiveIndicator = 0x7f150237;
        public static final int Redesign_FantasySports_BottomNavigationView_TeamLogo = 0x7f150238;
        public static final int Redesign_FantasySports_BottomSheet = 0x7f150239;
        public static final int Redesign_FantasySports_BottomSheetDialog = 0x7f15023a;
        public static final int Redesign_FantasySports_FilterPopupMenu = 0x7f15023b;
        public static final int Redesign_FantasySports_ListHeaders_Text_Action = 0x7f15023c;
        public static final int Redesign_FantasySports_ListHeaders_Title = 0x7f15023d;
        public static final int Redesign_FantasySports_ListItem_Datapoint = 0x7f15023e;
        public static final int Redesign_FantasySports_ListItem_Description = 0x7f15023f;
        public static final int Redesign_FantasySports_ListItem_Icon_Container_32dp = 0x7f150240;
        public static final int Redesign_FantasySports_ListItem_Message = 0x7f150241;
        public static final int Redesign_FantasySports_ListItem_Title = 0x7f150242;
        public static final int Redesign_FantasySports_ListPopupMenu = 0x7f150243;
        public static final int Redesign_FantasySports_ListSubHeaders_Title = 0x7f150244;
        public static final int Redesign_FantasySports_Shape_Circle = 0x7f150245;
        public static final int Redesign_FantasySports_Shape_RoundedCorners_28dp = 0x7f150246;
        public static final int Redesign_FantasySports_Shape_RoundedCorners_6dp = 0x7f150247;
        public static final int Redesign_FantasySports_Shape_RoundedCorners_8dp = 0x7f150248;
        public static final int Redesign_FantasySports_Shape_RoundedCorrners_Bottom_8dp = 0x7f150249;
        public static final int Redesign_FantasySports_SnackBar = 0x7f15024a;
        public static final int Redesign_FantasySports_SnackBar_Text = 0x7f15024b;
        public static final int Redesign_FantasySports_TabLayout = 0x7f15024c;
        public static final int Redesign_FantasySports_TextField = 0x7f15024d;
        public static final int Redesign_FantasySports_TextField_ThemeOverlay = 0x7f15024e;
        public static final int Redesign_FantasySports_TextView_MediumPrimaryButton = 0x7f15024f;
        public static final int Redesign_FantasySports_TextView_PrimaryButton = 0x7f150250;
        public static final int Redesign_FantasySports_TextView_SecondaryButton = 0x7f150251;
        public static final int Redesign_FantasySports_TextView_SmallPrimaryButton = 0x7f150252;
        public static final int Redesign_FantasySports_TextView_SmallSecondaryButton = 0x7f150253;
        public static final int Redesign_FantasySports_Toolbar_TextButton = 0x7f150254;
        public static final int Redesign_FantasySports_Toolbar_TextButtonContainer = 0x7f150255;
        public static final int Redesign_Modal = 0x7f150256;
        public static final int Redesign_Modal_Body_Text = 0x7f150257;
        public static final int Redesign_Modal_ButtonsStyle = 0x7f150258;
        public static final int Redesign_Modal_SingleChoiceItemStyle = 0x7f150259;
        public static final int Redesign_Modal_Title_Text = 0x7f15025a;
        public static final int Redesign_NumberPicker_Overlay = 0x7f15025b;
        public static final int Redesign_OutlinedTextBox = 0x7f15025c;
        public static final int Redesign_OutlinedTextBox_Cursors = 0x7f15025d;
        public static final int Redesign_PlayerCell_Description = 0x7f15025e;
        public static final int Redesign_PlayerCell_FreeAgentIndicator = 0x7f15025f;
        public static final int Redesign_PlayerCell_FreeAgentIndicatorBackground = 0x7f150260;
        public static final int Redesign_PlayerCell_LockIcon = 0x7f150261;
        public static final int Redesign_PlayerCell_Pill = 0x7f150262;
        public static final int Redesign_PlayerCell_PlayerPhoto = 0x7f150263;
        public static final int Redesign_PlayerCell_Title = 0x7f150264;
        public static final int Redesign_TextAppearance_FantasySports_ActiveTab = 0x7f150265;
        public static final int Redesign_TextAppearance_FantasySports_Base_Caption_2_500 = 0x7f150266;
        public static final int Redesign_TextAppearance_FantasySports_Base_Caption_2_700 = 0x7f150267;
        public static final int Redesign_TextAppearance_FantasySports_Body1_500 = 0x7f150268;
        public static final int Redesign_TextAppearance_FantasySports_Body1_Regular = 0x7f150269;
        public static final int Redesign_TextAppearance_FantasySports_Body2_400 = 0x7f15026a;
        public static final int Redesign_TextAppearance_FantasySports_Body2_500 = 0x7f15026b;
        public static final int Redesign_TextAppearance_FantasySports_Body2_Bold = 0x7f15026c;
        public static final int Redesign_TextAppearance_FantasySports_BottomTabBar = 0x7f15026d;
        public static final int Redesign_TextAppearance_FantasySports_Button1 = 0x7f15026e;
        public static final int Redesign_TextAppearance_FantasySports_Button2 = 0x7f15026f;
        public static final int Redesign_TextAppearance_FantasySports_Button3 = 0x7f150270;
        public static final int Redesign_TextAppearance_FantasySports_Callout = 0x7f150271;
        public static final int Redesign_TextAppearance_FantasySports_Callout_Bold = 0x7f150272;
        public static final int Redesign_TextAppearance_FantasySports_Caption1 = 0x7f150273;
        public static final int Redesign_TextAppearance_FantasySports_Caption1_Bold = 0x7f150274;
        public static final int Redesign_TextAppearance_FantasySports_Caption2_Bold = 0x7f150275;
        public static final int Redesign_TextAppearance_FantasySports_Caption2_Medium = 0x7f150276;
        public static final int Redesign_TextAppearance_FantasySports_InactiveTab = 0x7f150277;
        public static final int Redesign_TextAppearance_FantasySports_Label_500 = 0x7f150278;
        public static final int Redesign_TextAppearance_FantasySports_Label_Bold = 0x7f150279;
        public static final int Redesign_TextAppearance_FantasySports_LargeTitle = 0x7f15027b;
        public static final int Redesign_TextAppearance_FantasySports_Large_Title2 = 0x7f15027a;
        public static final int Redesign_TextAppearance_FantasySports_Overline_Bold = 0x7f15027c;
        public static final int Redesign_TextAppearance_FantasySports_Overline_Medium = 0x7f15027d;
        public static final int Redesign_TextAppearance_FantasySports_PullDown = 0x7f15027e;
        public static final int Redesign_TextAppearance_FantasySports_SearchTitle = 0x7f15027f;
        public static final int Redesign_TextAppearance_FantasySports_Subtitle1 = 0x7f150280;
        public static final int Redesign_TextAppearance_FantasySports_Subtitle2 = 0x7f150281;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body1_Bold = 0x7f150282;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body1_BoldItalic = 0x7f150283;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body1_Medium = 0x7f150284;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body2_Bold = 0x7f150285;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body2_Bold_ReducedLetterSpacing = 0x7f150286;
        public static final int Redesign_TextAppearance_FantasySports_Table_Body2_Medium = 0x7f150287;
        public static final int Redesign_TextAppearance_FantasySports_Table_Caption_Bold = 0x7f150288;
        public static final int Redesign_TextAppearance_FantasySports_Table_Caption_Medium = 0x7f150289;
        public static final int Redesign_TextAppearance_FantasySports_Table_ColumnLabel = 0x7f15028a;
        public static final int Redesign_TextAppearance_FantasySports_Table_SectionTitle = 0x7f15028b;
        public static final int Redesign_TextAppearance_FantasySports_Table_Title = 0x7f15028c;
        public static final int Redesign_TextAppearance_FantasySports_Text_Action = 0x7f15028d;
        public static final int Redesign_TextAppearance_FantasySports_Title1 = 0x7f15028e;
        public static final int Redesign_TextAppearance_FantasySports_Title2 = 0x7f15028f;
        public static final int Redesign_TextAppearance_FantasySports_Title3 = 0x7f150290;
        public static final int Redesign_TextAppearance_FantasySports_Title4 = 0x7f150291;
        public static final int Redesign_TextAppearance_FantasySports_Title5 = 0x7f150292;
        public static final int Redesign_TextAppearance_FantasySports_Title6 = 0x7f150293;
        public static final int Redesign_Theme_FantasySports = 0x7f150294;
        public static final int Redesign_Theme_FantasySports_Base = 0x7f150295;
        public static final int Redesign_Theme_FantasySports_Splash = 0x7f150296;
        public static final int Redesign_Theme_FantasySports_Splash_Base = 0x7f150297;
        public static final int Redesign_ThemeOverlay_MaterialAlertDialog = 0x7f150298;
        public static final int Scorecard_Base_Caption_2_500 = 0x7f1502aa;
        public static final int Scorecard_Base_Caption_2_700 = 0x7f1502ab;
        public static final int Scorecard_Base_Title_5_700 = 0x7f1502ac;
        public static final int Scorecard_Top_Avatar = 0x7f1502ad;
        public static final int SegmentedController_OutlinedButton = 0x7f1502ae;

        private style() {}
    }

    public static final class xml {
        public static final int activity_main_scene = 2132213760;
        public static final int debug_settings_prefs = 2132213761;
        public static final int file_paths = 2132213762;
        public static final int network_security_config = 2132213769;
        public static final int outline_radius_4 = 2132213770;
        public static final int outline_radius_4_focused = 2132213771;
        public static final int view_fantasy_collapsible_toolbar_scene = 2132213777;
        public static final int view_lobby_list_scene = 2132213778;
        public static final int view_slide_delete_scene = 2132213779;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] ChatBubbleView = new int[]{2130968631, 2130968804, 2130970331};
        public static final int ChatBubbleView_alignChat = 0;
        public static final int ChatBubbleView_chatMessage = 1;
        public static final int ChatBubbleView_userName = 2;
        public static final int[] CheckableLayout = new int[]{2130969062};
        public static final int CheckableLayout_disableToggle = 0;
        public static final int[] CreateLeagueListItemTwoLine = new int[]{2130969050, 2130969325, 2130969890, 2130970232};
        public static final int CreateLeagueListItemTwoLine_description = 0;
        public static final int CreateLeagueListItemTwoLine_icon = 1;
        public static final int CreateLeagueListItemTwoLine_showButton = 2;
        public static final int CreateLeagueListItemTwoLine_title = 3;
        public static final int[] DataCell = new int[]{2130969413, 2130969889, 2130969901, 2130970332};
        public static final int DataCell_label = 0;
        public static final int DataCell_showBackground = 1;
        public static final int DataCell_showLabel = 2;
        public static final int DataCell_value = 3;
        public static final int[] DraftPlayerCell = new int[]{2130968775, 2130969080, 2130969081, 2130969708, 2130969749, 2130969891, 2130969897, 2130969899, 2130969900, 2130969909, 2130969922, 2130970094};
        public static final int DraftPlayerCell_bye = 0;
        public static final int DraftPlayerCell_draftPlayerName = 1;
        public static final int DraftPlayerCell_draftPlayerPosition = 2;
        public static final int DraftPlayerCell_opponents = 3;
        public static final int DraftPlayerCell_playerNameColor = 4;
        public static final int DraftPlayerCell_showColdStatus = 5;
        public static final int DraftPlayerCell_showHotStatus = 6;
        public static final int DraftPlayerCell_showInactiveStatus = 7;
        public static final int DraftPlayerCell_showInjuryStatus = 8;
        public static final int DraftPlayerCell_showNewsStatus = 9;
        public static final int DraftPlayerCell_showVideoStatus = 10;
        public static final int DraftPlayerCell_team = 11;
        public static final int[] DraftRoomCircleImageView = new int[]{2130968649, 2130968650, 2130968651, 2130968725, 2130968726, 2130968727};
        public static final int DraftRoomCircleImageView_arc_border_color = 0;
        public static final int DraftRoomCircleImageView_arc_border_width = 1;
        public static final int DraftRoomCircleImageView_arc_sweep_angle = 2;
        public static final int DraftRoomCircleImageView_border_color = 3;
        public static final int DraftRoomCircleImageView_border_overlay = 4;
        public static final int DraftRoomCircleImageView_border_width = 5;
        public static final int[] DropdownFilter = new int[]{2130969602};
        public static final int DropdownFilter_menuWidth = 0;
        public static final int[] EmptyState = new int[]{2130969050, 2130969127, 2130969128, 2130970232};
        public static final int EmptyState_description = 0;
        public static final int EmptyState_emptyIcon = 1;
        public static final int EmptyState_emptyIconBackground = 2;
        public static final int EmptyState_title = 3;
        public static final int[] FantasyAppBar = new int[]{2130969991};
        public static final int FantasyAppBar_statusBarIconLight = 0;
        public static final int[] FantasyTooltipNotch = new int[]{2130969752};
        public static final int FantasyTooltipNotch_pointDown = 0;
        public static final int[] ListExpandableSection = new int[]{2130969162, 2130969163, 2130970232};
        public static final int ListExpandableSection_expandable = 0;
        public static final int ListExpandableSection_expanded = 1;
        public static final int ListExpandableSection_title = 2;
        public static final int[] ListHeader = new int[]{2130970103, 2130970232};
        public static final int ListHeader_textAction = 0;
        public static final int ListHeader_title = 1;
        public static final int[] ListItemOneLineActionLink = new int[]{2130970232};
        public static final int ListItemOneLineActionLink_title = 0;
        public static final int[] ListItemOneLineIcon24dp = new int[]{2130968810, 2130969325, 2130969338, 2130969340, 2130970232};
        public static final int ListItemOneLineIcon24dp_checked = 0;
        public static final int ListItemOneLineIcon24dp_icon = 1;
        public static final int ListItemOneLineIcon24dp_iconTint = 2;
        public static final int ListItemOneLineIcon24dp_iconToTextGap = 3;
        public static final int ListItemOneLineIcon24dp_title = 4;
        public static final int[] ListItemOneLineIconWithToggle = new int[]{2130968810, 2130969325, 2130969338, 2130969340, 2130970232};
        public static final int ListItemOneLineIconWithToggle_checked = 0;
        public static final int ListItemOneLineIconWithToggle_icon = 1;
        public static final int ListItemOneLineIconWithToggle_iconTint = 2;
        public static final int ListItemOneLineIconWithToggle_iconToTextGap = 3;
        public static final int ListItemOneLineIconWithToggle_title = 4;
        public static final int[] ListItemOneLineToggle = new int[]{2130968810, 2130969824, 2130970232};
        public static final int ListItemOneLineToggle_checked = 0;
        public static final int ListItemOneLineToggle_saveToggleState = 1;
        public static final int ListItemOneLineToggle_title = 2;
        public static final int[] ListItemOneLineWithEndIcon = new int[]{2130969325, 2130969338, 2130970232};
        public static final int ListItemOneLineWithEndIcon_icon = 0;
        public static final int ListItemOneLineWithEndIcon_iconTint = 1;
        public static final int ListItemOneLineWithEndIcon_title = 2;
        public static final int[] ListItemOneLine = new int[]{2130969132, 2130970232, 2130970242};
        public static final int ListItemOneLine_enableDatapointColor = 0;
        public static final int ListItemOneLine_title = 1;
        public static final int ListItemOneLine_titleMaxLines = 2;
        public static final int[] ListItemPlayerCellWithTag = new int[]{2130969325, 2130969338, 2130969898};
        public static final int ListItemPlayerCellWithTag_icon = 0;
        public static final int ListItemPlayerCellWithTag_iconTint = 1;
        public static final int ListItemPlayerCellWithTag_showIcon = 2;
        public static final int[] ListItemTwoLineIcon = new int[]{2130969050, 2130969051, 2130969325, 2130969338, 2130969340, 2130969895, 2130970232, 2130970245};
        public static final int ListItemTwoLineIcon_description = 0;
        public static final int ListItemTwoLineIcon_descriptionMaxLines = 1;
        public static final int ListItemTwoLineIcon_icon = 2;
        public static final int ListItemTwoLineIcon_iconTint = 3;
        public static final int ListItemTwoLineIcon_iconToTextGap = 4;
        public static final int ListItemTwoLineIcon_showExpiredIcon = 5;
        public static final int ListItemTwoLineIcon_title = 6;
        public static final int ListItemTwoLineIcon_titleTextColor = 7;
        public static final int[] ListItemTwoLineWithDatapoint = new int[]{2130969050, 2130969051, 2130969132, 2130970232};
        public static final int ListItemTwoLineWithDatapoint_description = 0;
        public static final int ListItemTwoLineWithDatapoint_descriptionMaxLines = 1;
        public static final int ListItemTwoLineWithDatapoint_enableDatapointColor = 2;
        public static final int ListItemTwoLineWithDatapoint_title = 3;
        public static final int[] ListItemTwoLineWithTag = new int[]{2130969050, 2130969051, 2130969325, 2130969338, 2130969898, 2130970232};
        public static final int ListItemTwoLineWithTag_description = 0;
        public static final int ListItemTwoLineWithTag_descriptionMaxLines = 1;
        public static final int ListItemTwoLineWithTag_icon = 2;
        public static final int ListItemTwoLineWithTag_iconTint = 3;
        public static final int ListItemTwoLineWithTag_showIcon = 4;
        public static final int ListItemTwoLineWithTag_title = 5;
        public static final int[] ListItemTwoLine = new int[]{2130969050, 2130969051, 2130970232, 2130970245};
        public static final int ListItemTwoLine_description = 0;
        public static final int ListItemTwoLine_descriptionMaxLines = 1;
        public static final int ListItemTwoLine_title = 2;
        public static final int ListItemTwoLine_titleTextColor = 3;
        public static final int[] ListLobbySection = new int[]{2130970232};
        public static final int ListLobbySection_title = 0;
        public static final int[] ListRecyclerView = new int[]{16842948, 16843049, 2130969072, 2130969073, 2130969074, 2130969075};
        public static final int ListRecyclerView_android_orientation = 0;
        public static final int ListRecyclerView_android_divider = 1;
        public static final int ListRecyclerView_dividerPaddingBottom = 2;
        public static final int ListRecyclerView_dividerPaddingLeft = 3;
        public static final int ListRecyclerView_dividerPaddingRight = 4;
        public static final int ListRecyclerView_dividerPaddingTop = 5;
        public static final int[] ListSpacer = new int[]{2130969297};
        public static final int ListSpacer_hasDivider = 0;
        public static final int[] ListSubHeader = new int[]{2130970232};
        public static final int ListSubHeader_title = 0;
        public static final int[] NumericBadge = new int[]{2130968681, 2130968688, 2130969765, 2130969995};
        public static final int NumericBadge_badgeBackgroundColor = 0;
        public static final int NumericBadge_badgeStrokeColor = 1;
        public static final int NumericBadge_positiveNumbersOnly = 2;
        public static final int NumericBadge_strokeThickness = 3;
        public static final int[] PlayerCell = new int[]{2130968614, 2130969366, 2130969505, 2130969681, 2130969682, 2130969748, 2130969750, 2130969796, 2130969797, 2130969818, 2130969826, 2130969886, 2130969896, 2130969902, 2130969903, 2130969907, 2130969908, 2130969912, 2130969913, 2130969914, 2130969921, 2130970097, 2130970098, 2130970099, 2130970294, 2130970344};
        public static final int PlayerCell_actionType = 0;
        public static final int PlayerCell_isDST = 1;
        public static final int PlayerCell_lineupText = 2;
        public static final int PlayerCell_moveType = 3;
        public static final int PlayerCell_moveTypeTextColor = 4;
        public static final int PlayerCell_playerName = 5;
        public static final int PlayerCell_playerPhoto = 6;
        public static final int PlayerCell_rank = 7;
        public static final int PlayerCell_rankingWidth = 8;
        public static final int PlayerCell_rosterStatus = 9;
        public static final int PlayerCell_schedule = 10;
        public static final int PlayerCell_showActionIcon = 11;
        public static final int PlayerCell_showFreeAgentIndicator = 12;
        public static final int PlayerCell_showLineup = 13;
        public static final int PlayerCell_showLockIcon = 14;
        public static final int PlayerCell_showMoveType = 15;
        public static final int PlayerCell_showNewsIcon = 16;
        public static final int PlayerCell_showRank = 17;
        public static final int PlayerCell_showRosterStatus = 18;
        public static final int PlayerCell_showSchedule = 19;
        public static final int PlayerCell_showTrendingIcon = 20;
        public static final int PlayerCell_teamLogo = 21;
        public static final int PlayerCell_teamPhoto = 22;
        public static final int PlayerCell_teamPosition = 23;
        public static final int PlayerCell_trendingType = 24;
        public static final int PlayerCell_waiverDate = 25;
        public static final int[] RangeCell = new int[]{2130969050};
        public static final int RangeCell_description = 0;
        public static final int[] RecyclerViewSwitcher = new int[]{2130969129};
        public static final int RecyclerViewSwitcher_emptyMessage = 0;
        public static final int[] SectionTitleWithSubTitle = new int[]{2130970004, 2130970232};
        public static final int SectionTitleWithSubTitle_subtitle = 0;
        public static final int SectionTitleWithSubTitle_title = 1;
        public static final int[] SectionTitle = new int[]{2130969325, 2130970103, 2130970232};
        public static final int SectionTitle_icon = 0;
        public static final int SectionTitle_textAction = 1;
        public static final int SectionTitle_title = 2;
        public static final int[] SegmentedController = new int[]{2130969811};
        public static final int SegmentedController_removeTopPadding = 0;
        public static final int[] StackedButton = new int[]{2130969011, 2130969333, 2130969418, 2130969988};
        public static final int StackedButton_counterText = 0;
        public static final int StackedButton_iconRes = 1;
        public static final int StackedButton_labelText = 2;
        public static final int StackedButton_status = 3;
        public static final int[] TabLayoutSelector = new int[]{2130970057, 2130970067, 2130970080};
        public static final int TabLayoutSelector_tabOuterMargin = 0;
        public static final int TabLayoutSelector_tabSpacing = 1;
        public static final int TabLayoutSelector_tabWidth = 2;
        public static final int[] TableHeader = new int[]{2130969413};
        public static final int TableHeader_label = 0;
        public static final int[] TeamCell = new int[]{2130968843, 2130969685, 2130969796, 2130969845, 2130969911, 2130969912, 2130969915, 2130969917, 2130970095, 2130970096, 2130970099};
        public static final int TeamCell_circleCropLogo = 0;
        public static final int TeamCell_name = 1;
        public static final int TeamCell_rank = 2;
        public static final int TeamCell_secondaryText = 3;
        public static final int TeamCell_showPosition = 4;
        public static final int TeamCell_showRank = 5;
        public static final int TeamCell_showSecondaryText = 6;
        public static final int TeamCell_showTeamImage = 7;
        public static final int TeamCell_teamCellType = 8;
        public static final int TeamCell_teamImage = 9;
        public static final int TeamCell_teamPosition = 10;
        public static final int[] ToggleFilterGroup = new int[]{2130969854};
        public static final int ToggleFilterGroup_selectedItem = 0;
        public static final int[] ToggleFilter = new int[]{2130969383, 2130970250};
        public static final int ToggleFilter_itemIndex = 0;
        public static final int ToggleFilter_toggleFilterLabel = 1;
        public static final int[] ViewFantasyButton = new int[]{2130970169, 2130970232};
        public static final int ViewFantasyButton_textColor = 0;
        public static final int ViewFantasyButton_title = 1;
        public static final int[] ViewFantasyCollapsibleToolbar = new int[]{2130968868, 2130969338, 2130969599, 2130969688, 2130969893, 2130969904, 2130969919, 2130970004, 2130970008, 2130970165, 2130970166, 2130970167, 2130970232, 2130970245};
        public static final int ViewFantasyCollapsibleToolbar_collapseMode = 0;
        public static final int ViewFantasyCollapsibleToolbar_iconTint = 1;
        public static final int ViewFantasyCollapsibleToolbar_menu = 2;
        public static final int ViewFantasyCollapsibleToolbar_navigationIcon = 3;
        public static final int ViewFantasyCollapsibleToolbar_showDivider = 4;
        public static final int ViewFantasyCollapsibleToolbar_showLogo = 5;
        public static final int ViewFantasyCollapsibleToolbar_showTextButton = 6;
        public static final int ViewFantasyCollapsibleToolbar_subtitle = 7;
        public static final int ViewFantasyCollapsibleToolbar_subtitleTextColor = 8;
        public static final int ViewFantasyCollapsibleToolbar_textButton = 9;
        public static final int ViewFantasyCollapsibleToolbar_textButtonIsEnabled = 10;
        public static final int ViewFantasyCollapsibleToolbar_textButtonTextColor = 11;
        public static final int ViewFantasyCollapsibleToolbar_title = 12;
        public static final int ViewFantasyCollapsibleToolbar_titleTextColor = 13;
        public static final int[] ViewFantasySearchToolbar = new int[]{2130969338, 2130969688};
        public static final int ViewFantasySearchToolbar_iconTint = 0;
        public static final int ViewFantasySearchToolbar_navigationIcon = 1;

        private styleable() {
        }
    }
}
