package com.taptap.sdk.profile;

public final class R {
  public static final class id {
    public static int list_adapter_binding = 0x7f0a0a64;
    public static int adapter = 0x7f0a006d;
    public static int adapter_item = 0x7f0a006e;
    public static int adapter_recyclerView = 0x7f0a006f;

    private id() {
    }
  }

  public static final class drawable {
    public static int icon_user_profile_relation_game = 0x7f0802b8;
    public static int icon_user_profile_relation_chat = 0x7f0802b6;
    public static int bg_user_profile = 0x7f0801ae;
    public static int icon_user_profile_relation_followed = 0x7f0802b7;
    public static int ic_achievement = 0x7f08028c;
    public static int profile_tap_logo = 0x7f080573;

    private drawable() {
    }
  }

  public static final class dimen {
    public static int tap_web_progress_height = 0x7f070598;

    private dimen() {
    }
  }

  private R() {
  }
}
