/*
 * Holds fixed integer identifiers in nested holder classes, one for each kind: string, layout,
 * integer, id, drawable, dimen, color, attr, styleable and style. None of these classes has
 * behavior; every field is a public static int, and styleable also has int arrays. Callers pass
 * the numbers on to lookups elsewhere. In each group except styleable, the names run in plain
 * string order and the values rise with them, often with gaps. Styleable ties the groups together:
 * each array lists attribute numbers, and its index constants give positions in that array, and
 * several of those positions hold numbers that match fields in attr.
 */
package com.newrelic.agent.android;

/**
 * The outer class declares nothing of its own, so every number is reached through a group, as in
 * R_2.id.title.
 */
public final class R_2 {

    /**
     * A single entry. Like every field here it is static but not final, so it is not a
     * compile-time constant and its value is read at run time, not copied into callers.
     */
    public static final class string {
        public static int status_bar_notification_info_overflow = 2131755107;

        /**
         * The private constructor stops anyone making instances; each nested group and R_2 itself
         * is closed the same way, so all access is static.
         */
        private string() {
        }
    }

    /**
     * Seven entries. The step from custom_dialog (2131492896) to notification_action (2131492905)
     * is 9, while notification_action_tombstone follows at 2131492906, so a value cannot be found
     * by counting positions.
     */
    public static final class layout {
        public static int custom_dialog = 2131492896;
        public static int notification_action = 2131492905;
        public static int notification_action_tombstone = 2131492906;
        public static int notification_template_custom_big = 2131492913;
        public static int notification_template_icon_group = 2131492914;
        public static int notification_template_part_chronometer = 2131492918;
        public static int notification_template_part_time = 2131492919;

        private layout() {
        }
    }

    /**
     * A single entry, kept apart from the string group even though both hold plain ints.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361799;

        private integer() {
        }
    }

    /**
     * Values follow the string order of the names, not the numeric order of their suffixes:
     * accessibility_custom_action_1 is 2131296264, _10 is 2131296265, and _2 comes only at
     * 2131296275, after _10 through _19.
     */
    public static final class id {
        public static int accessibility_action_clickable_span = 2131296262;
        public static int accessibility_custom_action_0 = 2131296263;
        public static int accessibility_custom_action_1 = 2131296264;
        public static int accessibility_custom_action_10 = 2131296265;
        public static int accessibility_custom_action_11 = 2131296266;
        public static int accessibility_custom_action_12 = 2131296267;
        public static int accessibility_custom_action_13 = 2131296268;
        public static int accessibility_custom_action_14 = 2131296269;
        public static int accessibility_custom_action_15 = 2131296270;
        public static int accessibility_custom_action_16 = 2131296271;
        public static int accessibility_custom_action_17 = 2131296272;
        public static int accessibility_custom_action_18 = 2131296273;
        public static int accessibility_custom_action_19 = 2131296274;
        public static int accessibility_custom_action_2 = 2131296275;
        public static int accessibility_custom_action_20 = 2131296276;
        public static int accessibility_custom_action_21 = 2131296277;
        public static int accessibility_custom_action_22 = 2131296278;
        public static int accessibility_custom_action_23 = 2131296279;
        public static int accessibility_custom_action_24 = 2131296280;
        public static int accessibility_custom_action_25 = 2131296281;
        public static int accessibility_custom_action_26 = 2131296282;
        public static int accessibility_custom_action_27 = 2131296283;
        public static int accessibility_custom_action_28 = 2131296284;
        public static int accessibility_custom_action_29 = 2131296285;
        public static int accessibility_custom_action_3 = 2131296286;
        public static int accessibility_custom_action_30 = 2131296287;
        public static int accessibility_custom_action_31 = 2131296288;
        public static int accessibility_custom_action_4 = 2131296289;
        public static int accessibility_custom_action_5 = 2131296290;
        public static int accessibility_custom_action_6 = 2131296291;
        public static int accessibility_custom_action_7 = 2131296292;
        public static int accessibility_custom_action_8 = 2131296293;
        public static int accessibility_custom_action_9 = 2131296294;
        /**
         * The 33 entries above fill 2131296262 through 2131296294 with no holes. From here on the
         * values skip, for example 2131296294 to 2131296304, so to keep the rising pattern a new
         * name needs a value between its neighbours.
         */
        public static int action_container = 2131296304;
        public static int action_divider = 2131296306;
        public static int action_image = 2131296309;
        public static int action_text = 2131296317;
        public static int actions = 2131296318;
        public static int async = 2131296330;
        public static int blocking = 2131296333;
        public static int chronometer = 2131296348;
        public static int dialog_button = 2131296360;
        public static int forever = 2131296376;
        public static int icon = 2131296385;
        public static int icon_group = 2131296387;
        public static int info = 2131296391;
        public static int italic = 2131296392;
        public static int line1 = 2131296396;
        public static int line3 = 2131296397;
        public static int newrelic_privacy = 2131296408;
        public static int normal = 2131296410;
        public static int notification_background = 2131296411;
        public static int notification_main_column = 2131296412;
        public static int notification_main_column_container = 2131296413;
        public static int right_icon = 2131296429;
        public static int right_side = 2131296430;
        public static int tag_accessibility_actions = 2131296469;
        public static int tag_accessibility_clickable_spans = 2131296470;
        public static int tag_accessibility_heading = 2131296471;
        public static int tag_accessibility_pane_title = 2131296472;
        public static int tag_on_apply_window_listener = 2131296474;
        public static int tag_on_receive_content_listener = 2131296475;
        public static int tag_on_receive_content_mime_types = 2131296476;
        public static int tag_screen_reader_focusable = 2131296477;
        public static int tag_state_description = 2131296478;
        public static int tag_transition_group = 2131296480;
        public static int tag_unhandled_key_event_manager = 2131296481;
        public static int tag_unhandled_key_listeners = 2131296482;
        public static int tag_window_insets_animation_callback = 2131296483;
        public static int text = 2131296484;
        public static int text2 = 2131296485;
        public static int time = 2131296488;
        public static int title = 2131296489;
        public static int view_tree_lifecycle_owner = 2131296505;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131296506;
        public static int view_tree_saved_state_registry_owner = 2131296507;
        public static int view_tree_view_model_store_owner = 2131296508;

        private id() {
        }
    }

    /**
     * 2131230847 is skipped between notification_icon_background and
     * notification_template_icon_bg, and no field in this group holds it.
     */
    public static final class drawable {
        public static int notification_action_background = 2131230839;
        public static int notification_bg = 2131230840;
        public static int notification_bg_low = 2131230841;
        public static int notification_bg_low_normal = 2131230842;
        public static int notification_bg_low_pressed = 2131230843;
        public static int notification_bg_normal = 2131230844;
        public static int notification_bg_normal_pressed = 2131230845;
        public static int notification_icon_background = 2131230846;
        public static int notification_template_icon_bg = 2131230848;
        public static int notification_template_icon_low_bg = 2131230849;
        public static int notification_tile_bg = 2131230850;
        public static int notify_panel_notification_icon_bg = 2131230851;

        private drawable() {
        }
    }

    /**
     * Two runs with no holes inside them: the seven compat_ entries take 2131165267 through
     * 2131165273, then the fifteen notification_ entries take 2131165292 through 2131165306.
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165267;
        public static int compat_button_inset_vertical_material = 2131165268;
        public static int compat_button_padding_horizontal_material = 2131165269;
        public static int compat_button_padding_vertical_material = 2131165270;
        public static int compat_control_corner_material = 2131165271;
        public static int compat_notification_large_icon_max_height = 2131165272;
        public static int compat_notification_large_icon_max_width = 2131165273;
        public static int notification_action_icon_size = 2131165292;
        public static int notification_action_text_size = 2131165293;
        public static int notification_big_circle_margin = 2131165294;
        public static int notification_content_margin_start = 2131165295;
        public static int notification_large_icon_height = 2131165296;
        public static int notification_large_icon_width = 2131165297;
        public static int notification_main_column_padding_top = 2131165298;
        public static int notification_media_narrow_margin = 2131165299;
        public static int notification_right_icon_size = 2131165300;
        public static int notification_right_side_padding_top = 2131165301;
        public static int notification_small_icon_background_padding = 2131165302;
        public static int notification_small_icon_size_as_large = 2131165303;
        public static int notification_subtext_size = 2131165304;
        public static int notification_top_pad = 2131165305;
        public static int notification_top_pad_large_text = 2131165306;

        private dimen() {
        }
    }

    /**
     * Six entries in two pairs of adjacent values (2131099675 and 2131099676, then 2131099732 and
     * 2131099733) and two single values after them.
     */
    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int notification_action_color_filter = 2131099732;
        public static int notification_icon_bg_color = 2131099733;
        public static int ripple_material_light = 2131099745;
        public static int secondary_text_default_material_light = 2131099747;

        private color() {
        }
    }

    /**
     * Several of these numbers appear again in the styleable arrays. alpha (2130968623) and lStar
     * (2130968777) are the last two slots of ColorStateListItem, queryPatterns and
     * shortcutMatchRequired make up all of Capability, and the fontProvider and font entries fill
     * much of FontFamily and FontFamilyFont.
     */
    public static final class attr {
        public static int alpha = 2130968623;
        public static int font = 2130968741;
        public static int fontProviderAuthority = 2130968743;
        public static int fontProviderCerts = 2130968744;
        public static int fontProviderFetchStrategy = 2130968746;
        public static int fontProviderFetchTimeout = 2130968747;
        public static int fontProviderPackage = 2130968748;
        public static int fontProviderQuery = 2130968749;
        public static int fontProviderSystemFontFamily = 2130968750;
        public static int fontStyle = 2130968751;
        public static int fontVariationSettings = 2130968752;
        public static int fontWeight = 2130968753;
        public static int lStar = 2130968777;
        public static int nestedScrollViewStyle = 2130968816;
        public static int queryPatterns = 2130968850;
        public static int shortcutMatchRequired = 2130968868;
        public static int ttcIndex = 2130968954;

        private attr() {
        }
    }

    /**
     * Each int array lists its numbers in ascending order. Each constant named after an array
     * gives a zero-based slot in that array. Code reading through one of these arrays uses the
     * index constant, not the attr value, to find a slot. Adding or removing an element moves
     * every later slot, so the matching index constants have to move with it.
     */
    public static final class styleable {
        /**
         * Worked example: ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130968623,
         * the same as attr.alpha. ColorStateListItem_android_alpha is 1 and points at 16843551, so
         * the two alpha names address different slots.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968623, 2130968777};
        /**
         * Index 2 holds 2130968745, which no field in attr holds, so only
         * FontFamily_fontProviderFallbackQuery reaches that slot. The other seven slots equal attr
         * fields with matching names; for example FontFamily[0] is attr.fontProviderAuthority and
         * FontFamily[7] is attr.fontProviderSystemFontFamily.
         */
        public static int[] FontFamily = {2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750};
        /**
         * The first five slots hold the smaller numbers and carry the android_ names. The last
         * five equal attr.font, fontStyle, fontVariationSettings, fontWeight and ttcIndex, in that
         * order, so FontFamilyFont_fontWeight is 8 while FontFamilyFont_android_fontWeight is 1.
         */
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968741, 2130968751, 2130968752, 2130968753, 2130968954};
        /**
         * Twelve slots, one for each GradientColor_ constant from 0 to 11. The constants follow
         * the array's numeric order, which is why centerColor sits at 7, after tileMode, rather
         * than next to startColor and endColor.
         */
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Slot 0 holds 16843173, the same number as ColorStateListItem[0], and both arrays name
         * that slot android_color.
         */
        public static int[] GradientColorItem = {16843173, 16844052};
        /**
         * The two slots equal attr.queryPatterns and attr.shortcutMatchRequired. The array is
         * declared after the others, but its index constants come first below; the order of
         * declaration has no effect on the slot numbers.
         */
        public static int[] Capability = {2130968850, 2130968868};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        private styleable() {
        }
    }

    /**
     * Five TextAppearance_Compat_Notification entries, then two Widget_Compat ones. Values rise
     * with the names, with gaps such as 2131820818 to 2131820820 and 2131820825 to 2131820935.
     */
    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131820817;
        public static int TextAppearance_Compat_Notification_Info = 2131820818;
        public static int TextAppearance_Compat_Notification_Line2 = 2131820820;
        public static int TextAppearance_Compat_Notification_Time = 2131820823;
        public static int TextAppearance_Compat_Notification_Title = 2131820825;
        public static int Widget_Compat_NotificationActionContainer = 2131820935;
        public static int Widget_Compat_NotificationActionText = 2131820936;

        private style() {
        }
    }

    private R_2() {
    }
}
