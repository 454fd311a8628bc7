/*
 * Animates falling rain items: each RainItemView added through addView is recorded with its model,
 * and every layout pass pushes each item down by its speed. onDraw requests another layout and
 * redraw, so these passes repeat frame after frame. Items that reach the display height are
 * destroyed and removed. The callback hears onRaining when the first item moves and onRainEnd when
 * the last child is gone, while touches inside any tracked item are consumed.
 */
package com.jalnotra.ad.view.spread.rainview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnotra.ad.view.spread.rainview.manager.RainManager;
import com.jalnotra.ad.view.spread.rainview.manager.RainModel;
import com.jalnotra.utils.AdUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RainLayout extends RelativeLayout {

    /**
     * Cleared once the first item moves, so onRaining fires a single time for this layout.
     */
    private Boolean firstRain = true; //首次掉落标志
    private Context context;
    private static String TAG  = "RainLayout";

    private Map<RainModel,Integer> rainTops = new HashMap<RainModel,Integer>();
    private RainManager.RainCallback rainCallback;

    public RainLayout(Context context) {
        super(context);
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void addView(View child) {
        if (child instanceof RainItemView) {
            RainModel rainInfo = ((RainItemView) child).getRainInfo();
            this.rainTops.put(rainInfo,rainInfo.getTop());
        }
        super.addView(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < this.getChildCount(); i++) {
            RainModel rainInfo = null;
            if (this.getChildAt(i) instanceof RainItemView){
                rainInfo = ((RainItemView)this.getChildAt(i)).getRainInfo();
            }
            // A child that is not a RainItemView ends the whole pass, so later children are not
            // moved this frame.
            if (rainInfo == null) return;
            // Moves the item by its speed in pixels per layout pass; e.g. top 100 with speed 6
            // becomes 106.
            rainInfo.setTop(rainInfo.getTop() + rainInfo.getSpeed() * 1);
            if (firstRain) {
                firstRain = false;
                if (this.rainCallback != null) {
                    this.rainCallback.onRaining();
                }
            }
            // The limit is the display height, not this view's height. Removal drops the item from
            // both the children and the map, and i-- makes the loop revisit index i, which now
            // holds the next child.
            if(rainInfo.getTop() >= this.getScreenHeight()){
                ((RainItemView)getChildAt(i)).Destroy();
                this.removeViewAt(i);
                this.rainTops.remove(rainInfo);
                i--;
                if (this.getChildCount() == 0){
                    firstRain = false;
                    if (this.rainCallback != null) {
                        this.rainCallback.onRainEnd();
                    }
                }
                continue;
            }
            int before = this.rainTops.get(rainInfo);
            int now = rainInfo.getTop();
            this.rainTops.put(rainInfo,new Integer(rainInfo.getTop()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Requesting layout from draw keeps onLayout running every frame, which drives the falling
        // motion.
        requestLayout();
        this.postInvalidate();
    }

    private int getScreenHeight(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public void setRainCallback(RainManager.RainCallback rainCallback){
        this.rainCallback = rainCallback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // Runs after normal dispatch; a point strictly inside a tracked item's box is consumed,
        // e.g. left 50 and width 80 accept x between 50 and 130, exclusive.
        Iterator iterator = this.rainTops.keySet().iterator();
        while (iterator.hasNext()) {
            RainModel rainInfo = (RainModel)iterator.next();
            if (ev.getX() > rainInfo.getLeft() && ev.getX() < (rainInfo.getLeft() + rainInfo.getSize().getWidth())
                    && ev.getY() > rainInfo.getTop() && ev.getY() < (rainInfo.getTop() + rainInfo.getSize().getHeight())) {
                return true;
            }
        }
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        AdUtils.logInfo("onWindowFocusChanged"+hasWindowFocus);
    }
}
