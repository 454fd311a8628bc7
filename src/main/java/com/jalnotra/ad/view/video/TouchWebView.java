/*
 * A WebView with JavaScript on, media autoplay allowed without a user gesture and scrollbars
 * hidden, which can also record where and when the last touch went down and came up. Recording and
 * the click callback run only after setTouchEventEnable(true). setType and setTag supply the two
 * integers passed to the ClickListener on each up, and getTouchInfo reports the recorded values as
 * JSON. The clicked flag is set during touch dispatch and cleared only through setClicked.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnotra.utils.WebViewUtil;

import org.json.JSONObject;

public class TouchWebView extends WebView {
    //handle down up coordinate
    private int downX, downY, upX, upY;
    private long downTime, upTime;
    private boolean touchEventEnabled = false ;
    private int type;
    private int tag;
    private ClickListener clickListener;
    private boolean clicked = false;

    public TouchWebView(Context context){
        super(context);
        WebSettings ws = getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setMixedContentMode(0);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        WebViewUtil.removeJsInterfaceCAICT(this);
    }

    /**
     * Fields hold 0 until a touch is recorded, and keep the previous gesture's values until a new
     * one replaces them; if building the JSON throws, an empty object is returned instead.
     */
    public JSONObject getTouchInfo(){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("downX",downX);
            jsonObject.put("downY",downY);
            jsonObject.put("upX",upX);
            jsonObject.put("upY",upY);
            jsonObject.put("downTime",downTime);
            jsonObject.put("upTime",upTime);
            return jsonObject;
        }catch (Throwable e){
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public void setTouchEventEnable(boolean touchEventEnabled){
        this.touchEventEnabled = touchEventEnabled;
    }


    public void setTag(int tag){
        this.tag = tag;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setCustomClickInterface(ClickListener customClickInterface){
        this.clickListener = customClickInterface;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are relative to the screen, not to this view.
                    downX = (int) ev.getRawX();
                    downY = (int) ev.getRawY();
                    downTime = System.currentTimeMillis();
                    // the down event is consumed here and not passed to the WebView
                    return true;
                case MotionEvent.ACTION_UP:
                    upX = (int) ev.getRawX();
                    upY = (int) ev.getRawY();
                    upTime = System.currentTimeMillis();
                    if (clickListener != null) {
                        // The tag arrives as the listener's second argument, named pos there, and
                        // the callback runs before the up event reaches the WebView.
                        clickListener.onClicked(type,tag);
                    }
                    break;
            }
        }
        // Reached by every event except a recorded down, so it is also set while recording is off;
        // callers reset it with setClicked(false).
        clicked = true;
        return super.dispatchTouchEvent(ev);
    }

    public void setClicked(boolean clicked){
        this.clicked = clicked;
    }

    public boolean isClicked(){
        return clicked;
    }

    public interface ClickListener {
        void onClicked(int type, int pos);
    }
}
