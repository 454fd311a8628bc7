package cj.mobile.wm.common.Iinterface;


public interface IGetBuyerIdListener {
}
