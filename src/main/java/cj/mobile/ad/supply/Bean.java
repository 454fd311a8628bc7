package cj.mobile.ad.supply;

import java.io.Serializable;

/**
 * One self-served ("sup") ad from the server's /ad/mat reply. tp: 0 opens t_url in WebActivity,
 * 1 opens the app ap (or downloads d_url); url is the video or image; ts the seconds before
 * skipping is allowed. Passed to activities as an Intent extra.
 */
public class Bean implements Serializable {
    private int tp;
    private String t_url = "";
    private String d_url = "";
    private String ap = "";
    private String title = "";
    private String desc = "";
    private String uid = "";
    private String url = "";
    private int ts;

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public String getT_url() {
        return t_url;
    }

    public void setT_url(String t_url) {
        this.t_url = t_url;
    }

    public String getD_url() {
        return d_url;
    }

    public void setD_url(String d_url) {
        this.d_url = d_url;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
