package cj.mobile;

/** Turns a decode request into a drawable; null declines it. */
public interface DrawableDecoder {
    Object decodeDrawable(DecodeRequest request);
}
