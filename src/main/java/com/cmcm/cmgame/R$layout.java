/*
 * Holds integer handles for layout resources, the values given to LayoutInflater.inflate or
 * Activity.setContentView to build a view tree. As with the drawable table, each field is a
 * compile-time constant that gets inlined into every reader. Each value must match an entry in the
 * packaged resources, or inflation throws Resources.NotFoundException. Callers only read these
 * fields, so the class holds no state and needs no call order.
 */
package com.cmcm.cmgame;

/**
 * The class is final and holds nothing but static ints. Because every field is a plain int, the
 * compiler does not stop a layout constant from being passed where a drawable or other resource ID
 * is expected. Choosing the field from the right class is the only guard.
 */
public final class R$layout {
    /**
     * The first entry stands apart: the next value, 2131427456, is eleven higher than 2131427445.
     * The table is therefore not one dense run, and an ID cannot be found by adding an offset to
     * this one.
     */
    public static final int bottom_process_bar = 2131427445;
    /**
     * From here through cmgame_sdk_view_remove_ad_style_video, the values climb by one per line
     * while the names stay in alphabetical order: 2131427456 to 2131427524, 68 steps over 68
     * lines.
     */
    public static final int cmgame_sdk_activity_cube = 2131427456;
    public static final int cmgame_sdk_activity_feedback_web = 2131427457;
    public static final int cmgame_sdk_activity_h5_game_layout = 2131427458;
    public static final int cmgame_sdk_activity_h5_pay_detail_layout = 2131427459;
    public static final int cmgame_sdk_activity_lucky_draw = 2131427460;
    public static final int cmgame_sdk_activity_membership_layout = 2131427461;
    public static final int cmgame_sdk_activity_permission_request = 2131427462;
    public static final int cmgame_sdk_activity_phone_login = 2131427463;
    public static final int cmgame_sdk_activity_recent_play = 2131427464;
    public static final int cmgame_sdk_activity_search_layout = 2131427465;
    public static final int cmgame_sdk_activity_webview_transparent = 2131427466;
    public static final int cmgame_sdk_base_webview_and_refresh = 2131427467;
    public static final int cmgame_sdk_classify_tabs_layout = 2131427468;
    public static final int cmgame_sdk_create_game_shortcut_dialog = 2131427469;
    public static final int cmgame_sdk_cube_loading_layout = 2131427470;
    public static final int cmgame_sdk_dialog_dislike_custom = 2131427471;
    public static final int cmgame_sdk_dialog_game_more_list = 2131427472;
    public static final int cmgame_sdk_dialog_game_quit = 2131427473;
    public static final int cmgame_sdk_dialog_game_quit2 = 2131427474;
    public static final int cmgame_sdk_dialog_mysterious_view = 2131427475;
    public static final int cmgame_sdk_dialog_share_group = 2131427476;
    public static final int cmgame_sdk_feed_ad_item = 2131427477;
    public static final int cmgame_sdk_fixed_menu = 2131427478;
    public static final int cmgame_sdk_fixed_menu_stub = 2131427479;
    public static final int cmgame_sdk_float_menu = 2131427480;
    public static final int cmgame_sdk_float_menu_stub = 2131427481;
    public static final int cmgame_sdk_game_classify_view = 2131427482;
    public static final int cmgame_sdk_header_view = 2131427483;
    public static final int cmgame_sdk_hidden_webview = 2131427484;
    public static final int cmgame_sdk_interaction_ad_layout = 2131427485;
    public static final int cmgame_sdk_item_game_classify_grid = 2131427486;
    public static final int cmgame_sdk_item_half_card = 2131427487;
    public static final int cmgame_sdk_item_last_play = 2131427488;
    public static final int cmgame_sdk_item_video = 2131427489;
    public static final int cmgame_sdk_item_video_player_controller = 2131427490;
    public static final int cmgame_sdk_item_view_banner = 2131427491;
    public static final int cmgame_sdk_item_view_flow_ad = 2131427492;
    public static final int cmgame_sdk_item_view_group = 2131427493;
    public static final int cmgame_sdk_item_view_group_card = 2131427494;
    public static final int cmgame_sdk_item_view_incentives = 2131427495;
    public static final int cmgame_sdk_item_view_rank = 2131427496;
    public static final int cmgame_sdk_item_view_recent_play = 2131427497;
    public static final int cmgame_sdk_item_view_search = 2131427498;
    public static final int cmgame_sdk_item_view_tabs = 2131427499;
    public static final int cmgame_sdk_last_play_game = 2131427500;
    public static final int cmgame_sdk_layout_tab = 2131427501;
    public static final int cmgame_sdk_loading_interaction_ad_layout = 2131427502;
    public static final int cmgame_sdk_magic_dialog_activity = 2131427503;
    public static final int cmgame_sdk_move_layout = 2131427504;
    public static final int cmgame_sdk_native_banner_layout = 2131427505;
    public static final int cmgame_sdk_native_feed_ad_layout = 2131427506;
    public static final int cmgame_sdk_popup_window_more_list = 2131427507;
    public static final int cmgame_sdk_promote_banner_item = 2131427508;
    public static final int cmgame_sdk_quit_game_list_hor_layout = 2131427509;
    public static final int cmgame_sdk_quit_game_list_ver_layout = 2131427510;
    public static final int cmgame_sdk_ranking_adapter_item = 2131427511;
    public static final int cmgame_sdk_refresh_notify_view = 2131427512;
    public static final int cmgame_sdk_search_empty_layout = 2131427513;
    public static final int cmgame_sdk_search_hotgame_layout = 2131427514;
    public static final int cmgame_sdk_search_hotkey_layout = 2131427515;
    public static final int cmgame_sdk_search_item_layout = 2131427516;
    public static final int cmgame_sdk_search_title_layout = 2131427517;
    public static final int cmgame_sdk_search_title_layout2 = 2131427518;
    public static final int cmgame_sdk_search_view = 2131427519;
    public static final int cmgame_sdk_view_cube = 2131427520;
    public static final int cmgame_sdk_view_promote_banner = 2131427521;
    public static final int cmgame_sdk_view_quit_game_for_horizontal = 2131427522;
    public static final int cmgame_sdk_view_remove_ad_style_feed = 2131427523;
    public static final int cmgame_sdk_view_remove_ad_style_video = 2131427524;
    /**
     * A jump of 397, from 2131427524 to 2131427921, opens the om_ run, which then climbs by one to
     * 2131427931 at the last field. Across the whole table, no two fields share a value, so any
     * value maps back to exactly one name here.
     */
    public static final int om_light_info_layout = 2131427921;
    public static final int om_seektime_info_layout = 2131427922;
    public static final int om_video_float_layout = 2131427923;
    public static final int om_video_fullscreen_layout = 2131427924;
    public static final int om_video_light_progress_layout = 2131427925;
    public static final int om_video_loading_view = 2131427926;
    public static final int om_video_mini_layout = 2131427927;
    public static final int om_video_network_warn_layout = 2131427928;
    public static final int om_video_volume_progress_layout = 2131427929;
    public static final int om_video_window_activity_layout = 2131427930;
    public static final int om_volume_info_layout = 2131427931;
}
