package com.talnobex.common.bean;

/** The device fields of an action report. */
public class ActionReqBean {
    public String imei;
    public String oaid;
    public String app_version;
    public String brand;
    public String model;
    public String os_version;

    public void setImei(String imei) { this.imei = imei; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public void setApp_version(String app_version) { this.app_version = app_version; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setModel(String model) { this.model = model; }
    public void setOs_version(String os_version) { this.os_version = os_version; }
}
