package cj.mobile.wm.common.utils;

import com.google.gson.Gson;

/** One shared Gson for the report beans. */
public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public String toJson(Object bean) {
        return gson.toJson(bean);
    }
}
