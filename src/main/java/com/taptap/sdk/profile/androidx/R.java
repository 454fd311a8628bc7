package com.taptap.sdk.profile.androidx;

public final class R {
  public static final class id {
    public static int rcv = 0x7f0a0ebb;
    public static int item_user_profile_header_title_bar = 0x7f0a050d;
    public static int item_user_profile_header_avatar_container = 0x7f0a050a;
    public static int item_user_profile_header_username = 0x7f0a050f;
    public static int item_user_profile_header_background = 0x7f0a050c;
    public static int item_user_profile_header_avatar_iv = 0x7f0a050b;
    public static int item_user_profile_header_title_tap_logo = 0x7f0a050e;
    public static int item_user_profile_follow_btn = 0x7f0a0507;
    public static int adapter_item = 0x7f0a006e;
    public static int item_user_profile_game_duration_value = 0x7f0a0509;
    public static int item_user_profile_achievement_value_text = 0x7f0a0506;
    public static int item_user_profile_leaderboard_rank_value = 0x7f0a0512;
    public static int adapter_recyclerView = 0x7f0a006f;
    public static int profile_chat_container = 0x7f0a0c8a;
    public static int ditem_user_profile_leaderboard_dropdown_icon = 0x7f0a0346;
    public static int btn_confirm = 0x7f0a02a4;
    public static int item_user_profile_achievement_icon = 0x7f0a0504;
    public static int user_profile_dialog_container = 0x7f0a1323;
    public static int item_user_profile_achievement_label_text = 0x7f0a0505;
    public static int profile_fragment_container = 0x7f0a0c8b;
    public static int item_user_profile_leaderboard_rank_name_container = 0x7f0a0511;
    public static int profile_landscape_close = 0x7f0a0c8d;
    public static int profile_invite_container = 0x7f0a0c8c;
    public static int profile_portrait_close = 0x7f0a0c8e;
    public static int list_adapter_binding = 0x7f0a0a64;
    public static int item_user_profile_game_duration_label = 0x7f0a0508;
    public static int item_user_profile_leaderboard_rank_name = 0x7f0a0510;
    public static int btn_cancel = 0x7f0a02a2;
    public static int profile_unfollow_button = 0x7f0a0c8f;
    public static int profile_unfollow_container = 0x7f0a0c90;
    public static int adapter = 0x7f0a006d;

    private id() {
    }
  }

  public static final class drawable {
    public static int com_taptap_sdk_unfollow_dialog_cancal_bg = 0x7f0801c0;
    public static int ic_leaderboard_close = 0x7f080296;
    public static int com_taptap_sdk_unfollow_dialog_background = 0x7f0801bf;
    public static int ic_arrow_dropdown = 0x7f08028f;
    public static int ic_placeholder_avatar = 0x7f0802a0;
    public static int com_taptap_sdk_unfollow_dialog_confirm = 0x7f0801c1;
    public static int ic_selected = 0x7f0802a4;
    public static int ic_achievement = 0x7f08028c;
    public static int ic_placeholder_user_profile_header = 0x7f0802a1;
    public static int ic_achievement_platinum = 0x7f08028d;

    private drawable() {
    }
  }

  public static final class style {
    public static int TapSDKTheme_ActivityDialogStyle = 0x7f1301d7;
    public static int TapSDKTheme_FullScreenTheme = 0x7f1301d8;

    private style() {
    }
  }

  public static final class layout {
    public static int item_user_profile_follow_button_portrait = 0x7f0d0168;
    public static int item_user_profile_header_portrait = 0x7f0d016c;
    public static int item_user_profile_achievement_landscape = 0x7f0d0165;
    public static int item_user_profile_achievement_portrait = 0x7f0d0166;
    public static int activity_user_profile = 0x7f0d0021;
    public static int user_profile_unfollow_dialog = 0x7f0d04fd;
    public static int dialog_fragment_user_profile = 0x7f0d00b1;
    public static int item_user_profile_header_landscape = 0x7f0d016b;
    public static int item_user_profile_leaderboard_landscape = 0x7f0d016d;
    public static int item_user_profile_game_duration_landscape = 0x7f0d0169;
    public static int item_user_profile_game_duration_portrait = 0x7f0d016a;
    public static int item_user_profile_relation = 0x7f0d016f;
    public static int item_user_profile_leaderboard_portrait = 0x7f0d016e;
    public static int item_user_profile_follow_button_landscape = 0x7f0d0167;

    private layout() {
    }
  }

  private R() {
  }
}
