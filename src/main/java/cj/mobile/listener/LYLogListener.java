package cj.mobile.listener;

/** Held in Common.logListener; nothing in the SDK calls it yet. */
public interface LYLogListener {
}
