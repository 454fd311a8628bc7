package cn.evvitra.ad.inland.base;

/** The listener a view manager is created with. */
public interface AdViewListener extends AdInteractionListener {
}
