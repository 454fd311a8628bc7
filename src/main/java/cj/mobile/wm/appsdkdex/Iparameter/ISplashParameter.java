package cj.mobile.wm.appsdkdex.Iparameter;


public interface ISplashParameter {
}
