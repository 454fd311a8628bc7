package com.raldador.templatesdk.click;

import java.util.ArrayList;
import java.util.List;

/**
 * The click targets of one ad view; each is bound when added and unbound on release.
 */
public class ClickTargetCollector {
    private final List<ClickTarget> targets = new ArrayList<>();

    public void add(ClickTarget target) {
        target.bind();
        targets.add(target);
    }

    public List<ClickTarget> getTargets() {
        return targets;
    }

    public void release() {
        for (ClickTarget t : targets) t.unbind();
        targets.clear();
    }
}
