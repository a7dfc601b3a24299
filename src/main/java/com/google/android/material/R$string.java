/*
 * Holds a fixed table of named int constants, each a distinct value between 0x7f0f0001 and
 * 0x7f0f04f0, with no methods and no other state. Callers read the fields directly by name. Each
 * field is a static final int set from a literal, so Java copies its value into every class that
 * uses it at compile time, and a changed value here only reaches those classes after they are
 * recompiled. The values are unique but neither contiguous nor fully sorted in declaration order,
 * so no constant should be computed from another.
 */
package com.google.android.material;

/**
 * The class is final and every member is static, so code reads R$string.name without subclassing
 * it or creating an instance.
 */
public final class R$string {
  /**
   * The first 27 fields take consecutive values 0x7f0f0001 through 0x7f0f001b, one step apart in
   * declaration order.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0001;

  public static final int abc_action_bar_up_description = 0x7f0f0002;

  public static final int abc_action_menu_overflow_description = 0x7f0f0003;

  public static final int abc_action_mode_done = 0x7f0f0004;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0006;

  public static final int abc_capital_off = 0x7f0f0007;

  public static final int abc_capital_on = 0x7f0f0008;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f000c;

  public static final int abc_menu_function_shortcut_label = 0x7f0f000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f000f;

  public static final int abc_menu_space_shortcut_label = 0x7f0f0010;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f0011;

  public static final int abc_prepend_shortcut_label = 0x7f0f0012;

  public static final int abc_search_hint = 0x7f0f0013;

  public static final int abc_searchview_description_clear = 0x7f0f0014;

  public static final int abc_searchview_description_query = 0x7f0f0015;

  public static final int abc_searchview_description_search = 0x7f0f0016;

  public static final int abc_searchview_description_submit = 0x7f0f0017;

  public static final int abc_searchview_description_voice = 0x7f0f0018;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;

  public static final int abc_toolbar_collapse_description = 0x7f0f001b;

  /**
   * After 0x7f0f001b the next value jumps to 0x7f0f005e, so unused numbers lie between declared
   * fields and a skipped number does not mean a field is absent.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0f005e;

  public static final int bottom_sheet_behavior = 0x7f0f009c;

  /**
   * These three fields share a name prefix and take the adjacent values 0x7f0f00a4, 0x7f0f00a5 and
   * 0x7f0f00a6.
   */
  public static final int character_counter_content_description = 0x7f0f00a4;

  public static final int character_counter_overflowed_content_description = 0x7f0f00a5;

  public static final int character_counter_pattern = 0x7f0f00a6;

  public static final int chip_text = 0x7f0f00c5;

  public static final int clear_text_end_icon_content_description = 0x7f0f00fd;

  public static final int error_icon_content_description = 0x7f0f01ef;

  /**
   * This field and the next two take the adjacent values 0x7f0f01f4, 0x7f0f01f5 and 0x7f0f01f6.
   */
  public static final int exposed_dropdown_menu_content_description = 0x7f0f01f4;

  public static final int fab_transformation_scrim_behavior = 0x7f0f01f5;

  public static final int fab_transformation_sheet_behavior = 0x7f0f01f6;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f024d;

  public static final int icon_content_description = 0x7f0f0279;

  public static final int item_view_role_description = 0x7f0f028c;

  public static final int material_slider_range_end = 0x7f0f0312;

  public static final int material_slider_range_start = 0x7f0f0313;

  /**
   * Four fields run without gaps from 0x7f0f035c to 0x7f0f035f.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0f035c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f035d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f035e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f035f;

  /**
   * This field holds 0x7f0f0362 but is declared before the fields holding 0x7f0f0360 and
   * 0x7f0f0361. It is the only place where declaration order and value order differ, so code must
   * not assume the fields ascend in the order written.
   */
  public static final int mtrl_picker_announce_current_selection = 0x7f0f0362;

  public static final int mtrl_picker_a11y_next_month = 0x7f0f0360;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0f0361;

  /**
   * From here the mtrl_picker_ fields run without gaps from 0x7f0f0363 to 0x7f0f037e, 28 values in
   * declaration order.
   */
  public static final int mtrl_picker_cancel = 0x7f0f0363;

  public static final int mtrl_picker_confirm = 0x7f0f0364;

  public static final int mtrl_picker_date_header_selected = 0x7f0f0365;

  public static final int mtrl_picker_date_header_title = 0x7f0f0366;

  public static final int mtrl_picker_date_header_unselected = 0x7f0f0367;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0368;

  public static final int mtrl_picker_invalid_format = 0x7f0f0369;

  public static final int mtrl_picker_invalid_format_example = 0x7f0f036a;

  public static final int mtrl_picker_invalid_format_use = 0x7f0f036b;

  public static final int mtrl_picker_invalid_range = 0x7f0f036c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f036d;

  public static final int mtrl_picker_out_of_range = 0x7f0f036e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f036f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0370;

  public static final int mtrl_picker_range_header_selected = 0x7f0f0371;

  public static final int mtrl_picker_range_header_title = 0x7f0f0372;

  public static final int mtrl_picker_range_header_unselected = 0x7f0f0373;

  public static final int mtrl_picker_save = 0x7f0f0374;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0f0375;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f0376;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f0377;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f0378;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0379;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f037a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f037b;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f037c;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f037d;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f037e;

  /**
   * Five fields take consecutive values 0x7f0f03fb through 0x7f0f03ff.
   */
  public static final int password_toggle_content_description = 0x7f0f03fb;

  public static final int path_password_eye = 0x7f0f03fc;

  public static final int path_password_eye_mask_strike_through = 0x7f0f03fd;

  public static final int path_password_eye_mask_visible = 0x7f0f03fe;

  public static final int path_password_strike_through = 0x7f0f03ff;

  public static final int search_menu_title = 0x7f0f04c8;

  /**
   * This is the largest value in the class, 0x7f0f04f0, and it is declared last, after 0x7f0f04c8.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0f04f0;
}
