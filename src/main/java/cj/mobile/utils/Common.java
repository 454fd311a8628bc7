/*
 * Process-wide static state for the SDK: platform short codes, per-platform init and load flags,
 * device identifiers, keys, shake settings and shared threads. It also saves the last platform and
 * price per ad unit in SPUtils, builds request ids, derives a secret from rewardMd5Secret, and
 * fills TOKEN on demand through CommonSet. No field is synchronized or volatile, so any thread
 * reads and writes them directly.
 */
package cj.mobile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cj.mobile.listener.CJAppAdListener;
import cj.mobile.listener.LYLogListener;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Common {

    public static LYLogListener logListener;
    public static String TOKEN = "";
    public static String rewardMd5Secret;

    public static final String beiZiStr = "as";
    public static final String bdStr = "bd";
    public static final String csjStr = "csj";
    public static final String gdtStr = "gdt";
    public static final String hxStr = "hx";
    public static final String jdStr = "jd";
    public static final String jtStr = "jt";
    public static final String jyStr = "jy";
    public static final String ksStr = "ks";
    public static final String octopusStr = "zy";
    public static final String qumengStr = "qm";
    public static final String sigStr = "sig";
    public static final String syStr = "sy";
    public static final String tbStr = "tb";
    public static final String tkStr = "tk";
    public static final String wmStr = "wm";
    public static final String zfStr = "zf";
    public static final String hwStr = "hw";
    public static final String supplyStr = "sup";
    public static final String julStr = "jun";
    public static final String fwStr = "fw";
    public static final String GroM = "gm";

    public static final String versionName = "a.3.5.1";
    public static final int versionCode = 30501;
    public static final int singleTimeOut = 3000;
    public static int isInitSuccessCSJ = 0;
    public static int isInitSuccessKS = 0;
    public static int isInitSuccessJY = 0;
    public static int isInitSuccessGDT = 0;
    public static int isInitSuccessBD = 0;
    public static int isInitSuccessQM = 0;
    public static int isInitSuccessSIG = 0;
    public static int isInitSuccessHW = 0;
    public static int isInitSuccessTK = 0;
    public static int isInitSuccessZY = 0;
    public static int isInitSuccessWM = 0;
    public static int isInitSuccessBZ = 0;
    public static boolean isLoadKS;
    public static boolean isLoadGDT;
    public static boolean isLoadTB;
    public static boolean isLoadCSJ;
    public static boolean isLoadBD;
    public static boolean isLoadHX;
    public static boolean isLoadJD;
    public static boolean isLoadJT;
    public static boolean isLoadJY;
    public static boolean isLoadQM;
    public static boolean isLoadSIG;
    public static boolean isLoadHW;
    public static boolean isLoadZY;
    public static boolean isLoadTK;
    public static boolean isLoadWM;
    public static boolean isLoadBZ;
    public static boolean isLoadFW;
    public static boolean isLoadGM;


    public static boolean isGroMore = false;
    public static boolean isInit;

    /**
     * Stored under the prefixes "type-" and "price-" plus the unit id. getLastType and
     * getLastPrice read the same keys, so the prefixes must change together.
     */
    public static void setLastAdInfo(Context context, String adUnitId, String plat, int ecpm) {
        SPUtils.putString(context, "type-" + adUnitId, plat);
        SPUtils.putInt(context, "price-" + adUnitId, ecpm);
    }



    public static String getLastType(Context context, String adUnitId) {
        return SPUtils.getString(context, "type-" + adUnitId);
    }
    public static int getLastPrice(Context context, String adUnitId) {
        return SPUtils.getInt(context, "price-" + adUnitId);
    }


    /**
     * With core size 0 and a SynchronousQueue that holds no tasks, each task that finds no idle
     * thread starts a new one. Idle threads end after 10 seconds.
     */
    public static ExecutorService cachedThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            10L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>()
    );
    //开启无数线程

    public static int isHasSim = 1;
    public static String oaid = "";

    public static String imei = "";
    public static String androidId = "";

    public static String userId = "";

    public static String KsAppKey = "";
    public static String ttAppKey = "";
    public static String bdAppKey = "";
    public static String sigAppKey = "";
    public static String sigToken = "";
    public static String sigMillAppKey = "";
    public static String beiZiAppKey = "";

    public static boolean isOpenShake = true;
    public static int shakeTime = 0;
    public static int shakeVelocity = 0;
    public static int shakeAngle = 0;
    public static int width;
    public static int height;

    /**
     * A HandlerThread has to be started before its Looper is used, so ThreadFallsStart must run
     * before any handler is built on this thread.
     */
    public static HandlerThread threadFallsSort = new HandlerThread("MyThreadFallsSort");

    public static void ThreadFallsStart() {

        try {
            // The isAlive check stops a second start on a running thread. A thread that has
            // already ended cannot be started again, and that exception is caught and logged
            // below.
            if (!threadFallsSort.isAlive()) {
                threadFallsSort.start();
            }

        } catch (Exception e) {
            LogUtils.logI("threadFallsSort", e.getMessage());
        }
    }

    public static int maxGDTRewardCount = 111111;

    //时间戳加四组随机字符，再取MD5
    public static String createRequestId() {
        char buchar[] = {
                'a','b','c','d','e','f','g','h','i','j','k','l','m',
                'n','o','p','q','r','s','t','u','v','w','x','y','z',
                'A','B','C','D','E','F','G','H','I','J','K','L','M',
                'N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
                '0','1','2','3','4','5','6','7','8','9'
        };
        Random random = new Random();
        long timeSeconds = System.currentTimeMillis()/1000;
        StringBuffer RequestStringBuffer = new StringBuffer();
        RequestStringBuffer.append(timeSeconds);
        // Four groups of four characters, each drawn from the 62 in buchar, give a string shaped
        // like "<seconds>-aZ3k-Q0pb-7mTx-Lr2e" before hashing.
        for (int j = 0; j < 4; j++) {
            RequestStringBuffer.append("-");
            for (int i = 1; i < 5; i++) {
                int buIndex = random.nextInt(buchar.length);
                RequestStringBuffer.append(buchar[buIndex]);
            }
        }
        String requestStr = RequestStringBuffer.toString();
        return Utils.getMD5(requestStr);
    }

    public static boolean privacyCompliance = false;

    public static boolean isCanUseAppList = true;

    public static boolean offPersonal = false;


    public static int initState = 0;

    //取偶数位字符
    public static String getSecret() {
        String rewardMd5Secret = Common.rewardMd5Secret;
        String secret = "";
        // A null secret gives an empty string. Otherwise, for example, "a1b2c3" yields "abc".
        if (rewardMd5Secret != null) {
            char[] chars = rewardMd5Secret.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    secret += chars[i];
                }
            }
        }
        return secret;
    }

    public static void setRewardMd5Secret(String key) {
        rewardMd5Secret = key;
    }

    public static String getTOKEN() {
        // Both null and empty trigger CommonSet.initToken. The method then returns whatever TOKEN
        // holds after that call.
        if (TOKEN == null || TOKEN.equals("")) {
            new CommonSet().initToken();
        }
        return TOKEN;
    }

    public static void setToken(String token) {
        TOKEN = token;
    }

    public static boolean isDebug = true;
    public static boolean isLogService = true;
    /**
     * Bound to the main Looper, so anything posted through it runs on the UI thread.
     */
    public static Handler handlerCommon = new Handler(Looper.getMainLooper());



    public static CJAppAdListener appClickListener ;

    public static String appKey;
}
