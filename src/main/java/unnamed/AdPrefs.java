/*
 * Wraps one private SharedPreferences file behind a lazily built, process-wide singleton. Setters
 * only stage values on one shared Editor and return this for chaining. Nothing is written until
 * applyEdits runs, and reads see the stored file rather than staged values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// 本地数据存储
public final class AdPrefs {

    private final SharedPreferences localData;

    /**
     * Created once and reused, so edits staged from any caller pile up until the next applyEdits.
     */
    private final SharedPreferences.Editor localDataEdit;

    private AdPrefs(Context context) {
        localData = context.getSharedPreferences("TosinAd_DATA", Context.MODE_PRIVATE);
        localDataEdit = localData.edit();
    }

    public void applyEdits() {
        localDataEdit.apply();
    }

    public String getString(String key) {
        return localData.getString(key, null);
    }

    public AdPrefs setString(String key, String value) {
        localDataEdit.putString(key, value);
        return this;
    }

    public long getLong(String key) {
        return localData.getLong(key, 0L);
    }

    public AdPrefs setLong(String key, long value) {
        localDataEdit.putLong(key, value);
        return this;
    }

    /**
     * Returns 15 when the key was never applied. The unit follows the minute parameter of
     * setCacheExpire.
     */
    public int getCacheExpire() {
        return localData.getInt("cace_expire", /* 缓存时长 */15);
    }

    public AdPrefs setCacheExpire(int minute) {
        localDataEdit.putInt("cace_expire", minute);
        return this;
    }

    public boolean isPersonalAd() {
        return localData.getBoolean("is_PersonalAd", true);
    }

    public AdPrefs setPersonalAd(boolean isPersonalAd) {
        localDataEdit.putBoolean("is_PersonalAd", isPersonalAd);
        return this;
    }

    private static volatile AdPrefs dataSource;

    /**
     * Double-checked locking on the volatile field: only the first call's context opens the file,
     * and contexts passed to later calls are ignored.
     */
    public static AdPrefs getInstance(Context context) {
        if (dataSource == null) {
            synchronized (AdPrefs.class) {
                if (dataSource == null) {
                    dataSource = new AdPrefs(context);
                }
            }
        }
        return dataSource;
    }
}
