package cj.mobile.content.news;

import android.view.View;
import java.util.List;

/** One news item from the content server, or an ad row (isAd) holding the ad's view. */
public class NewsBean {
    private String uniquekey;
    private String title;
    private String date;
    private String author_name;
    private String url;
    private String html_data;
    private List<String> images;
    private View ad;
    private boolean isAd;

    public NewsBean() {
    }

    /** An ad row showing view. */
    public NewsBean(View view) {
        this.ad = view;
        this.isAd = true;
    }

    public String getUniquekey() {
        return uniquekey;
    }

    public void setUniquekey(String uniquekey) {
        this.uniquekey = uniquekey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHtml_data() {
        return html_data;
    }

    public void setHtml_data(String html_data) {
        this.html_data = html_data;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public View getAd() {
        return ad;
    }

    public void setAd(View ad) {
        this.ad = ad;
    }

    public boolean isAd() {
        return isAd;
    }

}
