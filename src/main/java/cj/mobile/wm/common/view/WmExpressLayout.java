/*
 * Sizes the media area of an ad-style layout before normal RelativeLayout measurement runs.
 * Callers hand over the views with a setView overload, which also picks the mode, then give the
 * media views and source size through setPicView or setVideoView. Each onMeasure resolves the root
 * size and gives the rich container a width based on the mode. Its height is 16:9, shrunk to leave
 * room for the other blocks. Every visible media view is then scaled to fit inside it at the
 * source aspect ratio, and RelativeLayout measures with the layout params just written.
 */
package cj.mobile.wm.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 布局管理器，在 RelativeLayout 基础上增加: 1. 模式切换 (LEFT_RIGHT / TOP_BOTTOM) 2. 模式1: rich 区域宽度 = 根宽度 * 3/7，高度按 16:9 并扣除下载区高度 3. 模式2: rich 区域与内容同宽，高度按 16:9 并扣除下载区、标题和 logo 的高度 4. 素材视图在 rich 区域内等比缩放。
 */
public class WmExpressLayout extends RelativeLayout {
    public static final int MODE_LEFT_RIGHT = 1;
    public static final int MODE_TOP_BOTTOM = 2;

    /**
     * Set only by the setView overloads; it decides both the rich width rule and which views are
     * reserved below the media area.
     */
    public int currentMode = MODE_LEFT_RIGHT;

    public View downloaderContainer;
    public View richContainer;
    public View title2;
    public View logoView;

    public View mainPic, videoView, prePic, endPic;

    /**
     * Used only when the parent spec is not EXACTLY; zero or less falls back to the spec size.
     */
    public int fixedRootWidth = -1;   // -1 表示使用测量规格的尺寸
    public int fixedRootHeight = -1;  // -1 表示使用测量规格的尺寸

    /**
     * Shared by all four media views; setPicView and setVideoView both overwrite it, so the last
     * call wins, and while either is zero fitContain changes nothing.
     */
    public int materialWidth = 0;
    public int materialHeight = 0;

    public WmExpressLayout(Context context) {
        super(context);
    }

    public WmExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WmExpressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An EXACTLY spec from the parent wins; otherwise a positive fixed width is used; otherwise
     * the spec size, which can be 0 under UNSPECIFIED.
     */
    private int resolveRootWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (fixedRootWidth > 0) {
            return fixedRootWidth;
        }
        return size;
    }

    private int resolveRootHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (fixedRootHeight > 0) {
            return fixedRootHeight;
        }
        return size;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int availW = resolveRootWidth(widthMeasureSpec);
        int availH = resolveRootHeight(heightMeasureSpec);

        int contentW = Math.max(0, availW - getPaddingLeft() - getPaddingRight());
        int contentH = Math.max(0, availH - getPaddingTop() - getPaddingBottom());
        // Height 0 means no usable bound, for example wrap content with no fixed height, so the
        // media area gets plain 16:9 with nothing reserved: availW 700 in left-right mode gives
        // 300 by 168.
        if (availH == 0) {
            if (isVisible(richContainer)) {
                int rightBoxW = computeRichWidth(availW, contentW);
                int rightBoxH = (int) (rightBoxW * 9 / 16f);
                setSizeIfChanged(richContainer, rightBoxW, rightBoxH);
                fitAllContent(rightBoxW, rightBoxH);
            }
        } else {
            // Title and logo heights count only in top-bottom mode; these measurements run even
            // when the rich container is hidden.
            int downH = measureWrapHeight(downloaderContainer, contentW);
            int titleH = currentMode == MODE_TOP_BOTTOM ? measureWrapHeight(title2, contentW) : 0;
            int logoH = currentMode == MODE_TOP_BOTTOM ? measureWrapHeight(logoView, contentW) : 0;
            if (isVisible(richContainer)) {
                int rightBoxW = computeRichWidth(availW, contentW);
                int reserve = 0;
                if (currentMode == MODE_LEFT_RIGHT) {
                    reserve = downH;
                } else {
                    reserve = downH + titleH + logoH;
                }
                int rightBoxH = computeRichHeightWithReserve(rightBoxW, contentH, reserve);
                setSizeIfChanged(richContainer, rightBoxW, rightBoxH);
                fitAllContent(rightBoxW, rightBoxH);
            }
        }

        // Runs last so RelativeLayout measures the children with the sizes written above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int computeRichWidth(int availW, int contentW) {
        if (currentMode == MODE_LEFT_RIGHT) {
            // Left-right mode takes 3/7 of the full width including padding, so 700 gives 300;
            // top-bottom mode uses the padded content width.
            return (int) (availW * 3 / 7f);
        } else {
            return contentW;
        }
    }

    /**
     * Keeps 16:9 when it fits above the reserved height, otherwise gives whatever height is left:
     * width 300 gives 168, and with contentH 200 and reserve 50 the total 218 exceeds 200, so the
     * result is 150, or 0 if the reserve alone is taller.
     */
    private int computeRichHeightWithReserve(int rightW, int contentH, int reserve) {
        int noReserve = (int) (rightW * 9 / 16f);
        int withReserve = noReserve + reserve;
        if (withReserve <= contentH) {
            return noReserve;
        } else {
            int available = contentH - reserve;
            if (available < 0) available = 0;
            return available;
        }
    }

    /**
     * Measures the child at exactly the given width minus its side margins, with unbounded height,
     * and returns its natural height plus vertical margins; the child's params must be
     * MarginLayoutParams or the cast throws.
     */
    private int measureWrapHeight(View child, int maxWidth) {
        if (!isVisible(child)) return 0;
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth - lp.leftMargin - lp.rightMargin),
                MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private boolean isVisible(View v) {
        return v != null && v.getVisibility() != GONE;
    }

    /**
     * Params are touched only on a real change because this runs inside onMeasure and
     * setLayoutParams requests another layout pass.
     */
    private void setSizeIfChanged(View v, int w, int h) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            v.setLayoutParams(lp);
        }
    }

    // ===== 等比 Contain（缩放至可视区域内）=====
    private void fitAllContent(int boxW, int boxH) {
        if (isVisible(mainPic))
            fitContain(mainPic, boxW, boxH, materialWidth, materialHeight);
        if (isVisible(videoView))
            fitContain(videoView, boxW, boxH, materialWidth, materialHeight);
        if (isVisible(prePic))
            fitContain(prePic, boxW, boxH, materialWidth, materialHeight);
        if (isVisible(endPic))
            fitContain(endPic, boxW, boxH, materialWidth, materialHeight);
    }

    /**
     * Scales the source by the smaller axis ratio so it fits both ways: box 300 by 168 and source
     * 1280 by 720 give ratios 0.234 and 0.233, so the view becomes 299 by 168; each side is at
     * least 1 pixel, and any size of zero or less leaves the view unchanged.
     */
    private void fitContain(View target, int availW, int availH, int iw, int ih) {
        if (availW <= 0 || availH <= 0 || iw <= 0 || ih <= 0) return;
        float sx = availW / (float) iw;
        float sy = availH / (float) ih;
        float s = Math.min(sx, sy);
        MarginLayoutParams lp = (MarginLayoutParams) target.getLayoutParams();
        int newW = Math.max(1, Math.round(iw * s));
        int newH = Math.max(1, Math.round(ih * s));
        if (lp.width != newW || lp.height != newH) {
            lp.width = newW;
            lp.height = newH;
            target.setLayoutParams(lp);
        }
    }

    private int resolveBaseRichHeight(int contentH) {
        // richContainer 的高度为正数时用它，否则用 contentH
        if (richContainer != null) {
            MarginLayoutParams lp = (MarginLayoutParams) richContainer.getLayoutParams();
            if (lp.height > 0) return lp.height;
        }
        return contentH;
    }

    // ================= API =================

    public void setView(View downloaderContainer, View richContainer, int layoutWidth, int layoutHeight) {
        this.currentMode = MODE_LEFT_RIGHT;
        this.downloaderContainer = downloaderContainer;
        this.richContainer = richContainer;
        this.title2 = null;
        this.logoView = null;

        this.fixedRootWidth = layoutWidth;
        // A layout height of 0 means wrap content: the fixed height is disabled and the new params
        // use WRAP_CONTENT, and params are replaced only when the view already has some.
        this.fixedRootHeight = (layoutHeight == 0) ? -1 : layoutHeight;

        if (getLayoutParams() != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutWidth, layoutHeight == 0 ? LayoutParams.WRAP_CONTENT : layoutHeight);
            setLayoutParams(lp);
        }
    }

    /**
     * Same as the left-right overload, but switches to top-bottom mode, so title and logo heights
     * are also reserved below the media area.
     */
    public void setView(View downloaderContainer, View richContainer, View title2, View logoView, int layoutWidth, int layoutHeight) {
        this.currentMode = MODE_TOP_BOTTOM;
        this.downloaderContainer = downloaderContainer;
        this.richContainer = richContainer;
        this.title2 = title2;
        this.logoView = logoView;

        this.fixedRootWidth = layoutWidth;
        this.fixedRootHeight = (layoutHeight == 0) ? -1 : layoutHeight;

        if (getLayoutParams() != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutWidth, layoutHeight == 0 ? LayoutParams.WRAP_CONTENT : layoutHeight);
            setLayoutParams(lp);
        }
    }

    public void setPicView(View mainPic, int contentWidth, int contentHeight) {
        this.mainPic = mainPic;
        this.materialWidth = contentWidth;
        this.materialHeight = contentHeight;
    }

    public void setVideoView(View videoView, View prePic, View endPic, int contentWidth, int contentHeight) {
        this.videoView = videoView;
        this.prePic = prePic;
        this.endPic = endPic;
        this.materialWidth = contentWidth;
        this.materialHeight = contentHeight;
    }

}
