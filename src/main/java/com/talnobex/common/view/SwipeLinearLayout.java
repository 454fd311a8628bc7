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
                // gesture; the DOWN still goes to super, so a click can be delivered for it.
                if ((interacType == swipe || (interacType == mixClick)) && !isTouched){
                    isTouched = true;
                    if (listener != null){
                        listener.onSwipe(this);
                    }
                    super.onTouchEvent(event);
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
     * A click listener is installed for click and mixed modes; it reports clicks only while the
     * current type allows them. In click mode DOWN never triggers onSwipe.
     */
    public void setInteracType(int interacType) {
        this.interacType = interacType;
        if (interacType == click || interacType == mixClick){
            setOnClickListener((view) -> {
                if (listener != null && this.interacType != swipe){
                    listener.onClick(this);
                }
            });
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener){
        this.listener = listener;
        setInteracType(interacType);
    }

    public interface OnSwipeListener{
        void onSwipe(SwipeLinearLayout linearLayout);
        void onClick(SwipeLinearLayout linearLayout);
    }
}
