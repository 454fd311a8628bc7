package com.dorretix.app;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 0x7f12006b;
        public static int taptap_client_id = 0x7f1203a1;
        public static int taptap_client_token = 0x7f1203a2;
        public static int taptap_lb_codex = 0x7f1203a3;
        public static int taptap_lb_gratitude = 0x7f1203a4;
        public static int taptap_lb_jade = 0x7f1203a5;
        public static int taptap_lb_networth = 0x7f1203a6;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0f0000;
    }

    public static final class style {
        private style() {}
        public static int Theme_DorreTix = 0x7f13025a;
    }
}
