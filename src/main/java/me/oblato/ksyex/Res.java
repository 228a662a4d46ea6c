/*
 * Holds fixed int identifiers in three nested holder classes. Each holder has its own set of
 * names, and the file has no methods and no mutable state. Every field is a static final int set
 * from a literal, so it is a compile-time constant that javac copies into each class that refers
 * to it. Changing a value here therefore has no effect on already-compiled callers until they are
 * rebuilt. Within each holder the values rise in declaration order, with gaps. The three value
 * ranges do not overlap, so any given number belongs to at most one holder.
 */
package me.oblato.ksyex;

/**
 * Serves only as a namespace: the outer class has no fields or methods of its own. Callers reach
 * the constants as Res.Drawable2.name, Res.Id.name or Res.Layout2.name. Because the nested classes
 * are static, none of them needs a Res instance, and reading a constant needs no instance of the
 * holder either.
 */
public final class Res {
    /**
     * Holds the lowest of the three value ranges, from 2131230726 on the first field to 2131231609
     * on the last, and the values strictly increase down the list. The highest value, 2131231609,
     * sits below the lowest Id value, 2131296268, so a number taken from this holder can never
     * equal one from Id or Layout2. Any code that tells holders apart by comparing a value against
     * these bounds depends on that ordering staying intact.
     */
    public static final class Drawable2 {
        /**
         * Holds the smallest value in this holder, 2131230726. The values that follow climb by one
         * through the long run of abc_ names up to 2131230808, so within that run the nth field
         * equals 2131230726 plus n minus one. That arithmetic fails past the run, because later
         * values skip numbers.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        /**
         * Ends the contiguous run at 2131230808. The next field jumps to 2131230810, and
         * 2131230809 belongs to no name in this holder, so a lookup by arithmetic from a neighbour
         * would land on a value that has no name here.
         */
        public static final int abc_vector_test = 2131230808;
        /**
         * Shares its simple name with Id.add, but the values differ: 2131230810 here against
         * 2131296288 there. Code must always qualify it by holder. Static-importing both holders
         * makes an unqualified add ambiguous, and a use of it then fails to compile.
         */
        public static final int add = 2131230810;
        public static final int beauty = 2131230815;
        public static final int beauty_2 = 2131230816;
        public static final int beauty_3 = 2131230817;
        public static final int beauty_bg = 2131230818;
        public static final int beauty_delicate = 2131230819;
        public static final int beauty_flower_like = 2131230820;
        public static final int beauty_nature = 2131230821;
        /**
         * Also exists as Id.beauty_origin with the different value 2131296304, so the two are not
         * interchangeable. Passing the Drawable2 one where an Id value is expected compiles, since
         * both are plain int, but it carries the wrong number.
         */
        public static final int beauty_origin = 2131230822;
        public static final int beauty_pro = 2131230823;
        /**
         * Comes after a gap: beauty_pro is 2131230823 and this field is 2131230827, so the three
         * values in between have no name in this holder.
         */
        public static final int bg_beauty_select = 2131230827;
        /**
         * Jumps from 2131230827 to 2131230862, skipping 34 unnamed values. The values in this
         * holder are therefore sparse, and nothing here lets a caller enumerate them by counting.
         */
        public static final int classics = 2131230862;
        public static final int close = 2131230863;
        public static final int concert = 2131230865;
        public static final int config_text_color = 2131230866;
        public static final int delete = 2131230872;
        public static final int download = 2131230881;
        public static final int early_summer = 2131230882;
        public static final int edit_complete = 2131230883;
        public static final int edit_title_choose = 2131230884;
        public static final int elegant = 2131230885;
        /**
         * Follows edit_complete, edit_title_choose and elegant at 2131230883 to 2131230885, after
         * which 2131230886 to 2131230888 are unused. From here a contiguous run climbs by one
         * through the filter_ names to green_progress and greenwaves at 2131230909.
         */
        public static final int exposure = 2131230889;
        public static final int faded = 2131230890;
        public static final int filter_beautiful = 2131230891;
        public static final int filter_blue = 2131230892;
        public static final int filter_border = 2131230893;
        public static final int filter_fresh = 2131230894;
        public static final int filter_nature = 2131230895;
        public static final int filter_nostalgia = 2131230896;
        public static final int filter_original = 2131230897;
        public static final int filter_reminiscence = 2131230898;
        public static final int filter_ruddy = 2131230899;
        public static final int filter_ruddy_night = 2131230900;
        public static final int filter_sakura = 2131230901;
        public static final int filter_sakura_night = 2131230902;
        public static final int filter_sepia = 2131230903;
        public static final int filter_sunshine = 2131230904;
        public static final int filter_sunshine_night = 2131230905;
        public static final int filter_sweet = 2131230906;
        public static final int fleeting_time = 2131230907;
        public static final int green_progress = 2131230908;
        public static final int greenwaves = 2131230909;
        public static final int hotel_california = 2131230916;
        public static final int ic_local_video = 2131230951;
        public static final int ic_provider = 2131230962;
        public static final int icon_import_delete = 2131230986;
        public static final int illusion = 2131230993;
        public static final int immortals = 2131230996;
        public static final int import_back = 2131230997;
        public static final int japanese = 2131230999;
        public static final int ktv = 2131231000;
        public static final int lolita = 2131231014;
        public static final int migrant_bird = 2131231040;
        public static final int music = 2131231041;
        /**
         * Holds 2131231042, one above music at 2131231041. The paired name mute_state that follows
         * takes the next value, 2131231043, so each of the two names has its own distinct number.
         */
        public static final int mute = 2131231042;
        public static final int mute_state = 2131231043;
        public static final int newyork = 2131231045;
        public static final int notification_action_background = 2131231046;
        public static final int notification_bg = 2131231047;
        public static final int notification_bg_low = 2131231048;
        public static final int notification_bg_low_normal = 2131231049;
        public static final int notification_bg_low_pressed = 2131231050;
        public static final int notification_bg_normal = 2131231051;
        public static final int notification_bg_normal_pressed = 2131231052;
        public static final int notification_icon_background = 2131231053;
        public static final int notification_template_icon_bg = 2131231055;
        public static final int notification_template_icon_low_bg = 2131231056;
        public static final int notification_tile_bg = 2131231057;
        public static final int notify_panel_notification_icon_bg = 2131231058;
        public static final int out = 2131231059;
        public static final int pause = 2131231060;
        /**
         * Also appears in Id with the different value 2131296612, and pitch_plus below likewise
         * pairs with Id.pitch_plus at 2131296613. As with add, the holder must always be written
         * to pick the intended number.
         */
        public static final int pitch_minus = 2131231061;
        public static final int pitch_plus = 2131231062;
        public static final int play = 2131231063;
        public static final int play_state = 2131231064;
        /**
         * Marks the largest jump in this holder: play_state holds 2131231064 and this field holds
         * 2131231402, so the 337 values in between have no name here.
         */
        public static final int record_back = 2131231402;
        public static final int record_back_state = 2131231403;
        public static final int record_complete = 2131231404;
        public static final int record_delete = 2131231405;
        public static final int record_dotted_line = 2131231406;
        public static final int record_flash_normal = 2131231407;
        public static final int record_item_choose = 2131231408;
        public static final int record_pause = 2131231409;
        public static final int record_progressbar_front = 2131231410;
        public static final int record_state = 2131231411;
        public static final int record_studio = 2131231412;
        public static final int record_switch_camera_normal = 2131231413;
        public static final int record_text_border = 2131231414;
        public static final int record_text_color = 2131231415;
        public static final int record_title_text = 2131231416;
        public static final int recording = 2131231417;
        public static final int red_progress = 2131231418;
        public static final int robot = 2131231422;
        public static final int section_rect = 2131231423;
        public static final int seek_front = 2131231424;
        public static final int seek_rear = 2131231425;
        public static final int seekbar_left = 2131231426;
        public static final int seekbar_left_mask = 2131231427;
        public static final int seekbar_mask = 2131231428;
        public static final int seekbar_pointer = 2131231429;
        public static final int seekbar_right = 2131231430;
        public static final int seekbar_right_mask = 2131231431;
        /**
         * Resumes after a gap from 2131231431 to 2131231446. The next six names run contiguously
         * through 2131231452, and then sticker_delete skips 2131231453.
         */
        public static final int slide_bar = 2131231446;
        public static final int slide_bar_2x = 2131231447;
        public static final int soft_ligth = 2131231448;
        public static final int solemn = 2131231449;
        public static final int sound_effect = 2131231450;
        public static final int sound_effect_bg = 2131231451;
        public static final int source_tb2_play_complete = 2131231452;
        public static final int sticker_delete = 2131231454;
        public static final int title_indicator_color = 2131231456;
        public static final int tooltip_frame_dark = 2131231457;
        public static final int tooltip_frame_light = 2131231458;
        public static final int tranquil = 2131231459;
        /**
         * Jumps from 2131231459 on tranquil to 2131231602, another wide gap of 142 unnamed values.
         */
        public static final int uncle = 2131231602;
        public static final int woodwing = 2131231608;
        /**
         * Holds the highest value in this holder, 2131231609. Any new field that keeps the rising
         * order and stays below the Id range must fall between here and 2131296268.
         */
        public static final int yogurt = 2131231609;
    }
    /**
     * Holds the middle value range, from 2131296268 up to 2131297072, strictly increasing down the
     * list. The blank lines between entries carry no meaning. All values sit above the top
     * Drawable2 value, 2131231609, and below the first Layout2 value, 2131427328.
     */
    public static final class Id{
        /**
         * Holds the smallest Id value, 2131296268. The entries that follow climb by one up to add
         * at 2131296288, so within that stretch each name equals this value plus its position in
         * the list.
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

        /**
         * Shares its simple name with Drawable2.add but holds 2131296288 rather than 2131230810.
         * The compiler cannot catch a mix-up between the two, because both are int.
         */
        public static final int add = 2131296288;

        /**
         * Follows a gap after add: 2131296289 and 2131296290 are unnamed, and alertTitle takes
         * 2131296291.
         */
        public static final int alertTitle = 2131296291;

        public static final int always = 2131296295;

        public static final int async = 2131296298;

        public static final int back = 2131296301;

        public static final int bar_bottom = 2131296303;

        /**
         * Also exists as Drawable2.beauty_origin with the value 2131230822. The separate fields
         * iv_beauty_origin and tv_beauty_origin further down are distinct names with their own
         * values, 2131296462 and 2131296474 respectively, not aliases of this one.
         */
        public static final int beauty_origin = 2131296304;

        public static final int beauty_recyclerView = 2131296305;

        public static final int beauty_title = 2131296306;

        public static final int beginning = 2131296307;

        public static final int bgm_image_border = 2131296308;

        public static final int bgm_image_content = 2131296309;

        public static final int bgm_image_download = 2131296310;

        public static final int bgm_name = 2131296311;

        public static final int bgm_pitch = 2131296312;

        public static final int bgm_recycler = 2131296313;

        public static final int blocking = 2131296316;

        public static final int bottom = 2131296317;

        public static final int buttonPanel = 2131296327;

        public static final int camera_hint = 2131296328;

        public static final int camera_preview = 2131296330;

        public static final int cancel_action = 2131296331;

        public static final int checkbox = 2131296339;

        public static final int chronometer = 2131296341;

        /**
         * Holds 2131296344. The next two names, click_to_record_done and click_to_record_text,
         * take the consecutive values 2131296345 and 2131296346, so the three similarly named
         * entries remain three separate numbers.
         */
        public static final int click_to_record = 2131296344;

        public static final int click_to_record_done = 2131296345;

        public static final int click_to_record_text = 2131296346;

        public static final int collapseActionView = 2131296350;

        public static final int contentPanel = 2131296356;

        public static final int custom = 2131296361;

        public static final int customPanel = 2131296362;

        public static final int decor_content_parent = 2131296366;

        public static final int default_activity_button = 2131296367;

        public static final int default_bottom_layout = 2131296368;

        public static final int disableHome = 2131296376;

        public static final int download_progress = 2131296379;

        public static final int edit_query = 2131296382;

        public static final int end = 2131296385;

        public static final int end_padder = 2131296386;

        public static final int expand_activities_button = 2131296394;

        public static final int expanded_menu = 2131296395;

        public static final int exposure_seekBar = 2131296396;

        public static final int filter_origin = 2131296402;

        public static final int filter_recyclerView = 2131296403;

        public static final int flash = 2131296406;

        public static final int forever = 2131296409;

        public static final int gallery_backBtn = 2131296412;

        public static final int gallery_container = 2131296413;

        public static final int gallery_item_duration = 2131296414;

        public static final int gallery_item_view = 2131296415;

        public static final int gallery_media = 2131296416;

        public static final int gallery_title = 2131296417;

        public static final int home = 2131296425;

        public static final int homeAsUp = 2131296426;

        public static final int icon = 2131296429;

        public static final int icon_group = 2131296430;

        public static final int ifRoom = 2131296431;

        public static final int image = 2131296432;

        public static final int image_border = 2131296433;

        public static final int image_content = 2131296434;

        public static final int info = 2131296445;

        public static final int italic = 2131296449;

        public static final int item_beauty = 2131296450;

        public static final int item_beauty_indicator = 2131296451;

        public static final int item_beauty_select = 2131296452;

        public static final int item_bgm_select = 2131296453;

        public static final int item_edit_title = 2131296454;

        public static final int item_filter = 2131296455;

        public static final int item_filter_indicator = 2131296456;

        public static final int item_sound_effect = 2131296457;

        public static final int item_title_indicator = 2131296458;

        public static final int item_touch_helper_previous_elevation = 2131296459;

        public static final int iv_beauty_border = 2131296461;

        public static final int iv_beauty_origin = 2131296462;

        public static final int iv_filter_border = 2131296471;

        public static final int iv_filter_origin = 2131296472;

        public static final int iv_local_video = 2131296474;

        public static final int line1 = 2131296499;

        public static final int line3 = 2131296500;

        public static final int listMode = 2131296501;

        public static final int list_item = 2131296502;

        /**
         * Jumps from 2131296502 on list_item to 2131296561, skipping 58 unnamed values.
         */
        public static final int media_actions = 2131296561;

        public static final int message = 2131296570;

        public static final int middle = 2131296572;

        public static final int multiply = 2131296576;

        public static final int never = 2131296584;

        public static final int none = 2131296585;

        public static final int normal = 2131296586;

        public static final int notification_background = 2131296587;

        public static final int notification_main_column = 2131296592;

        public static final int notification_main_column_container = 2131296593;

        public static final int parentPanel = 2131296605;

        /**
         * Pairs with Drawable2.pitch_minus, which holds 2131231061, while this one holds
         * 2131296612. The following pitch_plus and pitch_text take 2131296613 and 2131296614.
         */
        public static final int pitch_minus = 2131296612;

        public static final int pitch_plus = 2131296613;

        public static final int pitch_text = 2131296614;

        public static final int progress_circular = 2131296634;

        public static final int progress_horizontal = 2131296635;

        public static final int radio = 2131296638;

        /**
         * Marks the widest gap in Id: radio holds 2131296638 and this field holds 2131296888, so
         * 249 values in between have no name here. The record_ names then run contiguously up to
         * 2131296897.
         */
        public static final int record_beauty = 2131296888;

        public static final int record_beauty_choose = 2131296889;

        public static final int record_bgm = 2131296890;

        public static final int record_bgm_edit = 2131296891;

        public static final int record_control = 2131296892;

        public static final int record_filter_choose = 2131296893;

        public static final int record_mic_audio_volume = 2131296894;

        public static final int record_music_audio_volume = 2131296895;

        public static final int record_sound_effect = 2131296896;

        public static final int record_title = 2131296897;

        public static final int reverb_recycler = 2131296905;

        public static final int right_icon = 2131296907;

        public static final int right_side = 2131296908;

        public static final int root = 2131296913;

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

        public static final int showCustom = 2131296943;

        public static final int showHome = 2131296944;

        public static final int showTitle = 2131296945;

        public static final int sound_change_recycler = 2131296955;

        public static final int spacer = 2131296956;

        public static final int split_action_bar = 2131296957;

        public static final int src_atop = 2131296959;

        public static final int src_in = 2131296960;

        public static final int src_over = 2131296961;

        public static final int status_bar_latest_event_content = 2131296967;

        public static final int submenuarrow = 2131296970;

        public static final int submit_area = 2131296972;

        public static final int switch_camera = 2131296973;

        public static final int tabMode = 2131296975;

        public static final int text = 2131296976;

        public static final int text2 = 2131296977;

        public static final int textSpacerNoButtons = 2131296978;

        public static final int textSpacerNoTitle = 2131296979;

        public static final int time = 2131296987;

        public static final int title = 2131296989;

        public static final int titleDividerNoCustom = 2131296990;

        public static final int title_template = 2131296991;

        public static final int title_text = 2131296992;

        public static final int top = 2131296998;

        public static final int topPanel = 2131296999;

        public static final int tv_beauty_origin = 2131297007;

        public static final int tv_filter_origin = 2131297016;

        /**
         * Jumps from 2131297016 on tv_filter_origin to 2131297044. From there, uniform, up and
         * useLogo take three consecutive values.
         */
        public static final int uniform = 2131297044;

        public static final int up = 2131297045;

        public static final int useLogo = 2131297046;

        public static final int withText = 2131297071;

        /**
         * Holds the highest Id value, 2131297072. It sits 130256 below the first Layout2 value,
         * which keeps the two ranges apart.
         */
        public static final int wrap_content = 2131297072;


    }
    /**
     * Holds the highest value range, from 2131427328 to 2131427665, strictly increasing down the
     * list. Its lowest value sits above every Id and Drawable2 value. All constants in every
     * holder are positive, so neither zero nor a negative number equals any of them.
     */
    public static final class Layout2{
        /**
         * Holds the smallest Layout2 value, 2131427328. The abc_ names below climb by one through
         * 2131427354, which makes that stretch contiguous.
         */
        public static final int abc_action_bar_title_item = 2131427328;

        public static final int abc_action_bar_up_container = 2131427329;

        public static final int abc_action_bar_view_list_nav_layout = 2131427330;

        public static final int abc_action_menu_item_layout = 2131427331;

        public static final int abc_action_menu_layout = 2131427332;

        public static final int abc_action_mode_bar = 2131427333;

        public static final int abc_action_mode_close_item_material = 2131427334;

        public static final int abc_activity_chooser_view = 2131427335;

        public static final int abc_activity_chooser_view_list_item = 2131427336;

        public static final int abc_alert_dialog_button_bar_material = 2131427337;

        public static final int abc_alert_dialog_material = 2131427338;

        public static final int abc_alert_dialog_title_material = 2131427339;

        public static final int abc_dialog_title_material = 2131427340;

        public static final int abc_expanded_menu_layout = 2131427341;

        public static final int abc_list_menu_item_checkbox = 2131427342;

        public static final int abc_list_menu_item_icon = 2131427343;

        public static final int abc_list_menu_item_layout = 2131427344;

        public static final int abc_list_menu_item_radio = 2131427345;

        public static final int abc_popup_menu_header_item_layout = 2131427346;

        public static final int abc_popup_menu_item_layout = 2131427347;

        public static final int abc_screen_content_include = 2131427348;

        public static final int abc_screen_simple = 2131427349;

        public static final int abc_screen_simple_overlay_action_mode = 2131427350;

        public static final int abc_screen_toolbar = 2131427351;

        public static final int abc_search_dropdown_item_icons_2line = 2131427352;

        public static final int abc_search_view = 2131427353;

        public static final int abc_select_dialog_material = 2131427354;

        /**
         * Jumps from 2131427354 on abc_select_dialog_material to 2131427363. The next four names
         * then run contiguously through 2131427367.
         */
        public static final int beauty_choose = 2131427363;

        public static final int bgm_choose = 2131427364;

        public static final int bgm_item_view = 2131427365;

        public static final int bgm_reverberation = 2131427366;

        public static final int bgm_sound_change = 2131427367;

        public static final int bottom_title_item = 2131427372;

        public static final int camera_activity = 2131427379;

        public static final int filter_choose = 2131427405;

        public static final int image_text_view = 2131427414;

        public static final int item_media = 2131427418;

        /**
         * Follows a jump from 2131427418 on item_media to 2131427468. The notification_ names then
         * run contiguously through 2131427482.
         */
        public static final int notification_action = 2131427468;

        public static final int notification_action_tombstone = 2131427469;

        public static final int notification_media_action = 2131427470;

        public static final int notification_media_cancel_action = 2131427471;

        public static final int notification_template_big_media = 2131427472;

        public static final int notification_template_big_media_custom = 2131427473;

        public static final int notification_template_big_media_narrow = 2131427474;

        public static final int notification_template_big_media_narrow_custom = 2131427475;

        public static final int notification_template_custom_big = 2131427476;

        public static final int notification_template_icon_group = 2131427477;

        public static final int notification_template_lines_media = 2131427478;

        public static final int notification_template_media = 2131427479;

        public static final int notification_template_media_custom = 2131427480;

        public static final int notification_template_part_chronometer = 2131427481;

        public static final int notification_template_part_time = 2131427482;

        /**
         * Jumps from 2131427482 to 2131427614, skipping 131 unnamed values, the largest gap in
         * this holder.
         */
        public static final int record_bottom_bar = 2131427614;

        public static final int select_dialog_item_material = 2131427615;

        public static final int select_dialog_multichoice_material = 2131427616;

        public static final int select_dialog_singlechoice_material = 2131427617;

        /**
         * Holds 2131427632, with stub_item_bgm next at 2131427633. The gaps around them, from
         * 2131427617 and then up to 2131427638, leave the values in between unnamed.
         */
        public static final int stub_item_beauty = 2131427632;

        public static final int stub_item_bgm = 2131427633;

        public static final int support_simple_spinner_dropdown_item = 2131427638;

        public static final int tooltip = 2131427640;
        /**
         * Holds the highest value in the file, 2131427665, on the last field of the last holder.
         * It follows tooltip at 2131427640 after a gap of 24 unnamed values.
         */
        public static final int video_activity = 2131427665;
    }
}
