package com.taptap.sdk.leaderboard.androidx;

public final class R {
  public static final class id {
    public static int radioButton = 0x7f0a0eb5;
    public static int rvLeftCategories = 0x7f0a0f0c;
    public static int rvRightItems = 0x7f0a0f0d;
    public static int tv_empty_title = 0x7f0a12c7;
    public static int tv_empty_description = 0x7f0a12c6;
    public static int iv_empty_icon = 0x7f0a052a;
    public static int leaderboard_web_close = 0x7f0a0a4f;
    public static int webViewContainer = 0x7f0a13f5;
    public static int selectedIndicator = 0x7f0a1040;
    public static int tvCategoryName = 0x7f0a1299;
    public static int tvOptionName = 0x7f0a129b;

    private id() {
    }
  }

  public static final class layout {
    public static int leaderboard_view_empty_tips = 0x7f0d02e2;
    public static int item_filter_category_selected = 0x7f0d0163;
    public static int item_filter_leaderboard_selected = 0x7f0d0164;
    public static int dialog_fragment_leaderboard = 0x7f0d00b0;
    public static int dialog_fragment_filter = 0x7f0d00af;

    private layout() {
    }
  }

  public static final class drawable {
    public static int ic_empty_placeholder = 0x7f080294;
    public static int selector_item_filter_leaderboard = 0x7f08071a;
    public static int selector_item_filter_category = 0x7f080719;
    public static int leaderboard_close_icon = 0x7f0804d3;
    public static int ic_selected = 0x7f0802a4;

    private drawable() {
    }
  }

  public static final class string {
    public static int empty_leaderboard_title = 0x7f1200a4;
    public static int empty_leaderboard_description = 0x7f1200a3;

    private string() {
    }
  }

  private R() {
  }
}
