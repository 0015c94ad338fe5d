/*
 * Holds fixed int tables: view ids, dimension ids, attribute ids, and styleable arrays with index
 * constants that name positions inside those arrays. There is no code and no mutable state. What
 * ties the tables together is that each index constant must land on the array slot holding the
 * matching value; for example FontFamily_fontProviderQuery = 5 reads 2130968797 from FontFamily,
 * which is the value of attr.fontProviderQuery.
 */
package android.support.a;

/**
 * Resource ids used by the support library.
 */
public final class a {

    /**
     * View ids. Every name here also appears in android.support.e.j.id with the same value, for
     * example action_container is 2131296271 in both, so the two tables must change together.
     */
    public static final class id {
        /**
         * Values rise strictly in declaration order, from 2131296271 here to 2131296452 at title,
         * and no value is used twice; gaps such as 2131296272 are simply values this table does
         * not hold.
         */
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296290;
        public static final int blocking = 2131296293;
        public static final int chronometer = 2131296301;
        public static final int forever = 2131296333;
        public static final int icon = 2131296339;
        public static final int icon_group = 2131296340;
        public static final int info = 2131296344;
        public static final int italic = 2131296345;
        public static final int line1 = 2131296354;
        /**
         * line3 follows line1 at the next value, 2131296355, and the table has no line2 entry.
         */
        public static final int line3 = 2131296355;
        public static final int normal = 2131296372;
        public static final int notification_background = 2131296373;
        public static final int notification_main_column = 2131296374;
        public static final int notification_main_column_container = 2131296375;
        public static final int right_icon = 2131296394;
        public static final int right_side = 2131296395;
        public static final int tag_transition_group = 2131296438;
        public static final int tag_unhandled_key_event_manager = 2131296439;
        public static final int tag_unhandled_key_listeners = 2131296440;
        public static final int text = 2131296441;
        public static final int text2 = 2131296442;
        public static final int time = 2131296451;
        public static final int title = 2131296452;
    }


    /**
     * Each entry is only an int id; no size is stored in this class. The seven compat_ values run
     * without gaps from 2131165264 to 2131165270, and the fifteen notification_ values run from
     * 2131165379 to 2131165393.
     */
    public static final class dimen {
        /**
         * These static final int fields are set from literals, so they are compile-time constants
         * that Java copies into every class that reads them; a changed value reaches such a class
         * only once it is recompiled.
         */
        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int compat_notification_large_icon_max_height = 2131165269;
        public static final int compat_notification_large_icon_max_width = 2131165270;
        public static final int notification_action_icon_size = 2131165379;
        public static final int notification_action_text_size = 2131165380;
        public static final int notification_big_circle_margin = 2131165381;
        public static final int notification_content_margin_start = 2131165382;
        public static final int notification_large_icon_height = 2131165383;
        public static final int notification_large_icon_width = 2131165384;
        public static final int notification_main_column_padding_top = 2131165385;
        public static final int notification_media_narrow_margin = 2131165386;
        public static final int notification_right_icon_size = 2131165387;
        public static final int notification_right_side_padding_top = 2131165388;
        public static final int notification_small_icon_background_padding = 2131165389;
        public static final int notification_small_icon_size_as_large = 2131165390;
        public static final int notification_subtext_size = 2131165391;
        public static final int notification_top_pad = 2131165392;
        public static final int notification_top_pad_large_text = 2131165393;
    }

    /**
     * An index constant's value is a position, not an id: for a constant X_y, X[X_y] is the entry
     * for y, so GradientColorItem[GradientColorItem_android_offset] is GradientColorItem[1], which
     * is 16844052.
     */
    public static final class styleable {
        /**
         * Traced through ColorStateListItem, android_color 0 reads 16843173, android_alpha 1 reads
         * 16843551, and alpha 2 reads 2130968618, the value of attr.alpha.
         */
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;

        /**
         * FontFamilyFont_font = 5 selects 2130968790 from FontFamilyFont, the same value as
         * attr.font. The five android_ entries fill positions 0 to 4.
         */
        public static final int FontFamilyFont_font = 5;
        /**
         * Indices 6 to 9 read 2130968798, 2130968799, 2130968800 and 2130969048, which are the
         * values of attr.fontStyle, fontVariationSettings, fontWeight and ttcIndex.
         */
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * The android_ indices follow the array rather than the names: android_font 0 reads
         * 16844082, android_fontWeight 1 reads 16844083, android_fontStyle 2 reads 16844095,
         * android_ttcIndex 3 reads 16844143 and android_fontVariationSettings 4 reads 16844144.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * FontFamily holds attr ids only, so its indices 0 to 5 match the six fontProvider entries
         * of attr in their declared order; fontProviderFetchTimeout = 3, for example, reads
         * 2130968795.
         */
        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * GradientColor spreads its twelve indices by array order, not by name: startColor 0 reads
         * 16843165 and endColor 1 reads 16843166. startX, startY, endX and endY take the last four
         * slots, 8 to 11, and read 16844048 to 16844051.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        /**
         * Each array is in ascending order, with the android_ entries (the smaller values) ahead
         * of the attr ids, and the index constants above encode exactly that order.
         * ColorStateListItem and GradientColorItem both start with 16843173, which is why
         * android_color is index 0 in each.
         */
        public static final int[] ColorStateListItem = { 16843173, 16843551, 2130968618 };
        /**
         * Reordering or inserting into any of these arrays shifts its later entries, so every
         * index constant of that array must be updated with it. Unlike the int constants, the
         * arrays are objects built when the class is initialised, so readers see them at run time.
         */
        public static final int[] FontFamily = { 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797 };
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968790, 2130968798, 2130968799, 2130968800, 2130969048 };
        public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int[] GradientColorItem = { 16843173, 16844052 };
    }

    /**
     * Attribute ids that also appear inside the arrays of styleable. For example, alpha 2130968618
     * is the last entry of ColorStateListItem, matching ColorStateListItem_alpha = 2.
     */
    public static final class attr {

        /**
         * ttcIndex, at 2130969048, is the largest value here, so it sits last in FontFamilyFont,
         * at index 9.
         */
        public static final int alpha = 2130968618;
        public static final int font = 2130968790;
        public static final int fontProviderAuthority = 2130968792;
        public static final int fontProviderCerts = 2130968793;
        public static final int fontProviderFetchStrategy = 2130968794;
        public static final int fontProviderFetchTimeout = 2130968795;
        public static final int fontProviderPackage = 2130968796;
        public static final int fontProviderQuery = 2130968797;
        public static final int fontStyle = 2130968798;
        public static final int fontVariationSettings = 2130968799;
        public static final int fontWeight = 2130968800;
        public static final int ttcIndex = 2130969048;
    }
}
