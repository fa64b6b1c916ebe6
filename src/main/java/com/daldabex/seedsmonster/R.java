package com.daldabex.seedsmonster;

public final class R {

    public static final class layout {
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_expanded_menu_layout = 2130903049;
        public static final int abc_list_menu_item_checkbox = 2130903050;
        public static final int abc_list_menu_item_icon = 2130903051;
        public static final int abc_list_menu_item_layout = 2130903052;
        public static final int abc_list_menu_item_radio = 2130903053;
        public static final int abc_popup_menu_item_layout = 2130903054;
        public static final int abc_screen_content_include = 2130903055;
        public static final int abc_screen_simple = 2130903056;
        public static final int abc_screen_simple_overlay_action_mode = 2130903057;
        public static final int abc_screen_toolbar = 2130903058;
        public static final int abc_search_dropdown_item_icons_2line = 2130903059;
        public static final int abc_search_view = 2130903060;
        public static final int abc_simple_dropdown_hint = 2130903061;
        public static final int activity_details_layout = 2130903062;
        public static final int activity_download = 2130903063;
        public static final int activity_filter_layout = 2130903064;
        public static final int activity_how_to_layout = 2130903065;
        public static final int activity_main_container = 2130903066;
        public static final int activity_promotion = 2130903067;
        public static final int activity_search_list = 2130903068;
        public static final int activity_splash = 2130903069;
        public static final int fragment_popular_recent_list = 2130903070;
        public static final int fw_pagination_layout = 2130903071;
        public static final int fw_progress_indicator = 2130903072;
        public static final int md_dialog = 2130903073;
        public static final int md_listitem = 2130903074;
        public static final int md_listitem_multichoice = 2130903075;
        public static final int md_listitem_singlechoice = 2130903076;
        public static final int row_app_promotion = 2130903077;
        public static final int row_bt_download = 2130903078;
        public static final int row_image_layout = 2130903079;
        public static final int row_list_items_layout = 2130903080;
        public static final int show_categories_item = 2130903081;
        public static final int support_simple_spinner_dropdown_item = 2130903082;
        public static final int tab = 2130903083;
    }

    public static final class menu {
        public static final int menu_main = 2131689472;
        public static final int refresh = 2131689473;
        public static final int search = 2131689474;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131099648;
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_home_description_format = 2131558401;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;
        public static final int abc_action_bar_up_description = 2131558403;
        public static final int abc_action_menu_overflow_description = 2131558404;
        public static final int abc_action_mode_done = 2131558405;
        public static final int abc_activity_chooser_view_see_all = 2131558406;
        public static final int abc_activitychooserview_choose_application = 2131558407;
        public static final int abc_searchview_description_clear = 2131558408;
        public static final int abc_searchview_description_query = 2131558409;
        public static final int abc_searchview_description_search = 2131558410;
        public static final int abc_searchview_description_submit = 2131558411;
        public static final int abc_searchview_description_voice = 2131558412;
        public static final int abc_shareactionprovider_share_with = 2131558413;
        public static final int abc_shareactionprovider_share_with_application = 2131558414;
        public static final int abc_toolbar_collapse_description = 2131558415;
        public static final int accept = 2131558416;
        public static final int action_rate = 2131558417;
        public static final int action_search_hint = 2131558418;
        public static final int action_settings = 2131558419;
        public static final int action_share = 2131558420;
        public static final int app_name = 2131558421;
        public static final int arrow_left = 2131558422;
        public static final int arrow_right = 2131558423;
        public static final int chevron_down = 2131558424;
        public static final int chevron_up = 2131558425;
        public static final int common_android_wear_notification_needs_update_text = 2131558426;
        public static final int common_android_wear_update_text = 2131558427;
        public static final int common_android_wear_update_title = 2131558428;
        public static final int common_google_play_services_enable_button = 2131558429;
        public static final int common_google_play_services_enable_text = 2131558430;
        public static final int common_google_play_services_enable_title = 2131558431;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131558432;
        public static final int common_google_play_services_install_button = 2131558433;
        public static final int common_google_play_services_install_text_phone = 2131558434;
        public static final int common_google_play_services_install_text_tablet = 2131558435;
        public static final int common_google_play_services_install_title = 2131558436;
        public static final int common_google_play_services_invalid_account_text = 2131558437;
        public static final int common_google_play_services_invalid_account_title = 2131558438;
        public static final int common_google_play_services_needs_enabling_title = 2131558439;
        public static final int common_google_play_services_network_error_text = 2131558440;
        public static final int common_google_play_services_network_error_title = 2131558441;
        public static final int common_google_play_services_notification_needs_installation_title = 2131558442;
        public static final int common_google_play_services_notification_needs_update_title = 2131558443;
        public static final int common_google_play_services_notification_ticker = 2131558444;
        public static final int common_google_play_services_sign_in_failed_text = 2131558445;
        public static final int common_google_play_services_sign_in_failed_title = 2131558446;
        public static final int common_google_play_services_unknown_issue = 2131558447;
        public static final int common_google_play_services_unsupported_text = 2131558448;
        public static final int common_google_play_services_unsupported_title = 2131558449;
        public static final int common_google_play_services_update_button = 2131558450;
        public static final int common_google_play_services_update_text = 2131558451;
        public static final int common_google_play_services_update_title = 2131558452;
        public static final int common_open_on_phone = 2131558453;
        public static final int common_signin_button_text = 2131558454;
        public static final int common_signin_button_text_long = 2131558455;
        public static final int commono_google_play_services_api_unavailable_text = 2131558456;
        public static final int content = 2131558457;
        public static final int create_calendar_message = 2131558458;
        public static final int create_calendar_title = 2131558459;
        public static final int decline = 2131558460;
        public static final int default_progressbar = 2131558461;
        public static final int download = 2131558462;
        public static final int error_msg = 2131558463;
        public static final int g_analytics_pid = 2131558464;
        public static final int guide_point = 2131558465;
        public static final int guide_point1 = 2131558466;
        public static final int guide_point2 = 2131558467;
        public static final int guide_point3 = 2131558468;
        public static final int guide_point4 = 2131558469;
        public static final int guide_point5 = 2131558470;
        public static final int guide_sublink1 = 2131558471;
        public static final int guide_sublink2 = 2131558472;
        public static final int how_to_install = 2131558473;
        public static final int loading_data = 2131558474;
        public static final int manual_installation_guide = 2131558475;
        public static final int more_apps = 2131558476;
        public static final int most_recent = 2131558477;
        public static final int negative_bt = 2131558478;
        public static final int popular = 2131558479;
        public static final int positive_bt = 2131558480;
        public static final int pub_id = 2131558481;
        public static final int retry = 2131558482;
        public static final int sad = 2131558483;
        public static final int search = 2131558484;
        public static final int sort = 2131558485;
        public static final int store_picture_message = 2131558486;
        public static final int store_picture_title = 2131558487;
        public static final int temp_string = 2131558488;
        public static final int wallet_buy_button_place_holder = 2131558489;
    }
}
