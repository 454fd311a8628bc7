package com.talnobex.common.bean;

/** The body of the app-configuration request: the signature, the app token and the app, device, network and GPS data. */
public class AppConfigReqBean {
    public String sign;
    public String apptoken;
    public DataBean data;

    public void setSign(String sign) { this.sign = sign; }
    public void setApptoken(String apptoken) { this.apptoken = apptoken; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public App app;
        public Device device;
        public Networks network;
        public Gps gps;

        public void setApp(App app) { this.app = app; }
        public void setDevice(Device device) { this.device = device; }
        public void setNetwork(Networks network) { this.network = network; }
        public void setGps(Gps gps) { this.gps = gps; }

        public static class App {
            public String appName;
            public String pkgName;
            public String appVersion;

            public void setAppName(String appName) { this.appName = appName; }
            public void setPkgName(String pkgName) { this.pkgName = pkgName; }
            public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        }

        public static class Device {
            public String timezone;
            public int osType;
            public int deviceType;
            public String osVersion;
            public String language;
            public String resolution;
            public String mac;
            public String vendor;
            public String model;
            public String dpi;
            public String xdpi;
            public String ydpi;
            public String androidId;
            public String imei;
            public String meid;
            public String oaid;
            public String fingerprint;
            public String boot_mark;
            public String update_mark;
            public String ctzid;
            public int ppi;
            public String ua;
            public ScreenSize screenSize;
            public int orientation;
            public String density;
            public float pxratio;

            public void setTimezone(String timezone) { this.timezone = timezone; }
            public void setOsType(int osType) { this.osType = osType; }
            public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
            public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
            public void setLanguage(String language) { this.language = language; }
            public void setResolution(String resolution) { this.resolution = resolution; }
            public void setMac(String mac) { this.mac = mac; }
            public void setVendor(String vendor) { this.vendor = vendor; }
            public void setModel(String model) { this.model = model; }
            public void setDpi(String dpi) { this.dpi = dpi; }
            public void setXdpi(String xdpi) { this.xdpi = xdpi; }
            public void setYdpi(String ydpi) { this.ydpi = ydpi; }
            public void setAndroidId(String androidId) { this.androidId = androidId; }
            public void setImei(String imei) { this.imei = imei; }
            public void setMeid(String meid) { this.meid = meid; }
            public void setOaid(String oaid) { this.oaid = oaid; }
            public void setFingerprint(String fingerprint) { this.fingerprint = fingerprint; }
            public void setBoot_mark(String boot_mark) { this.boot_mark = boot_mark; }
            public void setUpdate_mark(String update_mark) { this.update_mark = update_mark; }
            public void setCtzid(String ctzid) { this.ctzid = ctzid; }
            public void setPpi(int ppi) { this.ppi = ppi; }
            public void setUa(String ua) { this.ua = ua; }
            public void setScreenSize(ScreenSize screenSize) { this.screenSize = screenSize; }
            public void setOrientation(int orientation) { this.orientation = orientation; }
            public void setDensity(String density) { this.density = density; }
            public void setPxratio(float pxratio) { this.pxratio = pxratio; }
        }

        public static class Networks {
            public int connectionType;
            public String mcc;
            public String mnc;
            public String imsi;
            public String operator;
            public int operatorType;

            public void setConnectionType(int connectionType) { this.connectionType = connectionType; }
            public void setMcc(String mcc) { this.mcc = mcc; }
            public void setMnc(String mnc) { this.mnc = mnc; }
            public void setImsi(String imsi) { this.imsi = imsi; }
            public void setOperator(String operator) { this.operator = operator; }
            public void setOperatorType(int operatorType) { this.operatorType = operatorType; }
        }

        public static class Gps {
            public double latitude;
            public double longitude;

            public void setLatitude(double latitude) { this.latitude = latitude; }
            public void setLongitude(double longitude) { this.longitude = longitude; }
        }
    }
}
