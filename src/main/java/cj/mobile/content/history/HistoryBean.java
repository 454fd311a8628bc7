package cj.mobile.content.history;

import java.util.List;

/** One event of "history of today": year (date), title and id; a group row holds the day's events in list. */
public class HistoryBean {
    private String date;
    private String day;
    private String title;
    private String e_id;
    private List<HistoryBean> list;

    public HistoryBean() {
    }

    /** A group row: its date and the events under it. */
    public HistoryBean(String date, List<HistoryBean> list) {
        this.date = date;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getE_id() {
        return e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public List<HistoryBean> getList() {
        return list;
    }

    public void setList(List<HistoryBean> list) {
        this.list = list;
    }

}
