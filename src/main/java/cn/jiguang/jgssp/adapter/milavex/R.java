package cn.jiguang.jgssp.adapter.milavex;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int milavex_dialog_slide_in_bottom = 0x7f01000d;
        public static int milavex_dialog_slide_out_bottom = 0x7f01000e;

        private anim() {
        }
    }

    public static final class attr {
        public static int milavex_ci_border_color = 0x7f040037;
        public static int milavex_ci_border_width = 0x7f040038;
        public static int milavex_ci_create_border = 0x7f040039;
        public static int milavex_ci_round_radius = 0x7f04003a;
        public static int milavex_ci_shape_type = 0x7f04003b;
        public static int milavex_la_colors = 0x7f04003c;
        public static int milavex_la_duration = 0x7f04003d;
        public static int milavex_la_k = 0x7f04003e;
        public static int milavex_la_play_mode = 0x7f04003f;
        public static int milavex_la_positions = 0x7f040040;
        public static int milavex_la_radius = 0x7f040041;
        public static int milavex_la_repeat = 0x7f040042;
        public static int milavex_la_w = 0x7f040043;

        private attr() {
        }
    }

    public static final class dimen {
        public static int milavex_30 = 0x7f070051;
        public static int milavex_45 = 0x7f070052;
        public static int milavex_inter_margin_left = 0x7f070054;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int milavex_image_ad_close = 0x7f08007c;
        public static int milavex_image_ad_logo = 0x7f08007d;
        public static int milavex_image_ad_sound_off = 0x7f08007e;
        public static int milavex_image_ad_sound_on = 0x7f08007f;
        public static int milavex_image_shake_new = 0x7f080080;
        public static int milavex_image_video_back_left = 0x7f080081;
        public static int milavex_image_video_fullscreen = 0x7f080082;
        public static int milavex_image_video_mute = 0x7f080083;
        public static int milavex_image_video_play = 0x7f080084;
        public static int milavex_image_video_replay = 0x7f080085;
        public static int milavex_image_video_small = 0x7f080086;
        public static int milavex_image_video_unmute = 0x7f080087;
        public static int milavex_joy_pocket_1 = 0x7f080088;
        public static int milavex_joy_pocket_2 = 0x7f080089;
        public static int milavex_joy_pocket_3 = 0x7f08008a;
        public static int milavex_round_bg = 0x7f08008b;
        public static int milavex_shape_app_icon_bg = 0x7f08008c;
        public static int milavex_shape_app_info_bg = 0x7f08008d;
        public static int milavex_shape_auto_open_bg = 0x7f08008e;
        public static int milavex_shape_auto_open_btn = 0x7f08008f;
        public static int milavex_shape_blur_bg = 0x7f080090;
        public static int milavex_shape_close_bt = 0x7f080091;
        public static int milavex_shape_continue_btn = 0x7f080092;
        public static int milavex_shape_cta_bg = 0x7f080093;
        public static int milavex_shape_cta_bt = 0x7f080094;
        public static int milavex_shape_dialog_bg = 0x7f080095;
        public static int milavex_shape_download_btn = 0x7f080096;
        public static int milavex_shape_exit_btn = 0x7f080097;
        public static int milavex_shape_image_video_block = 0x7f080098;
        public static int milavex_shape_skip_bt = 0x7f08009b;
        public static int milavex_shape_skip_button_bg = 0x7f08009c;
        public static int milavex_shape_video_progress = 0x7f08009e;
        public static int milavex_shape_view_bg = 0x7f08009f;
        public static int milavex_whitebg_stroke33 = 0x7f0800a0;
        public static int adjg_gdt_platform_icon = 0x7f0800a1;

        private drawable() {
        }
    }

    public static final class id {
        public static int milavex_interstitial = 0x7f0a0071;
        public static int milavex_interstitial_app_icon = 0x7f0a0072;
        public static int milavex_interstitial_app_info = 0x7f0a0073;
        public static int milavex_interstitial_app_title = 0x7f0a0074;
        public static int milavex_interstitial_blur_image = 0x7f0a0075;
        public static int milavex_interstitial_click_group = 0x7f0a0076;
        public static int milavex_interstitial_close_ll = 0x7f0a0077;
        public static int milavex_interstitial_close_text = 0x7f0a0078;
        public static int milavex_interstitial_cta_bt = 0x7f0a0079;
        public static int milavex_interstitial_cta_bt_bottom = 0x7f0a007a;
        public static int milavex_interstitial_cta_bt_gd = 0x7f0a007b;
        public static int milavex_interstitial_cta_ll = 0x7f0a007c;
        public static int milavex_interstitial_logo_image = 0x7f0a007d;
        public static int milavex_interstitial_post = 0x7f0a007e;
        public static int milavex_interstitial_post_image = 0x7f0a007f;
        public static int milavex_interstitial_post_media = 0x7f0a0080;
        public static int milavex_interstitial_privacy_ll = 0x7f0a0081;
        public static int milavex_interstitial_shake_layout = 0x7f0a0082;
        public static int milavex_interstitial_skip_ll = 0x7f0a0083;
        public static int milavex_interstitial_skip_text = 0x7f0a0084;
        public static int milavex_interstitial_small_shake = 0x7f0a0085;
        public static int milavex_interstitial_sound_and_skip_layout = 0x7f0a0086;
        public static int milavex_interstitial_sound_image = 0x7f0a0087;
        public static int milavex_native_video_app_container = 0x7f0a0090;
        public static int milavex_native_video_big_replay = 0x7f0a0091;
        public static int milavex_native_video_blurImageView = 0x7f0a0092;
        public static int milavex_native_video_bottom_progress = 0x7f0a0093;
        public static int milavex_native_video_fullscreen_btn = 0x7f0a0094;
        public static int milavex_native_video_fullscreen_rl = 0x7f0a0095;
        public static int milavex_native_video_layout_bottom = 0x7f0a0096;
        public static int milavex_native_video_sound_btn = 0x7f0a0097;
        public static int milavex_native_video_sound_rl = 0x7f0a0098;
        public static int milavex_native_video_start_btn = 0x7f0a0099;
        public static int milavex_native_video_start_rl = 0x7f0a009a;
        public static int milavex_native_video_surface_container = 0x7f0a009b;
        public static int milavex_native_video_thumb = 0x7f0a009c;
        public static int milavex_open_ad_button = 0x7f0a00a2;
        public static int milavex_open_ad_image = 0x7f0a00a3;
        public static int milavex_open_ad_text = 0x7f0a00a4;
        public static int milavex_reward_app_developer = 0x7f0a00a5;
        public static int milavex_reward_app_icon = 0x7f0a00a7;
        public static int milavex_reward_app_info_include = 0x7f0a00a9;
        public static int milavex_reward_app_info_layout = 0x7f0a00ab;
        public static int milavex_reward_app_name = 0x7f0a00ad;
        public static int milavex_reward_app_version = 0x7f0a00af;
        public static int milavex_reward_blur_image = 0x7f0a00b1;
        public static int milavex_reward_close_image = 0x7f0a00b2;
        public static int milavex_reward_cta_bt = 0x7f0a00b3;
        public static int milavex_reward_cta_bt_bottom = 0x7f0a00b4;
        public static int milavex_reward_cta_bt_gd = 0x7f0a00b5;
        public static int milavex_reward_cta_group = 0x7f0a00b6;
        public static int milavex_reward_cta_ll = 0x7f0a00b7;
        public static int milavex_reward_left_time_ll = 0x7f0a00b8;
        public static int milavex_reward_left_time_text = 0x7f0a00b9;
        public static int milavex_reward_ll = 0x7f0a00ba;
        public static int milavex_reward_logo_image = 0x7f0a00bb;
        public static int milavex_reward_post_image = 0x7f0a00bc;
        public static int milavex_reward_post_media = 0x7f0a00bd;
        public static int milavex_reward_privacy_include = 0x7f0a00be;
        public static int milavex_reward_rl = 0x7f0a00c0;
        public static int milavex_reward_shake_layout = 0x7f0a00c1;
        public static int milavex_reward_skip_button = 0x7f0a00c2;
        public static int milavex_reward_small_shake = 0x7f0a00c3;
        public static int milavex_reward_sound_and_skip_layout = 0x7f0a00c4;
        public static int milavex_reward_sound_image = 0x7f0a00c5;
        public static int milavex_splash_blur_image = 0x7f0a00c6;
        public static int milavex_splash_cta_bt = 0x7f0a00c7;
        public static int milavex_splash_cta_bt_bottom = 0x7f0a00c8;
        public static int milavex_splash_cta_bt_gd = 0x7f0a00c9;
        public static int milavex_splash_cta_ll = 0x7f0a00ca;
        public static int milavex_splash_icon_text_layout = 0x7f0a00cb;
        public static int milavex_splash_logo_image = 0x7f0a00cc;
        public static int milavex_splash_post_group = 0x7f0a00d0;
        public static int milavex_splash_post_image = 0x7f0a00d1;
        public static int milavex_splash_post_media = 0x7f0a00d2;
        public static int milavex_splash_privacy_ll = 0x7f0a00d3;
        public static int milavex_splash_shake_group = 0x7f0a00d5;
        public static int milavex_splash_shake_layout = 0x7f0a00d6;
        public static int milavex_splash_shake_text = 0x7f0a00d7;
        public static int milavex_splash_skip_ll = 0x7f0a00d8;
        public static int milavex_splash_skip_text = 0x7f0a00da;
        public static int milavex_splash_sound_and_skip_layout = 0x7f0a00db;
        public static int milavex_splash_sound_image = 0x7f0a00dc;
        public static int auto = 0x7f0a01bf;
        public static int cta_fl = 0x7f0a0315;
        public static int dialog_continue_btn = 0x7f0a0336;
        public static int dialog_exit_btn = 0x7f0a0337;
        public static int dialog_title = 0x7f0a033b;
        public static int fb_rb_click = 0x7f0a03db;
        public static int fb_rb_close = 0x7f0a03dc;
        public static int fb_rb_copy = 0x7f0a03dd;
        public static int fb_rb_illegal = 0x7f0a03de;
        public static int fb_rb_jump = 0x7f0a03df;
        public static int fb_rb_other = 0x7f0a03e0;
        public static int fb_rb_sham = 0x7f0a03e1;
        public static int fb_rb_show_exception = 0x7f0a03e2;
        public static int fb_rb_uninterested = 0x7f0a03e3;
        public static int fb_rb_vulgar = 0x7f0a03e4;
        public static int fb_rg = 0x7f0a03e5;
        public static int feddback_close = 0x7f0a03e6;
        public static int feedback_content = 0x7f0a03ec;
        public static int feedback_submit = 0x7f0a03f5;
        public static int inputHint = 0x7f0a04f4;
        public static int line = 0x7f0a0a5e;
        public static int manual = 0x7f0a0aa9;

        private id() {
        }
    }

    public static final class layout {
        public static int milavex_dialog_skip_intercept = 0x7f0d0029;
        public static int milavex_layout_app_info = 0x7f0d002a;
        public static int milavex_layout_feedback = 0x7f0d002c;
        public static int milavex_layout_interstitial = 0x7f0d002d;
        public static int milavex_layout_native_privacy = 0x7f0d0030;
        public static int milavex_layout_open_ad = 0x7f0d0031;
        public static int milavex_layout_reward = 0x7f0d0032;
        public static int milavex_layout_splash = 0x7f0d0033;
        public static int milavex_video_player_layout = 0x7f0d0035;

        private layout() {
        }
    }

    public static final class raw {
        public static int milavex_keep = 0x7f110000;

        private raw() {
        }
    }

    public static final class string {
        public static int milavex_ad = 0x7f12001e;
        public static int milavex_ad_desc = 0x7f12001f;
        public static int milavex_ad_title = 0x7f120020;
        public static int milavex_back = 0x7f120021;
        public static int milavex_click_show = 0x7f120022;
        public static int milavex_close = 0x7f120023;
        public static int milavex_close_ad_cancel = 0x7f120024;
        public static int milavex_close_ad_message = 0x7f120025;
        public static int milavex_close_ad_ok = 0x7f120026;
        public static int milavex_close_ad_title = 0x7f120027;
        public static int milavex_close_args = 0x7f120028;
        public static int milavex_shake_see_detail = 0x7f12002d;
        public static int milavex_skip5 = 0x7f12002e;
        public static int milavex_skip_ad_args = 0x7f12002f;
        public static int milavex_skip_args1 = 0x7f120030;
        public static int milavex_skip_args2 = 0x7f120031;
        public static int app_name = 0x7f120073;

        private string() {
        }
    }

    public static final class style {
        public static int milavex_base_theme = 0x7f1304a4;
        public static int milavex_custom_dialog = 0x7f1304a5;
        public static int milavex_custom_fullscreen_dialog = 0x7f1304a6;
        public static int milavex_dialog_window_anim = 0x7f1304a7;
        public static int milavex_land_theme = 0x7f1304a8;
        public static int milavex_transparent_lang = 0x7f1304a9;
        public static int milavex_transparent_style = 0x7f1304aa;

        private style() {
        }
    }

    public static final class styleable {
        public static int TbCircleImageView_milavex_ci_border_color = 0;
        public static int TbCircleImageView_milavex_ci_border_width = 1;
        public static int TbCircleImageView_milavex_ci_create_border = 2;
        public static int TbCircleImageView_milavex_ci_round_radius = 3;
        public static int TbCircleImageView_milavex_ci_shape_type = 4;
        public static int[] TbCircleImageView = { R.attr.milavex_ci_border_color, R.attr.milavex_ci_border_width, R.attr.milavex_ci_create_border, R.attr.milavex_ci_round_radius, R.attr.milavex_ci_shape_type };
        public static int TbLightingAnimationView_milavex_la_colors = 0;
        public static int TbLightingAnimationView_milavex_la_duration = 1;
        public static int TbLightingAnimationView_milavex_la_k = 2;
        public static int TbLightingAnimationView_milavex_la_play_mode = 3;
        public static int TbLightingAnimationView_milavex_la_positions = 4;
        public static int TbLightingAnimationView_milavex_la_radius = 5;
        public static int TbLightingAnimationView_milavex_la_repeat = 6;
        public static int TbLightingAnimationView_milavex_la_w = 7;
        public static int[] TbLightingAnimationView = { R.attr.milavex_la_colors, R.attr.milavex_la_duration, R.attr.milavex_la_k, R.attr.milavex_la_play_mode, R.attr.milavex_la_positions, R.attr.milavex_la_radius, R.attr.milavex_la_repeat, R.attr.milavex_la_w };

        private styleable() {
        }
    }

    public static final class xml {
        public static int milavex_provider_paths = 0x7f150000;

        private xml() {
        }
    }
}
