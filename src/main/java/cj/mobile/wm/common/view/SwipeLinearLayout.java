package cj.mobile.wm.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 自定义布局，按交互类型回调滑动或点击
 */
public class SwipeLinearLayout extends LinearLayout {


    public OnSwipeListener listener;
    // 触点坐标
    public float downX;
    public float downY;

    //交互类型取值
    public final int swipe = 1;//仅滑动生效
    public final int click = 2;//仅点击时生效
    public final int mixClick = 3;//同时生效  默认状态

    // 交互类型  1.滑动 2.点击 3.都有
    public int interacType = mixClick; // 默认两者都有

    public boolean isTouched = false;// 是否已触发滑动回调


    // 回调接口定义
    public interface OnSwipeListener {
        void onSwipe(SwipeLinearLayout view);
        void onClick(SwipeLinearLayout view);
    }



    public SwipeLinearLayout(Context context) {
        super(context);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 获取触点坐标
    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    // 手势处理核心逻辑
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录触点坐标
            downX = event.getX();
            downY = event.getY();

            // 判断交互类型并触发回调
            if (interacType == swipe || interacType == mixClick) {
                if (!isTouched) {
                    isTouched = true;
                    if (listener != null) {
                        listener.onSwipe(this);
                    }
                    // The down event is still passed to super so that a click can be delivered
                    // for this gesture.
                    super.onTouchEvent(event);
                    return true; // 消费该事件
                }
            }
        }
        return super.onTouchEvent(event);
    }


    // 属性设置方法
    public void setDownX(float downX) {
        this.downX = downX;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public void setInteracType(int interacType) {
        this.interacType = interacType;
        if (interacType == click || interacType == mixClick) {
            // Registering a click listener also makes the view clickable. The listener is added
            // for click and mixed modes and only reports clicks while the current type allows them.
            setOnClickListener(view -> {
                if (listener != null && this.interacType != swipe) {
                    listener.onClick(this);
                }
            });
        }
    }

    public void setOnSwipeListener(OnSwipeListener l) {
        this.listener = l;
        setInteracType(interacType);
    }
}
