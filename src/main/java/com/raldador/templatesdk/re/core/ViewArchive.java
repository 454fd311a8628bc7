package com.raldador.templatesdk.re.core;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The components of one rendered template, found by id, with the root among them.
 */
public class ViewArchive {
    public interface SubClickListener {
        void onSubClick(String holderId, String subViewId);
    }

    public ComponentViewHolder rootComponent;
    public final List<ComponentViewHolder> componentHolders = new ArrayList<>();
    private final Map<String, Integer> clicks = new LinkedHashMap<>();
    private SubClickListener subClickListener;

    public void add(ComponentViewHolder holder) {
        componentHolders.add(holder);
    }

    public ComponentViewHolder getComponent(String id) {
        for (ComponentViewHolder h : componentHolders) {
            if (h.getId() != null && h.getId().equals(id)) return h;
        }
        return null;
    }

    /** The view of the component with this id when it is of the given class, else null. */
    public <T extends View> T findView(String id, Class<T> clazz) {
        ComponentViewHolder h = getComponent(id);
        if (h == null) return null;
        View v = h.view();
        return clazz.isInstance(v) ? clazz.cast(v) : null;
    }

    public void recordClick(String id) {
        Integer n = clicks.get(id);
        clicks.put(id, n == null ? 1 : n + 1);
    }

    public int getClickCount(String id) {
        Integer n = clicks.get(id);
        return n == null ? 0 : n;
    }

    public void setSubClickListener(SubClickListener listener) {
        this.subClickListener = listener;
    }

    public void performSubClick(String holderId, String subViewId) {
        if (subClickListener != null) subClickListener.onSubClick(holderId, subViewId);
    }

    public void destroy() {
        componentHolders.clear();
        rootComponent = null;
        subClickListener = null;
    }
}
