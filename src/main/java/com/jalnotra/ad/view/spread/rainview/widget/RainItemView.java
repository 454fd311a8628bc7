package com.jalnotra.ad.view.spread.rainview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.jalnotra.ad.view.spread.rainview.manager.RainModel;

/**
 * One drop on screen: draws the image's frames in turn at the drop's place.
 */
public class RainItemView extends View {
    private final RainModel rainInfo;
    private Bitmap[] frames;
    private int frame;
    private final Rect dst = new Rect();

    public RainItemView(Context context, RainModel rainInfo, Bitmap[] frames) {
        super(context);
        this.rainInfo = rainInfo;
        this.frames = frames;
    }

    public RainModel getRainInfo() {
        return rainInfo;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setX(rainInfo.getLeft());
        setY(rainInfo.getTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(rainInfo.getSize().getWidth(), rainInfo.getSize().getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames == null || frames.length == 0)
            return;
        Bitmap bitmap = frames[frame++ % frames.length];
        if (bitmap != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }

    /** The drop has left the screen. */
    public void Destroy() {
        frames = null;
    }
}
