/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instance state and
 * no run-time logic. Each field is initialised from an int literal, so each one is a compile-time
 * constant that other code reads by name, and nothing here ever computes, looks up or changes a
 * value. The names are listed in alphabetical order and the values rise strictly with that order,
 * with a few gaps, so no two names share a number and any number in the table leads back to
 * exactly one name.
 */
package unnamed;

/**
 * Being final, the class cannot be extended. It declares no constructor, so the compiler's default
 * one applies, but every field is static, so an instance would hold nothing of its own. Because
 * the fields are public, renaming or removing one breaks any source that refers to it by name.
 */
public final class DimenResourceIds {
    /**
     * The first run of values goes up by exactly one per line. This field is 2131167784 and the
     * run ends at action_bar_size with 2131167862, which is 78 more across 79 fields. Each field
     * is a constant variable, so code compiled against this class copies the number into its own
     * class file instead of reading the field. A new value here reaches other classes only after
     * they are recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 2131167784;
    public static final int abc_action_bar_content_inset_with_nav = 2131167785;
    public static final int abc_action_bar_default_height_material = 2131167786;
    public static final int abc_action_bar_default_padding_end_material = 2131167787;
    public static final int abc_action_bar_default_padding_start_material = 2131167788;
    public static final int abc_action_bar_elevation_material = 2131167789;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131167790;
    public static final int abc_action_bar_overflow_padding_end_material = 2131167791;
    public static final int abc_action_bar_overflow_padding_start_material = 2131167792;
    public static final int abc_action_bar_stacked_max_height = 2131167793;
    public static final int abc_action_bar_stacked_tab_max_width = 2131167794;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131167795;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131167796;
    public static final int abc_action_button_min_height_material = 2131167797;
    public static final int abc_action_button_min_width_material = 2131167798;
    public static final int abc_action_button_min_width_overflow_material = 2131167799;
    public static final int abc_alert_dialog_button_bar_height = 2131167800;
    public static final int abc_alert_dialog_button_dimen = 2131167801;
    public static final int abc_button_inset_horizontal_material = 2131167802;
    public static final int abc_button_inset_vertical_material = 2131167803;
    public static final int abc_button_padding_horizontal_material = 2131167804;
    public static final int abc_button_padding_vertical_material = 2131167805;
    public static final int abc_cascading_menus_min_smallest_width = 2131167806;
    /**
     * The camelCase tail of this name is used as written. It still sorts after cascading and
     * before control, because only the characters up to the first difference decide the order.
     */
    public static final int abc_config_prefDialogWidth = 2131167807;
    public static final int abc_control_corner_material = 2131167808;
    public static final int abc_control_inset_material = 2131167809;
    public static final int abc_control_padding_material = 2131167810;
    public static final int abc_dialog_corner_radius_material = 2131167811;
    public static final int abc_dialog_fixed_height_major = 2131167812;
    public static final int abc_dialog_fixed_height_minor = 2131167813;
    public static final int abc_dialog_fixed_width_major = 2131167814;
    public static final int abc_dialog_fixed_width_minor = 2131167815;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131167816;
    public static final int abc_dialog_list_padding_top_no_title = 2131167817;
    public static final int abc_dialog_min_width_major = 2131167818;
    public static final int abc_dialog_min_width_minor = 2131167819;
    public static final int abc_dialog_padding_material = 2131167820;
    public static final int abc_dialog_padding_top_material = 2131167821;
    public static final int abc_dialog_title_divider_material = 2131167822;
    /**
     * Two entries with the same tail but no prefix appear further down the table. They are
     * separate fields with separate numbers, 2131167928 and 2131167929, so the two groups are
     * never interchangeable even though their names match after the prefix.
     */
    public static final int abc_disabled_alpha_material_dark = 2131167823;
    public static final int abc_disabled_alpha_material_light = 2131167824;
    public static final int abc_dropdownitem_icon_width = 2131167825;
    public static final int abc_dropdownitem_text_padding_left = 2131167826;
    public static final int abc_dropdownitem_text_padding_right = 2131167827;
    public static final int abc_edit_text_inset_bottom_material = 2131167828;
    public static final int abc_edit_text_inset_horizontal_material = 2131167829;
    public static final int abc_edit_text_inset_top_material = 2131167830;
    public static final int abc_floating_window_z = 2131167831;
    public static final int abc_list_item_height_large_material = 2131167832;
    public static final int abc_list_item_height_material = 2131167833;
    public static final int abc_list_item_height_small_material = 2131167834;
    public static final int abc_list_item_padding_horizontal_material = 2131167835;
    public static final int abc_panel_menu_list_width = 2131167836;
    public static final int abc_progress_bar_height_material = 2131167837;
    public static final int abc_search_view_preferred_height = 2131167838;
    public static final int abc_search_view_preferred_width = 2131167839;
    public static final int abc_seekbar_track_background_height_material = 2131167840;
    public static final int abc_seekbar_track_progress_height_material = 2131167841;
    public static final int abc_select_dialog_padding_start_material = 2131167842;
    public static final int abc_switch_padding = 2131167843;
    /**
     * The text-size entries follow plain character order, not the numeric order of their suffixes.
     * body_1 comes before body_2, and display_1 through display_4 sit between caption and
     * headline, each one more than the field above.
     */
    public static final int abc_text_size_body_1_material = 2131167844;
    public static final int abc_text_size_body_2_material = 2131167845;
    public static final int abc_text_size_button_material = 2131167846;
    public static final int abc_text_size_caption_material = 2131167847;
    public static final int abc_text_size_display_1_material = 2131167848;
    public static final int abc_text_size_display_2_material = 2131167849;
    public static final int abc_text_size_display_3_material = 2131167850;
    public static final int abc_text_size_display_4_material = 2131167851;
    public static final int abc_text_size_headline_material = 2131167852;
    public static final int abc_text_size_large_material = 2131167853;
    public static final int abc_text_size_medium_material = 2131167854;
    public static final int abc_text_size_menu_header_material = 2131167855;
    public static final int abc_text_size_menu_material = 2131167856;
    public static final int abc_text_size_small_material = 2131167857;
    public static final int abc_text_size_subhead_material = 2131167858;
    public static final int abc_text_size_subtitle_material_toolbar = 2131167859;
    public static final int abc_text_size_title_material = 2131167860;
    public static final int abc_text_size_title_material_toolbar = 2131167861;
    /**
     * Last field of the first unbroken run, 2131167862. The next value skips one number.
     */
    public static final int action_bar_size = 2131167862;
    /**
     * Jumps by two from the field above, 2131167862 to 2131167864, so 2131167863 is bound to no
     * name in this table. Code that steps through the values by adding one across this point would
     * hit a number with no field.
     */
    public static final int appcompat_dialog_background_inset = 2131167864;
    /**
     * Jumps by seven from 2131167864 to 2131167871. From here the values rise by one per line
     * through 2131167929 at the second disabled_alpha entry, 59 fields in all.
     */
    public static final int cardview_compat_inset_shadow = 2131167871;
    public static final int cardview_default_elevation = 2131167872;
    public static final int cardview_default_radius = 2131167873;
    public static final int compat_button_inset_horizontal_material = 2131167874;
    public static final int compat_button_inset_vertical_material = 2131167875;
    public static final int compat_button_padding_horizontal_material = 2131167876;
    public static final int compat_button_padding_vertical_material = 2131167877;
    public static final int compat_control_corner_material = 2131167878;
    public static final int compat_notification_large_icon_max_height = 2131167879;
    public static final int compat_notification_large_icon_max_width = 2131167880;
    /**
     * Sits between the compat and design entries only because of alphabetical order. Its value,
     * 2131167881, is one more than the field above, like its neighbours.
     */
    public static final int default_dimension = 2131167881;
    public static final int design_appbar_elevation = 2131167882;
    public static final int design_bottom_navigation_active_item_max_width = 2131167883;
    public static final int design_bottom_navigation_active_item_min_width = 2131167884;
    public static final int design_bottom_navigation_active_text_size = 2131167885;
    public static final int design_bottom_navigation_elevation = 2131167886;
    public static final int design_bottom_navigation_height = 2131167887;
    public static final int design_bottom_navigation_icon_size = 2131167888;
    public static final int design_bottom_navigation_item_max_width = 2131167889;
    public static final int design_bottom_navigation_item_min_width = 2131167890;
    public static final int design_bottom_navigation_margin = 2131167891;
    public static final int design_bottom_navigation_shadow_height = 2131167892;
    public static final int design_bottom_navigation_text_size = 2131167893;
    public static final int design_bottom_sheet_elevation = 2131167894;
    public static final int design_bottom_sheet_modal_elevation = 2131167895;
    public static final int design_bottom_sheet_peek_height_min = 2131167896;
    public static final int design_fab_border_width = 2131167897;
    public static final int design_fab_elevation = 2131167898;
    public static final int design_fab_image_size = 2131167899;
    public static final int design_fab_size_mini = 2131167900;
    public static final int design_fab_size_normal = 2131167901;
    public static final int design_fab_translation_z_hovered_focused = 2131167902;
    public static final int design_fab_translation_z_pressed = 2131167903;
    public static final int design_navigation_elevation = 2131167904;
    public static final int design_navigation_icon_padding = 2131167905;
    public static final int design_navigation_icon_size = 2131167906;
    public static final int design_navigation_item_horizontal_padding = 2131167907;
    public static final int design_navigation_item_icon_padding = 2131167908;
    public static final int design_navigation_max_width = 2131167909;
    public static final int design_navigation_padding_bottom = 2131167910;
    public static final int design_navigation_separator_vertical_padding = 2131167911;
    /**
     * The snackbar entries run from 2131167912 to 2131167922, eleven fields. The one ending in
     * _2lines follows padding_vertical because a longer name that starts with a shorter one sorts
     * after it.
     */
    public static final int design_snackbar_action_inline_max_width = 2131167912;
    public static final int design_snackbar_action_text_color_alpha = 2131167913;
    public static final int design_snackbar_background_corner_radius = 2131167914;
    public static final int design_snackbar_elevation = 2131167915;
    public static final int design_snackbar_extra_spacing_horizontal = 2131167916;
    public static final int design_snackbar_max_width = 2131167917;
    public static final int design_snackbar_min_width = 2131167918;
    public static final int design_snackbar_padding_horizontal = 2131167919;
    public static final int design_snackbar_padding_vertical = 2131167920;
    public static final int design_snackbar_padding_vertical_2lines = 2131167921;
    public static final int design_snackbar_text_size = 2131167922;
    public static final int design_tab_max_width = 2131167923;
    public static final int design_tab_scrollable_min_width = 2131167924;
    public static final int design_tab_text_size = 2131167925;
    public static final int design_tab_text_size_2line = 2131167926;
    public static final int design_textinput_caption_translate_y = 2131167927;
    /**
     * These two fields close the second run. The next field jumps from 2131167929 to 2131167932,
     * so 2131167930 and 2131167931 have no name here.
     */
    public static final int disabled_alpha_material_dark = 2131167928;
    public static final int disabled_alpha_material_light = 2131167929;
    /**
     * Resumes three above the field before it, 2131167929 to 2131167932. The three fastscroll
     * entries then take 2131167932 to 2131167934.
     */
    public static final int fastscroll_default_thickness = 2131167932;
    public static final int fastscroll_margin = 2131167933;
    public static final int fastscroll_minimum_range = 2131167934;
    /**
     * Jumps by 18, from 2131167934 to 2131167952. Numbers 2131167935 through 2131167951 have no
     * field in this table.
     */
    public static final int highlight_alpha_material_colored = 2131167952;
    public static final int highlight_alpha_material_dark = 2131167953;
    public static final int highlight_alpha_material_light = 2131167954;
    public static final int hint_alpha_material_dark = 2131167955;
    public static final int hint_alpha_material_light = 2131167956;
    public static final int hint_pressed_alpha_material_dark = 2131167957;
    public static final int hint_pressed_alpha_material_light = 2131167958;
    /**
     * The item_touch_helper entries take 2131167959 to 2131167961 in name order, so
     * max_drag_scroll_per_frame gets the smallest and swipe_escape_velocity the largest.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131167959;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131167960;
    public static final int item_touch_helper_swipe_escape_velocity = 2131167961;
    /**
     * Every constant is a constant expression, so any of them can serve as a case label in a
     * switch on an int. Because no two share a value, no two labels taken from this table can
     * clash in one switch.
     */
    public static final int material_emphasis_disabled = 2131167962;
    public static final int material_emphasis_high_type = 2131167963;
    public static final int material_emphasis_medium = 2131167964;
    public static final int material_text_view_test_line_height = 2131167965;
    public static final int material_text_view_test_line_height_override = 2131167966;
    /**
     * The largest gap in the table, 236, from 2131167966 just above to 2131168202. From here the
     * values rise by one per line for 177 fields, through 2131168378 at
     * notification_top_pad_large_text.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131168202;
    public static final int mtrl_alert_dialog_background_inset_end = 2131168203;
    public static final int mtrl_alert_dialog_background_inset_start = 2131168204;
    public static final int mtrl_alert_dialog_background_inset_top = 2131168205;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131168206;
    public static final int mtrl_badge_horizontal_edge_offset = 2131168207;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131168208;
    public static final int mtrl_badge_radius = 2131168209;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131168210;
    public static final int mtrl_badge_text_size = 2131168211;
    public static final int mtrl_badge_with_text_radius = 2131168212;
    /**
     * This camelCase name sorts before fab_bottom_margin below it because an uppercase letter
     * comes before the underscore in character order. Its value, 2131168213, is therefore one
     * lower.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131168213;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131168214;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131168215;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131168216;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131168217;
    public static final int mtrl_bottomappbar_height = 2131168218;
    public static final int mtrl_btn_corner_radius = 2131168219;
    public static final int mtrl_btn_dialog_btn_min_width = 2131168220;
    public static final int mtrl_btn_disabled_elevation = 2131168221;
    public static final int mtrl_btn_disabled_z = 2131168222;
    public static final int mtrl_btn_elevation = 2131168223;
    public static final int mtrl_btn_focused_z = 2131168224;
    public static final int mtrl_btn_hovered_z = 2131168225;
    public static final int mtrl_btn_icon_btn_padding_left = 2131168226;
    public static final int mtrl_btn_icon_padding = 2131168227;
    public static final int mtrl_btn_inset = 2131168228;
    public static final int mtrl_btn_letter_spacing = 2131168229;
    public static final int mtrl_btn_padding_bottom = 2131168230;
    public static final int mtrl_btn_padding_left = 2131168231;
    public static final int mtrl_btn_padding_right = 2131168232;
    public static final int mtrl_btn_padding_top = 2131168233;
    public static final int mtrl_btn_pressed_z = 2131168234;
    public static final int mtrl_btn_stroke_size = 2131168235;
    public static final int mtrl_btn_text_btn_icon_padding = 2131168236;
    public static final int mtrl_btn_text_btn_padding_left = 2131168237;
    public static final int mtrl_btn_text_btn_padding_right = 2131168238;
    public static final int mtrl_btn_text_size = 2131168239;
    public static final int mtrl_btn_z = 2131168240;
    /**
     * The calendar entries take 41 straight numbers, 2131168241 to 2131168281. A name placed in
     * the middle of this block would push every later value up by one and leave the order of the
     * rest unchanged.
     */
    public static final int mtrl_calendar_action_height = 2131168241;
    public static final int mtrl_calendar_action_padding = 2131168242;
    public static final int mtrl_calendar_bottom_padding = 2131168243;
    public static final int mtrl_calendar_content_padding = 2131168244;
    public static final int mtrl_calendar_day_corner = 2131168245;
    public static final int mtrl_calendar_day_height = 2131168246;
    public static final int mtrl_calendar_day_horizontal_padding = 2131168247;
    public static final int mtrl_calendar_day_today_stroke = 2131168248;
    public static final int mtrl_calendar_day_vertical_padding = 2131168249;
    public static final int mtrl_calendar_day_width = 2131168250;
    public static final int mtrl_calendar_days_of_week_height = 2131168251;
    public static final int mtrl_calendar_dialog_background_inset = 2131168252;
    public static final int mtrl_calendar_header_content_padding = 2131168253;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131168254;
    public static final int mtrl_calendar_header_divider_thickness = 2131168255;
    public static final int mtrl_calendar_header_height = 2131168256;
    public static final int mtrl_calendar_header_height_fullscreen = 2131168257;
    public static final int mtrl_calendar_header_selection_line_height = 2131168258;
    public static final int mtrl_calendar_header_text_padding = 2131168259;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131168260;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131168261;
    public static final int mtrl_calendar_landscape_header_width = 2131168262;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131168263;
    public static final int mtrl_calendar_month_horizontal_padding = 2131168264;
    public static final int mtrl_calendar_month_vertical_padding = 2131168265;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131168266;
    public static final int mtrl_calendar_navigation_height = 2131168267;
    public static final int mtrl_calendar_navigation_top_padding = 2131168268;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131168269;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131168270;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131168271;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131168272;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131168273;
    public static final int mtrl_calendar_text_input_padding_top = 2131168274;
    public static final int mtrl_calendar_title_baseline_to_top = 2131168275;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131168276;
    public static final int mtrl_calendar_year_corner = 2131168277;
    public static final int mtrl_calendar_year_height = 2131168278;
    public static final int mtrl_calendar_year_horizontal_padding = 2131168279;
    public static final int mtrl_calendar_year_vertical_padding = 2131168280;
    public static final int mtrl_calendar_year_width = 2131168281;
    public static final int mtrl_card_checked_icon_margin = 2131168282;
    public static final int mtrl_card_checked_icon_size = 2131168283;
    public static final int mtrl_card_corner_radius = 2131168284;
    public static final int mtrl_card_dragged_z = 2131168285;
    public static final int mtrl_card_elevation = 2131168286;
    public static final int mtrl_card_spacing = 2131168287;
    /**
     * Inside this run the order is by name, not by component. The chip entries, 2131168288 and
     * 2131168289, fall between the card and exposed_dropdown entries, one apart from each of them.
     */
    public static final int mtrl_chip_pressed_translation_z = 2131168288;
    public static final int mtrl_chip_text_size = 2131168289;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131168290;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131168291;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131168292;
    public static final int mtrl_extended_fab_bottom_padding = 2131168293;
    public static final int mtrl_extended_fab_corner_radius = 2131168294;
    public static final int mtrl_extended_fab_disabled_elevation = 2131168295;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131168296;
    public static final int mtrl_extended_fab_elevation = 2131168297;
    public static final int mtrl_extended_fab_end_padding = 2131168298;
    public static final int mtrl_extended_fab_end_padding_icon = 2131168299;
    public static final int mtrl_extended_fab_icon_size = 2131168300;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131168301;
    public static final int mtrl_extended_fab_min_height = 2131168302;
    public static final int mtrl_extended_fab_min_width = 2131168303;
    public static final int mtrl_extended_fab_start_padding = 2131168304;
    public static final int mtrl_extended_fab_start_padding_icon = 2131168305;
    public static final int mtrl_extended_fab_top_padding = 2131168306;
    public static final int mtrl_extended_fab_translation_z_base = 2131168307;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131168308;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131168309;
    public static final int mtrl_fab_elevation = 2131168310;
    public static final int mtrl_fab_min_touch_target = 2131168311;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131168312;
    public static final int mtrl_fab_translation_z_pressed = 2131168313;
    /**
     * The ripple alpha entries are split by the words high and low, with large_touch_target
     * between the two sets. The high set is 2131168314 to 2131168317, large_touch_target is
     * 2131168318 and the low set is 2131168319 to 2131168322.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131168314;
    public static final int mtrl_high_ripple_focused_alpha = 2131168315;
    public static final int mtrl_high_ripple_hovered_alpha = 2131168316;
    public static final int mtrl_high_ripple_pressed_alpha = 2131168317;
    public static final int mtrl_large_touch_target = 2131168318;
    public static final int mtrl_low_ripple_default_alpha = 2131168319;
    public static final int mtrl_low_ripple_focused_alpha = 2131168320;
    public static final int mtrl_low_ripple_hovered_alpha = 2131168321;
    public static final int mtrl_low_ripple_pressed_alpha = 2131168322;
    public static final int mtrl_min_touch_target_size = 2131168323;
    public static final int mtrl_navigation_elevation = 2131168324;
    public static final int mtrl_navigation_item_horizontal_padding = 2131168325;
    public static final int mtrl_navigation_item_icon_padding = 2131168326;
    public static final int mtrl_navigation_item_icon_size = 2131168327;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131168328;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131168329;
    public static final int mtrl_shape_corner_size_large_component = 2131168330;
    public static final int mtrl_shape_corner_size_medium_component = 2131168331;
    public static final int mtrl_shape_corner_size_small_component = 2131168332;
    /**
     * The slider block spans 2131168333 to 2131168349, 17 fields. Names that add a _label suffix,
     * such as track_top_label and widget_height_label, each come right after their shorter form
     * and are one larger.
     */
    public static final int mtrl_slider_halo_radius = 2131168333;
    public static final int mtrl_slider_label_height = 2131168334;
    public static final int mtrl_slider_label_padding = 2131168335;
    public static final int mtrl_slider_label_radius = 2131168336;
    public static final int mtrl_slider_label_square_side = 2131168337;
    public static final int mtrl_slider_label_text_size = 2131168338;
    public static final int mtrl_slider_label_text_top_offset = 2131168339;
    public static final int mtrl_slider_label_top_offset = 2131168340;
    public static final int mtrl_slider_label_width = 2131168341;
    public static final int mtrl_slider_line_height = 2131168342;
    public static final int mtrl_slider_thumb_elevation = 2131168343;
    public static final int mtrl_slider_thumb_radius = 2131168344;
    public static final int mtrl_slider_track_side_padding = 2131168345;
    public static final int mtrl_slider_track_top = 2131168346;
    public static final int mtrl_slider_track_top_label = 2131168347;
    public static final int mtrl_slider_widget_height = 2131168348;
    public static final int mtrl_slider_widget_height_label = 2131168349;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131168350;
    public static final int mtrl_snackbar_background_corner_radius = 2131168351;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131168352;
    public static final int mtrl_snackbar_margin = 2131168353;
    public static final int mtrl_switch_thumb_elevation = 2131168354;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131168355;
    public static final int mtrl_textinput_box_corner_radius_small = 2131168356;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131168357;
    public static final int mtrl_textinput_box_stroke_width_default = 2131168358;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131168359;
    public static final int mtrl_textinput_end_icon_margin_start = 2131168360;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131168361;
    public static final int mtrl_textinput_start_icon_margin_end = 2131168362;
    public static final int mtrl_toolbar_default_height = 2131168363;
    /**
     * The notification entries take 2131168364 to 2131168378. The last of them ends this long run,
     * and the next field jumps ahead.
     */
    public static final int notification_action_icon_size = 2131168364;
    public static final int notification_action_text_size = 2131168365;
    public static final int notification_big_circle_margin = 2131168366;
    public static final int notification_content_margin_start = 2131168367;
    public static final int notification_large_icon_height = 2131168368;
    public static final int notification_large_icon_width = 2131168369;
    public static final int notification_main_column_padding_top = 2131168370;
    public static final int notification_media_narrow_margin = 2131168371;
    public static final int notification_right_icon_size = 2131168372;
    public static final int notification_right_side_padding_top = 2131168373;
    public static final int notification_small_icon_background_padding = 2131168374;
    public static final int notification_small_icon_size_as_large = 2131168375;
    public static final int notification_subtext_size = 2131168376;
    public static final int notification_top_pad = 2131168377;
    public static final int notification_top_pad_large_text = 2131168378;
    /**
     * Jumps by 24, from 2131168378 to 2131168402, so 2131168379 through 2131168401 are unnamed
     * here. The name keeps its camelCase ending as written and sorts under t, ahead of the tooltip
     * entries that follow one by one.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131168402;
    public static final int tooltip_corner_radius = 2131168403;
    public static final int tooltip_horizontal_padding = 2131168404;
    public static final int tooltip_margin = 2131168405;
    public static final int tooltip_precise_anchor_extra_offset = 2131168406;
    public static final int tooltip_precise_anchor_threshold = 2131168407;
    public static final int tooltip_vertical_padding = 2131168408;
    public static final int tooltip_y_offset_non_touch = 2131168409;
    /**
     * Last and largest value, 2131168410. It stays well below the int maximum of 2147483647, so
     * every value in the table is a positive int with no overflow. The table spans 626 numbers,
     * 2131168410 minus 2131167784, across 343 fields.
     */
    public static final int tooltip_y_offset_touch = 2131168410;
}
