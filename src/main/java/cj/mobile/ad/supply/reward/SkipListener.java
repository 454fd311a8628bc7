package cj.mobile.ad.supply.reward;

/** Choice in the dialog shown when the user tries to skip a reward video. */
public interface SkipListener {
    void skip();

    void look();
}
