package cj.mobile.content.oil;

/** Fuel prices of one city: 92, 95, 98 and diesel (0). */
public class OilPriceBean {
    private String city;
    private String h92;
    private String h95;
    private String h98;
    private String h0;

    public OilPriceBean() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getH92() {
        return h92;
    }

    public void setH92(String h92) {
        this.h92 = h92;
    }

    public String getH95() {
        return h95;
    }

    public void setH95(String h95) {
        this.h95 = h95;
    }

    public String getH98() {
        return h98;
    }

    public void setH98(String h98) {
        this.h98 = h98;
    }

    public String getH0() {
        return h0;
    }

    public void setH0(String h0) {
        this.h0 = h0;
    }

}
