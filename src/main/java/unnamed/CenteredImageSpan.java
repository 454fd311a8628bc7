/*
 * Draws an image span so the drawable's vertical centre sits on the centre of the text line's
 * ascent-to-descent band. The drawable is kept in its own field, and getDrawable returns it, so
 * draw uses the one given to the constructor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class CenteredImageSpan
        extends ImageSpan {
    final ExpandableTextView view;
    private Drawable drawable;

    /**
     * Constructor CenteredImageSpan 扩展2个方法， 可实现图片在行间居中对齐
     */
    public CenteredImageSpan(ExpandableTextView view, Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public  final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = this.drawable;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre of text band minus half the image height, e.g. y=100, ascent=-40, descent=10
        // gives (110+60)/2=85, and a bounds bottom of 30 gives 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;//计算y方向的位移
        // Save and restore keep the translate from shifting anything drawn on the canvas after
        // this span.
        canvas.save();
        canvas.translate(x, transY);//绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public  final Drawable getDrawable() {
        return this.drawable;
    }
}
