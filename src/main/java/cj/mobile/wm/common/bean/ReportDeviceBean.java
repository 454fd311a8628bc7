package cj.mobile.wm.common.bean;


public class ReportDeviceBean {
    public void setAdSlotId(String p0) {  }
    public void setAppPackageName(String p0) {  }
    public void setAppVersion(String p0) {  }
    public void setBrand(String p0) {  }
    public void setCode(String p0) {  }
    public void setCodeMsg(String p0) {  }
    public void setError_info(String p0) {  }
    public void setImei(String p0) {  }
    public void setModel(String p0) {  }
    public void setOaid(String p0) {  }
    public void setOs(int p0) {  }
    public void setOsVersion(String p0) {  }
    public void setRequestTimeValue(String p0) {  }
}
