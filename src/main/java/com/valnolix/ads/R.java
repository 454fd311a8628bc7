package com.valnolix.ads;

public final class R {
  private R() {}

  public static final class attr {
    public static int cd_duration = 0x7f0400dc;
    public static int cd_progress_color = 0x7f0400dd;
    public static int cd_progress_light_color = 0x7f0400de;
    public static int cd_text = 0x7f0400df;
    public static int cd_text_color = 0x7f0400e0;
    public static int cd_text_size = 0x7f0400e1;

    private attr() {}
  }

  public static final class drawable {
    public static int valnolix_countdown_bg = 0x7f0802d4;
    public static int valnolix_cta_bg = 0x7f0802d5;
    public static int valnolix_native_shake_bg_75 = 0x7f0802d6;
    public static int valnolix_region_bg_80 = 0x7f0802d7;
    public static int valnolix_region_bg_blue = 0x7f0802d8;
    public static int valnolix_reward_bottom_bg_white = 0x7f0802d9;
    public static int valnolix_shake_bg_80 = 0x7f0802da;

    private drawable() {}
  }

  public static final class string {
    public static int valnolix_notification_title = 0x7f120179;
    public static int valnolix_notification_title_more = 0x7f12017a;
    public static int valnolix_notification_title_more_wait = 0x7f12017b;
    public static int valnolix_notification_title_wait = 0x7f12017c;

    private string() {}
  }

  public static final class style {
    public static int ValnoLixWebTheme = 0x7f13014f;

    private style() {}
  }

  public static final class styleable {
    public static int ValnoLixCountdownView_cd_duration = 0x00000000;
    public static int ValnoLixCountdownView_cd_progress_color = 0x00000001;
    public static int ValnoLixCountdownView_cd_progress_light_color = 0x00000002;
    public static int ValnoLixCountdownView_cd_text = 0x00000003;
    public static int ValnoLixCountdownView_cd_text_color = 0x00000004;
    public static int ValnoLixCountdownView_cd_text_size = 0x00000005;

    public static int[] ValnoLixCountdownView = { 0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1 };

    private styleable() {}
  }

  public static final class xml {
    public static int valnolix_file_paths = 0x7f150010;

    private xml() {}
  }
}
