/*
 * Holds integer resource identifiers for named strings as public static int fields, one per string
 * name, in a single final class so other code can refer to each string by its name. Most fields
 * get their value inline, while five are blank finals that the static initializer at the end
 * assigns once, when the class is first initialized.
 */
package com.talrobex.framework;

/**
 * Final, so it cannot be subclassed, and every member is a static int field.
 */
public final class R$string {
   /**
    * These initializers are constant expressions, so javac copies each value into any class that
    * reads it, and changing a number here means recompiling those readers. Values rise in the same
    * order as the field names, e.g. the abc_ block runs consecutively from 2131689473 to
    * 2131689499, then app_name jumps to 2131689548.
    */
   public static final int abc_action_bar_home_description = 2131689473;
   public static final int abc_action_bar_up_description = 2131689474;
   public static final int abc_action_menu_overflow_description = 2131689475;
   public static final int abc_action_mode_done = 2131689476;
   public static final int abc_activity_chooser_view_see_all = 2131689477;
   public static final int abc_activitychooserview_choose_application = 2131689478;
   public static final int abc_capital_off = 2131689479;
   public static final int abc_capital_on = 2131689480;
   public static final int abc_menu_alt_shortcut_label = 2131689481;
   public static final int abc_menu_ctrl_shortcut_label = 2131689482;
   public static final int abc_menu_delete_shortcut_label = 2131689483;
   public static final int abc_menu_enter_shortcut_label = 2131689484;
   public static final int abc_menu_function_shortcut_label = 2131689485;
   public static final int abc_menu_meta_shortcut_label = 2131689486;
   public static final int abc_menu_shift_shortcut_label = 2131689487;
   public static final int abc_menu_space_shortcut_label = 2131689488;
   public static final int abc_menu_sym_shortcut_label = 2131689489;
   public static final int abc_prepend_shortcut_label = 2131689490;
   public static final int abc_search_hint = 2131689491;
   public static final int abc_searchview_description_clear = 2131689492;
   public static final int abc_searchview_description_query = 2131689493;
   public static final int abc_searchview_description_search = 2131689494;
   public static final int abc_searchview_description_submit = 2131689495;
   public static final int abc_searchview_description_voice = 2131689496;
   public static final int abc_shareactionprovider_share_with = 2131689497;
   public static final int abc_shareactionprovider_share_with_application = 2131689498;
   public static final int abc_toolbar_collapse_description = 2131689499;
   public static final int app_name = 2131689548;
   public static final int appbar_scrolling_view_behavior = 2131689566;
   public static final int bottom_sheet_behavior = 2131689628;
   public static final int character_counter_content_description = 2131689636;
   public static final int character_counter_pattern = 2131689638;
   public static final int day_format = 2131689916;
   public static final int fab_transformation_scrim_behavior = 2131689973;
   public static final int fab_transformation_sheet_behavior = 2131689974;
   public static final int full_time_format = 2131690003;
   /**
    * Blank final with no initializer: the language requires exactly one assignment in the static
    * block below, and since it is not a constant expression, callers read its value from this
    * class at run time instead of inlining it.
    */
   public static final int goto_feedback;
   public static final int hide_bottom_view_on_scroll_behavior = 2131690061;
   public static final int hour_format = 2131690093;
   public static final int list_load_end = 2131690227;
   public static final int list_load_failed = 2131690228;
   public static final int list_loading_more = 2131690229;
   /**
    * Assigned 2131690230 below, directly after list_loading_more at 2131690229 in the rising
    * sequence.
    */
   public static final int loadding;
   public static final int minute_format = 2131690274;
   public static final int mtrl_chip_close_icon_content_description = 2131690333;
   /**
    * Assigned 2131690404 below, so it sits just before network_no_data at 2131690405.
    */
   public static final int network_loading_error;
   public static final int network_no_data;
   public static final int no_result = 2131690415;
   public static final int no_result_tips = 2131690416;
   public static final int password_toggle_content_description = 2131690491;
   public static final int path_password_eye = 2131690492;
   public static final int path_password_eye_mask_strike_through = 2131690493;
   public static final int path_password_eye_mask_visible = 2131690494;
   public static final int path_password_strike_through = 2131690495;
   /**
    * Assigned 2131690655 below, which falls between path_password_strike_through and
    * search_menu_title in value.
    */
   public static final int re_load;
   public static final int search_menu_title = 2131690696;
   public static final int seconds_format = 2131690697;
   public static final int see_detail = 2131690698;
   public static final int status_bar_notification_info_overflow = 2131690736;
   public static final int verify_network_error_dialog_msg = 2131690981;

   static {
      // Runs once during class initialization. Each of the five blank finals must be set here
      // exactly once or the class does not compile, and their order does not matter because no
      // assignment reads another field.
      re_load = 2131690655;
      network_loading_error = 2131690404;
      network_no_data = 2131690405;
      loadding = 2131690230;
      // 2131690051 sits between full_time_format (2131690003) and
      // hide_bottom_view_on_scroll_behavior (2131690061).
      goto_feedback = 2131690051;
   }
}
