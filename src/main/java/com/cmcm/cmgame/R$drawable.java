/*
 * Holds integer handles for drawable resources, the IDs that Android methods such as
 * View.setBackgroundResource or ImageView.setImageResource take in place of an image. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it, and a
 * changed value reaches those classes only after they are recompiled. The numbers must agree with
 * the resource table packaged alongside this code. Otherwise a lookup such as
 * Resources.getDrawable either throws Resources.NotFoundException or resolves to a different
 * resource.
 */
package com.cmcm.cmgame;

/**
 * The class is final and has only static fields, so it is never subclassed and an instance would
 * carry no state. Callers read the fields statically, for example R$drawable.cmgame_sdk_loading,
 * and pass on the int.
 */
public final class R$drawable {
    /**
     * Names run in alphabetical order. From here down to cmgame_sdk_view_blue_dot, values rise by
     * exactly one per line: 2131165540 here and 2131165628 at that entry, 88 steps over 88 lines.
     * Because each value is a constant expression, it can also serve as a case label in a switch
     * over a resource ID.
     */
    public static final int cmgame_sdk_ad_logo_new = 2131165540;
    public static final int cmgame_sdk_baoqu_logo = 2131165541;
    public static final int cmgame_sdk_bg_ad_close = 2131165542;
    public static final int cmgame_sdk_bg_bottom_dialog = 2131165543;
    public static final int cmgame_sdk_bg_btn_grag_selector = 2131165544;
    public static final int cmgame_sdk_bg_common_dialog = 2131165545;
    public static final int cmgame_sdk_bg_edit_text = 2131165546;
    public static final int cmgame_sdk_bg_game_play_bt = 2131165547;
    public static final int cmgame_sdk_bg_loading_progress = 2131165548;
    public static final int cmgame_sdk_bg_login_dialog = 2131165549;
    public static final int cmgame_sdk_bg_more_list = 2131165550;
    public static final int cmgame_sdk_bg_play_game_selector = 2131165551;
    public static final int cmgame_sdk_bg_quit_cancel_2_selector = 2131165552;
    public static final int cmgame_sdk_bg_quit_cancel_selector = 2131165553;
    public static final int cmgame_sdk_bg_quit_confirm_2_selector = 2131165554;
    public static final int cmgame_sdk_bg_quit_confirm_selector = 2131165555;
    public static final int cmgame_sdk_bg_quit_start_btn_selector = 2131165556;
    public static final int cmgame_sdk_bg_rank_blue = 2131165557;
    public static final int cmgame_sdk_bg_rank_red = 2131165558;
    public static final int cmgame_sdk_bg_rank_to_play = 2131165559;
    public static final int cmgame_sdk_bg_rank_yellow = 2131165560;
    public static final int cmgame_sdk_bg_rectangle_blue = 2131165561;
    public static final int cmgame_sdk_bg_rectangle_gray = 2131165562;
    public static final int cmgame_sdk_bg_remove_ad = 2131165563;
    public static final int cmgame_sdk_bg_search = 2131165564;
    public static final int cmgame_sdk_bind_success_icon = 2131165565;
    public static final int cmgame_sdk_close_small = 2131165566;
    public static final int cmgame_sdk_common_cancel = 2131165567;
    public static final int cmgame_sdk_common_submit = 2131165568;
    public static final int cmgame_sdk_common_submit_selector = 2131165569;
    public static final int cmgame_sdk_common_submit_selector_no_enable = 2131165570;
    public static final int cmgame_sdk_create_shortcut_btn = 2131165571;
    public static final int cmgame_sdk_create_shortcut_cancel_btn = 2131165572;
    public static final int cmgame_sdk_create_shortcut_dialog_bg = 2131165573;
    public static final int cmgame_sdk_create_shortcut_tip_bg = 2131165574;
    /**
     * Nothing ties a field to its image except this number, so renaming a field is only a source
     * change. Editing a value without rebuilding the packaged resources breaks the match described
     * above.
     */
    public static final int cmgame_sdk_cube_data_loading_img = 2131165575;
    public static final int cmgame_sdk_default_loading_game = 2131165576;
    public static final int cmgame_sdk_dialog_add_to_shortcut = 2131165577;
    public static final int cmgame_sdk_dialog_bind = 2131165578;
    public static final int cmgame_sdk_dialog_close = 2131165579;
    public static final int cmgame_sdk_dialog_feedback = 2131165580;
    public static final int cmgame_sdk_dialog_reload = 2131165581;
    public static final int cmgame_sdk_dialog_share_qq = 2131165582;
    public static final int cmgame_sdk_dialog_share_qzone = 2131165583;
    public static final int cmgame_sdk_dialog_share_wechat = 2131165584;
    public static final int cmgame_sdk_dialog_share_wechat_circle = 2131165585;
    public static final int cmgame_sdk_game_default = 2131165586;
    public static final int cmgame_sdk_game_default_2 = 2131165587;
    public static final int cmgame_sdk_game_menu = 2131165588;
    public static final int cmgame_sdk_h5_close_button_new = 2131165589;
    public static final int cmgame_sdk_h5_game_refresh_bg = 2131165590;
    public static final int cmgame_sdk_h5_refresh = 2131165591;
    public static final int cmgame_sdk_ic_more = 2131165592;
    public static final int cmgame_sdk_icon_dialog_close = 2131165593;
    public static final int cmgame_sdk_icon_quit_game = 2131165594;
    public static final int cmgame_sdk_item_half_playbtn_bg = 2131165595;
    public static final int cmgame_sdk_item_last_play_bg = 2131165596;
    public static final int cmgame_sdk_item_last_play_more = 2131165597;
    public static final int cmgame_sdk_last_play_more_ic = 2131165598;
    public static final int cmgame_sdk_loading = 2131165599;
    public static final int cmgame_sdk_loading_process = 2131165600;
    public static final int cmgame_sdk_login_tips_icon = 2131165601;
    public static final int cmgame_sdk_membership_on = 2131165602;
    public static final int cmgame_sdk_more_menu_close = 2131165603;
    public static final int cmgame_sdk_more_menu_feedback = 2131165604;
    public static final int cmgame_sdk_more_menu_login = 2131165605;
    public static final int cmgame_sdk_more_menu_refresh = 2131165606;
    public static final int cmgame_sdk_navigation_back_btn_dark = 2131165607;
    public static final int cmgame_sdk_navigation_back_btn_light = 2131165608;
    public static final int cmgame_sdk_net_error_icon = 2131165609;
    public static final int cmgame_sdk_pan_bg = 2131165610;
    public static final int cmgame_sdk_pan_clear_text = 2131165611;
    public static final int cmgame_sdk_pan_close_top = 2131165612;
    public static final int cmgame_sdk_pan_detail_bg = 2131165613;
    public static final int cmgame_sdk_pan_download_button = 2131165614;
    public static final int cmgame_sdk_pan_press = 2131165615;
    public static final int cmgame_sdk_pan_unpress = 2131165616;
    public static final int cmgame_sdk_rank_first_head = 2131165617;
    public static final int cmgame_sdk_rank_second_head = 2131165618;
    public static final int cmgame_sdk_rank_third_head = 2131165619;
    public static final int cmgame_sdk_redpoint = 2131165620;
    public static final int cmgame_sdk_search_empty = 2131165621;
    public static final int cmgame_sdk_search_icon = 2131165622;
    public static final int cmgame_sdk_search_real_bg = 2131165623;
    public static final int cmgame_sdk_selector_item = 2131165624;
    public static final int cmgame_sdk_shortcut_open_setting_btn_bg = 2131165625;
    public static final int cmgame_sdk_tab_newgame = 2131165626;
    public static final int cmgame_sdk_tab_vip_tip = 2131165627;
    public static final int cmgame_sdk_view_blue_dot = 2131165628;
    /**
     * The sequence breaks here: the previous value is 2131165628 and this one is 2131166297, a
     * jump of 669. An ID therefore cannot be worked out from a neighbour's value or from a field's
     * position, so always use the named constant. The om_ entries then run one apart again, up to
     * 2131166312.
     */
    public static final int om_seektime_info_ly_bg = 2131166297;
    public static final int om_video_bottom_progress_bg = 2131166298;
    public static final int om_video_bottom_secondprogress_bg = 2131166299;
    public static final int om_video_bottom_seekbar_bg = 2131166300;
    public static final int om_video_centerinfo_bg = 2131166301;
    public static final int om_video_player_ic_close = 2131166302;
    public static final int om_video_player_ic_float = 2131166303;
    public static final int om_video_player_ic_light = 2131166304;
    public static final int om_video_player_ic_pause = 2131166305;
    public static final int om_video_player_ic_play = 2131166306;
    public static final int om_video_player_ic_volume = 2131166307;
    public static final int om_video_player_playpause = 2131166308;
    public static final int om_video_player_progress = 2131166309;
    public static final int om_video_player_rotate = 2131166310;
    public static final int om_video_seekbar_bg = 2131166311;
    public static final int om_video_seekbar_progress_bg = 2131166312;
    /**
     * Another jump, 34 past 2131166312. This is the largest drawable value listed, and it stays
     * below every value in R$layout, where the smallest is 2131427445. As a result, no drawable
     * constant here equals a layout constant.
     */
    public static final int progress_bg = 2131166346;
}
