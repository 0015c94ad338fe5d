/*
 * Holds view id constants in a nested id table, with no code or state. Besides every name of
 * android.support.a.a.id, it has ten more: ghost_view, parent_matrix, three save_ ids and five
 * transition_ ids, for 38 entries in all.
 */
package android.support.e;

/**
 * Resource ids used by transitions.
 */
public final class j {

    /**
     * View ids for transitions. Every name shared with android.support.a.a.id carries the identical
     * value there, so a change to one table must be made in the other.
     */
    public static final class id {
        /**
         * As in a.id, values rise in declaration order, and the extra ids sit at their numeric
         * place; ghost_view 2131296334, for example, falls between forever 2131296333 and icon
         * 2131296339.
         */
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text=2131296280;
        public static final int actions=2131296281;
        public static final int async=2131296290;
        public static final int blocking=2131296293;
        public static final int chronometer=2131296301;

        public static final int forever=2131296333;
        public static final int ghost_view=2131296334;
        public static final int icon=2131296339;
        public static final int icon_group=2131296340;
        public static final int info=2131296344;
        public static final int italic=2131296345;

        public static final int line1=2131296354;
        public static final int line3=2131296355;
        public static final int normal=2131296372;
        public static final int notification_background=2131296373;
        public static final int notification_main_column=2131296374;
        public static final int notification_main_column_container=2131296375;

        /**
         * parent_matrix 2131296385 sits below right_icon 2131296394, while the three save_ ids,
         * 2131296396 to 2131296398, follow right_side 2131296395.
         */
        public static final int parent_matrix = 2131296385;
        public static final int right_icon=2131296394;
        public static final int right_side=2131296395;
        public static final int save_image_matrix = 2131296396;
        public static final int save_non_transition_alpha = 2131296397;
        public static final int save_scale_type = 2131296398;

        public static final int tag_transition_group=2131296438;
        public static final int tag_unhandled_key_event_manager=2131296439;
        public static final int tag_unhandled_key_listeners=2131296440;

        public static final int text=2131296441;
        public static final int text2=2131296442;
        public static final int time=2131296451;
        public static final int title=2131296452;

        /**
         * The five transition_ ids run without gaps from 2131296459 to 2131296463, above title
         * 2131296452, so they are the largest values in the table.
         */
        public static final int transition_current_scene = 2131296459;
        public static final int transition_layout_save = 2131296460;
        public static final int transition_position = 2131296461;
        public static final int transition_scene_layoutid_cache = 2131296462;
        public static final int transition_transform = 2131296463;

    }
}
