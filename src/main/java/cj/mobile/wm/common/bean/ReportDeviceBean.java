package cj.mobile.wm.common.bean;


public class ReportDeviceBean {
    public void setAdSlotId(String adSlotId) {  }
    public void setAppPackageName(String appPackageName) {  }
    public void setAppVersion(String appVersion) {  }
    public void setBrand(String brand) {  }
    public void setCode(String code) {  }
    public void setCodeMsg(String codeMsg) {  }
    public void setError_info(String error_info) {  }
    public void setImei(String imei) {  }
    public void setModel(String model) {  }
    public void setOaid(String oaid) {  }
    public void setOs(int os) {  }
    public void setOsVersion(String osVersion) {  }
    public void setRequestTimeValue(String requestTimeValue) {  }
}
