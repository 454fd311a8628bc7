package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * The ad image view. Scale mode 4 scales the image to the view's height, centred and cropped
 * sideways; other modes use the view's scale type.
 */
public class EvvitraScaleImageView extends ImageView {
    public static final int SCALE_HEIGHT_CENTER_CROP = 4;
    public ImageLoadListener imageLoadListener;
    public String imageUrl;
    private int evvitraImageScale;

    public EvvitraScaleImageView(Context context) {
        super(context);
    }

    public void setEvvitraImageScale(int scale) {
        this.evvitraImageScale = scale;
    }

    public int getEvvitraImageScale() {
        return evvitraImageScale;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null && evvitraImageScale == SCALE_HEIGHT_CENTER_CROP) {
            setScaleType(ScaleType.MATRIX);
            requestLayout();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (evvitraImageScale == SCALE_HEIGHT_CENTER_CROP && getDrawable() != null && getDrawable().getIntrinsicHeight() > 0) {
            float scale = (float) (b - t) / getDrawable().getIntrinsicHeight();
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(((r - l) - getDrawable().getIntrinsicWidth() * scale) / 2f, 0);
            setImageMatrix(m);
        }
        return changed;
    }
}
