package com.obdavio;

import java.util.ArrayList;
import java.util.HashMap;

/** The server's global settings, sent with every response. */
public class GlobalConfig {
    public int type;
    public double ratioA = 1501;
    public ArrayList<Integer> styleList;
    public double ratioB = 1501;
    public boolean flagD;
    public int count;
    public int interval;
    public int minLevel = 1;
    public boolean flagN;
    public boolean flagI;
    public int delay;
    public long timeout;
    public int limit;
    public boolean flagM;
    public boolean flagO;
    public boolean flagP;
    public ArrayList<String> labels = new ArrayList<>();
    public float sizeR = 36;
    public float sizeS = 36;
    public float sizeT = 3;
    public float sizeU = 3;
    public boolean flagV;
    public boolean flagW;
    public HashMap<String, String> extraParams;

    public boolean isReportAllowed() {
        return flagD;
    }

    public boolean isSelfRenderEnabled() {
        return flagV;
    }
}
