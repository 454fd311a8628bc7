/*
 * Holds the coordinates of one touch on an ad view: where it was pressed and released, relative to
 * the parent and to the screen, plus the view's size, three local values and a slide distance.
 * Position fields start at -999 as a not-yet-recorded marker, while size, local and slide values
 * start at 0. Setters fill the fields in, getters return each one as text, and reset puts the
 * positions back to their markers.
 */
package com.bririvan.sdk.ad;

/**
 * 广告点击数据
 */
public class AdClick {

    /**
     * Parent-relative positions are float and screen positions are int. Both stay at -999 until a
     * setter records a real value, so a reader can tell an unrecorded coordinate from a real 0.
     */
    public float downParentX = -999;
    public float downParentY = -999;
    public float upParentX = -999;
    public float upParentY = -999;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int downScreenX = -999;
    public int downScreenY = -999;
    public int upScreenX = -999;
    public int upScreenY = -999;
    public int localX = 0;
    public int localY = 0;
    public int localZ = 0;
    public int slideDistance = 0;

    public AdClick() {
    }

    public void setDownParentX(float parentX) {
        this.downParentX = parentX;
    }

    public void setDownParentY(float parentY) {
        this.downParentY = parentY;
    }

    public void setDownScreenX(int screenX) {
        this.downScreenX = screenX;
    }

    public void setDownScreenY(int screenY) {
        this.downScreenY = screenY;
    }
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
}
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setUpParentX(float parentX) {
        this.upParentX = parentX;
    }

    public void setUpParentY(float parentY) {
        this.upParentY = parentY;
    }

    public void setUpScreenX(int screenX) {
        this.upScreenX = screenX;
    }

    public void setUpScreenY(int screenY) {
        this.upScreenY = screenY;
    }

    public void setLocalX(int x) {
        this.localX = x;
    }

    public void setLocalY(int y) {
        this.localY = y;
    }

    public void setLocalZ(int z) {
        this.localZ = z;
    }

    public void setSlideDistance(int sld) {
        this.slideDistance = sld;
    }

    /**
     * Each getter turns its field into a String by concatenation. Float fields keep a decimal
     * part, so the marker reads "-999.0", while int fields read "-999".
     */
    public String getDownParentX() {
        return "" + downParentX;
    }

    public String getDownParentY() {
        return "" + downParentY;
    }

    public String getDownScreenX() {
        return "" + downScreenX;
    }

    public String getDownScreenY() {
        return "" + downScreenY;
    }

    public String getViewWidth() {
        return "" + viewWidth;
    }

    public String getViewHeight() {
        return "" + viewHeight;
    }
    public String getUpParentX() {
        return "" + upParentX;
    }

    public String getUpParentY() {
        return  "" + upParentY;
    }

    public String getUpScreenX() {
        return  "" + upScreenX;
    }

    public String getUpScreenY() {
        return  "" + upScreenY;
    }

    public String getLocalZ() {
        return "" + localZ;
    }

    public String getLocalX() {
        return "" + localX;
    }

    public String getLocalY() {
        return  "" + localY;
    }

    public String getSlideDistance() {
        return  "" + slideDistance;
    }

    /**
     * Puts the eight position fields back to -999 (the int argument widens to -999.0f for the
     * float ones) and the local values back to 0. It leaves viewWidth, viewHeight and
     * slideDistance as they were, so a caller that needs those cleared must set them itself.
     */
    public void reset() {
        setDownParentX(-999);
        setDownParentY(-999);
        setDownScreenX(-999);
        setDownScreenY(-999);
        setUpParentX(-999);
        setUpParentY(-999);
        setUpScreenX(-999);
        setUpScreenY(-999);
        setLocalX(0);
        setLocalY(0);
        setLocalZ(0);
    }

    @Override
    public String toString() {
        // Labels the local values x, y and z and slideDistance as sld, so log text uses different
        // names from the fields.
        return "AdClick{" +
                "downParentX=" + downParentX +
                ", downParentY=" + downParentY +
                ", upParentX=" + upParentX +
                ", upParentY=" + upParentY +
                ", viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                ", downScreenX=" + downScreenX +
                ", downScreenY=" + downScreenY +
                ", upScreenX=" + upScreenX +
                ", upScreenY=" + upScreenY +
                ", x=" + localX +
                ", y=" + localY +
                ", z=" + localZ +
                ", sld=" + slideDistance +
                '}';
    }
}
