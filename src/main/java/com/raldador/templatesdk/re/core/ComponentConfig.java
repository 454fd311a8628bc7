package com.raldador.templatesdk.re.core;

import org.json.JSONObject;

/** One component of a template as its JSON gives it; "class" names the renderer that draws it. */
public class ComponentConfig {
    public final JSONObject json;

    public ComponentConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    protected ComponentConfig(ComponentConfig other) {
        this(other.json);
    }

    public String clazz() {
        return json.optString("class");
    }
}
