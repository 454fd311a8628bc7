package cj.mobile.wm.common.bean;


public class SplashBean {
}
