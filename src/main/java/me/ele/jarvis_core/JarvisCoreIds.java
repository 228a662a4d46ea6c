/*
 * Holds int view id constants in the nested ViewIds class, which callers read statically. Every
 * field except recycler gets a literal, which makes it a compile-time constant that javac copies
 * into any class that reads it, so changing one of those values also requires recompiling the
 * classes that read it. recycler is instead assigned in the static initializer and read at run
 * time.
 */
package me.ele.jarvis_core;

/**
 * Resource ids of views.
 */

public final class JarvisCoreIds {

    /**
     * The values rise in the same order as the alphabetical order of the names, and no two fields
     * share a value. There are gaps between neighbours: add is 2131296288 and alertTitle is
     * 2131296291.
     */
    public static final class ViewIds {
        /**
         * action0 through add form one consecutive run, each value one above the previous, from
         * 2131296268 to 2131296288.
         */
        public static final int action0 = 2131296268;
        public static final int action_bar = 2131296269;
        public static final int action_bar_activity_content = 2131296270;
        public static final int action_bar_container = 2131296271;
        public static final int action_bar_root = 2131296272;
        public static final int action_bar_spinner = 2131296273;
        public static final int action_bar_subtitle = 2131296274;
        public static final int action_bar_title = 2131296275;
        public static final int action_container = 2131296276;
        public static final int action_context_bar = 2131296277;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_menu_divider = 2131296280;
        public static final int action_menu_presenter = 2131296281;
        public static final int action_mode_bar = 2131296282;
        public static final int action_mode_bar_stub = 2131296283;
        public static final int action_mode_close_button = 2131296284;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296286;
        public static final int activity_chooser_view_content = 2131296287;
        public static final int add = 2131296288;
        public static final int alertTitle = 2131296291;
        public static final int async = 2131296298;
        public static final int blocking = 2131296316;
        public static final int buttonPanel = 2131296327;
        public static final int cancel_action = 2131296331;
        public static final int checkbox = 2131296339;
        public static final int chronometer = 2131296341;
        public static final int contentPanel = 2131296356;
        public static final int custom = 2131296361;
        public static final int customPanel = 2131296362;
        public static final int dataBinding = 2131296363;
        public static final int decor_content_parent = 2131296366;
        public static final int default_activity_button = 2131296367;
        public static final int edit_query = 2131296382;
        public static final int empty = 2131296384;
        public static final int end_padder = 2131296386;
        public static final int error = 2131296390;
        public static final int expand_activities_button = 2131296394;
        public static final int expanded_menu = 2131296395;
        public static final int forever = 2131296409;
        public static final int home = 2131296425;
        public static final int horizontal = 2131296427;
        public static final int icon = 2131296429;
        public static final int icon_group = 2131296430;
        public static final int image = 2131296432;
        public static final int info = 2131296445;
        public static final int insideInset = 2131296446;
        public static final int insideOverlay = 2131296447;
        public static final int italic = 2131296449;
        public static final int item_touch_helper_previous_elevation = 2131296459;
        public static final int line1 = 2131296499;
        public static final int line3 = 2131296500;
        public static final int listMode = 2131296501;
        public static final int list_item = 2131296502;
        public static final int media_actions = 2131296561;
        public static final int message = 2131296570;
        public static final int multiply = 2131296576;
        public static final int none = 2131296585;
        public static final int normal = 2131296586;
        public static final int notification_background = 2131296587;
        public static final int notification_main_column = 2131296592;
        public static final int notification_main_column_container = 2131296593;
        public static final int onAttachStateChangeListener = 2131296599;
        public static final int onDateChanged = 2131296600;
        public static final int outsideInset = 2131296602;
        public static final int outsideOverlay = 2131296603;
        public static final int parentPanel = 2131296605;
        public static final int progress = 2131296632;
        public static final int progress_circular = 2131296634;
        public static final int progress_horizontal = 2131296635;
        public static final int ptr_layout = 2131296636;
        public static final int radio = 2131296638;
        /**
         * Without an initializer this is not a constant expression. It cannot serve as a switch
         * case label, and reading it triggers initialization of ViewIds instead of being inlined.
         */
        public static final int recycler;
        public static final int right_icon = 2131296907;
        public static final int right_side = 2131296908;
        public static final int screen = 2131296921;
        public static final int scrollIndicatorDown = 2131296923;
        public static final int scrollIndicatorUp = 2131296924;
        public static final int scrollView = 2131296925;
        public static final int search_badge = 2131296927;
        public static final int search_bar = 2131296928;
        public static final int search_button = 2131296929;
        public static final int search_close_btn = 2131296930;
        public static final int search_edit_frame = 2131296931;
        public static final int search_go_btn = 2131296932;
        public static final int search_mag_icon = 2131296933;
        public static final int search_plate = 2131296934;
        public static final int search_src_text = 2131296935;
        public static final int search_voice_btn = 2131296936;
        public static final int select_dialog_listview = 2131296939;
        public static final int shortcut = 2131296942;
        public static final int spacer = 2131296956;
        public static final int split_action_bar = 2131296957;
        public static final int src_atop = 2131296959;
        public static final int src_in = 2131296960;
        public static final int src_over = 2131296961;
        public static final int status_bar_latest_event_content = 2131296967;
        public static final int submenuarrow = 2131296970;
        public static final int submit_area = 2131296972;
        public static final int tabMode = 2131296975;
        public static final int text = 2131296976;
        public static final int text2 = 2131296977;
        public static final int textSpacerNoButtons = 2131296978;
        public static final int textSpacerNoTitle = 2131296979;
        public static final int textWatcher = 2131296980;
        public static final int time = 2131296987;
        public static final int title = 2131296989;
        public static final int titleDividerNoCustom = 2131296990;
        public static final int title_template = 2131296991;
        public static final int toolbar = 2131296993;
        public static final int topPanel = 2131296999;
        public static final int uniform = 2131297044;
        public static final int up = 2131297045;
        public static final int vertical = 2131297050;
        /**
         * wrap_content holds the largest value here, 2131297072.
         */
        public static final int wrap_content = 2131297072;

        static {
            // Runs once when ViewIds is initialized. The value 2131296898 falls between radio and
            // right_icon, keeping the ascending order. Removing this assignment fails compilation,
            // because a static blank final must be definitely assigned.
            recycler = 2131296898;
        }
    }
}
