/*
 * Integer resource identifiers grouped by resource type into nested holder classes, so code can
 * name the launcher icon, theme and string entries by field; private constructors keep each class
 * here from being instantiated.
 */
package com.dorretix.app;

public final class R {
    private R() {}
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131689500;
    }
    public static final class style {
        private style() {}
        public static int Theme_DorreTix = 2131952237;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131886195;
        public static int taptap_client_id = 2131887111;
        public static int taptap_client_token = 2131887112;
        public static int taptap_lb_codex = 2131887113;
        public static int taptap_lb_gratitude = 2131887114;
        public static int taptap_lb_networth = 2131887115;
    }
}
