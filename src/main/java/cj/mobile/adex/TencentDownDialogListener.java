package cj.mobile.adex;

/** Answer of TencentDownDialog: sure() downloads, cencle() cancels. */
public interface TencentDownDialogListener {
    void sure();

    void cencle();
}
