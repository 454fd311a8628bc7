package com.talnobex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeLinearLayout extends LinearLayout {

    public float downX;
    public float downY;

    public final int swipe = 1;
    public final int click = 2;
    public final int mixClick = 3;

    public int interacType = mixClick;
    public boolean isTouched = false;

    public OnSwipeListener listener;


    public SwipeLinearLayout(Context context) {
        super(context);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // onSwipe fires only on the first DOWN. isTouched is never reset here, so later
                // touches fall through to the default handling. Returning true claims this
                // gesture.
                if ((interacType == swipe || (interacType == mixClick)) && !isTouched){
                    isTouched = true;
                    if (listener != null){
                        listener.onSwipe(this);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public float getDownX() {
        return downX;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public float getDownY() {
        return downY;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }


    /**
     * A click listener is installed only for click mode, and setting another type later does not
     * remove it. In click mode DOWN never triggers onSwipe.
     */
    public void setInteracType(int interacType) {
        this.interacType = interacType;
        if (interacType == click){
            setOnClickListener((view) -> {
                if (listener != null){
                    listener.onClick(this);
                }
            });
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener){
        this.listener = listener;
    }

    public interface OnSwipeListener{
        void onSwipe(SwipeLinearLayout linearLayout);
        void onClick(SwipeLinearLayout linearLayout);
    }
}
