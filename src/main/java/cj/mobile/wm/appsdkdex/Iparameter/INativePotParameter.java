package cj.mobile.wm.appsdkdex.Iparameter;


public interface INativePotParameter {
}
