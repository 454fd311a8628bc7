package cj.mobile.utils;

//存储项目Url
public class HttpCommon {

    public static String Http = System.getProperty("cj.mobile.api.host", "");

    public static String HttpContent = System.getProperty("cj.mobile.content.host", "");

    //取偶数位字符
    public static String getContent(String content) {
        String content_str = "";
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                content_str += chars[i];
            }
        }
        return content_str;
    }

    public static String getHTTPContent() {
        // Only an empty property triggers the built-in host. The result is written back to
        // HttpContent, so later calls reuse it.
        if (HttpContent.equals("")) {
            String content = "ueseeere.awdxsczjfggga.fczn";
            String content_str = "";
            char[] chars = content.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    content_str += chars[i];
                }
            }
            HttpContent = "https://" + content_str;
        }
        return HttpContent;
    }

    /**
     * Unlike getHttp and getHTTPContent, this has no property override and nothing is cached, so
     * the host is rebuilt on every call.
     */
    public static String getHTTPGame() {
        String content = "gzadmsea.ewaxdcfjggggz.fczn";
        String content_str = "";
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                content_str += chars[i];
            }
        }
        return "https://" + content_str;
    }

    public static String getHTTPGames() {
        String content = "giadmfeasz.swwxscfjggzgf.gczn";
        String content_str = "";
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                content_str += chars[i];
            }
        }
        return "https://" + content_str;
    }

    public static String getHttp() {
        // Same fallback as getHTTPContent, but for the API host. It is cached in Http on first
        // use.
        if (Http.equals("")) {
            String content = "aqpeir.qsahdasnegrhdafiglhijnkglyzew.acdn";
            String content_str = "";
            char[] chars = content.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    content_str += chars[i];
                }
            }
            Http = "https://" + content_str;
        }
        return Http;
    }

    /**
     * Evaluated during class initialisation. Its getHttp call fills Http, so the later fields
     * reuse that host.
     */
    public static String Http_init = getHttp() + getContent("/zaspfpg/gmsazp");
    public static String Http_service_reward = getHttp() + getContent("/eraefwaasrgdasv/gchaslhljbkalcck");
    public static String Http_getAd = getHttp() + getContent("/qazdf/amdacp");
    public static String Http_task_request = getHttp() + getContent("/drsefpg/hsztdasrgt");
    public static String Http_task_success = getHttp() + getContent("/grsezpf/gshujckclecsbs");
    public static String Http_task_show = getHttp() + getContent("/grtezpf/hsjhkolw");
    public static String Http_task_click = getHttp() + getContent("/vrseapz/hcrlvidcsk");

    public static String supMat = getHttp() + getContent("/eawda/zmdaft");
    public static String supShow = getHttp() + getContent("/fagphij/jrsedpwoerrtt/ysuhiocw");
    public static String supClick = getHttp() + getContent("/easpzif/grhejpkolrctb/dcelritcyk");

    public static String Http_task_error = getHttp() + getContent("/drfespf/eewrarwoqr");

    public static String Http_task_init = getHttp() + getContent("/qreespz/fisngijt");

    public static String Cons = getHTTPContent() + getContent("/addastzax/fceownqs");
    public static String News = getHTTPContent() + getContent("/edwaqtdax/fnseewws");
    public static String OilPrice = getHTTPContent() + getContent("/edwaqtdax/ftsoqdearyt?ytuyipoep=[1");
    public static String History = getHTTPContent() + getContent("/edsaztdaf/wtqoedratyy?utuyipieo=o2");
    public static String MBTIQuestion = getHTTPContent() + getContent("/sdaastcaf/aqdufeeswtqigobn");
    public static String MBTIResult = getHTTPContent() + getContent("/edrattxaf/gahnjskwlemr");
    public static String ShortVideo = getHTTPContent() + getContent("/zddaetwaq/dvsicdfego");
    public static String DelVideo = getHTTPContent() + getContent("/sdwaqtvaa/gdweel");

    /**
     * Only WebGameIdiom gets a trailing slash. Games is the bare host.
     */
    public static String WebGameIdiom = getHTTPGame() + "/";
    public static String Games = getHTTPGames();

}
