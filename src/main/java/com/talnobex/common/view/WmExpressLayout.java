/*
 * Before the normal RelativeLayout measure pass, onMeasure rewrites the layout params of the
 * rich-media container and of each visible picture or video view, then lets super measure
 * everything with those sizes. Callers first use a setView overload to pick the mode, the child
 * views and a fixed root size, then setPicView or setVideoView to give the material's pixel size.
 * Until a material size above zero is set, fitContain leaves the media views untouched. A height
 * of 0 means wrap content, and in that case the rich area is sized at plain 16:9 with no reserved
 * space.
 */
package com.talnobex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 按左右/上下两种模式计算富媒体区尺寸，并让图片、视频素材等比适配其中
 */
public class WmExpressLayout extends RelativeLayout {

    /**
     * Left-right puts the rich area at 3/7 of the root width. Top-bottom gives it the full padded
     * width and also reserves the height of the title and logo.
     */
    public static final int MODE_LEFT_RIGHT = 1;
    public static final int MODE_TOP_BOTTOM = 2;

    public int currentMode = MODE_LEFT_RIGHT;

    /**
     * A value of -1 means unset. The fixed size is used only when the measure spec is not EXACTLY.
     */
    public int fixedRootWidth = -1;
    public int fixedRootHeight = -1;

    /**
     * One material size is shared by every media view, and the last setPicView or setVideoView
     * call wins.
     */
    public int materialWidth = 0;
    public int materialHeight = 0;

    public View downloaderContainer;
    public View richContainer;
    public View title2;
    public View logoView;

    public View mainPic;
    public View videoView;
    public View endPic;
    public View prePic;

    public WmExpressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WmExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WmExpressLayout(Context context) {
        super(context);
    }

    /**
     * Measures the child at the available width minus its horizontal margins, with unbounded
     * height, and returns its height plus vertical margins. Null or GONE views count as 0, while
     * INVISIBLE views still count. The child must carry MarginLayoutParams.
     */
    private int measureWrapHeight(View child, int availableWidth) {
        if (!isVisible(child)) return 0;
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, availableWidth - lp.leftMargin - lp.rightMargin),
                MeasureSpec.EXACTLY
        );
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private boolean isVisible(View view) {
        return view != null && view.getVisibility() != GONE;
    }

    /**
     * Example: with AT_MOST 500 and fixedRootWidth 720 the result is 720, with EXACTLY 500 it is
     * 500, and with no fixed width the spec size is returned as is.
     */
    private int resolveRootWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) return size;
        if (fixedRootWidth > 0) return fixedRootWidth;
        return size;
    }

    private int resolveRootHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) return size;
        if (fixedRootHeight > 0) return fixedRootHeight;
        return size;
    }

    /**
     * Left-right takes 3/7 of rootWidth, so padding is not subtracted; for example, 700 gives 300.
     * The result is at least 1.
     */
    private int computeRichWidth(int rootWidth, int availableWidth) {
        int richWidth;
        if (currentMode == MODE_LEFT_RIGHT) {
            // 左右，3/7
            richWidth = (int) (rootWidth * 3 / 7f);
        } else {
            //上下，fill_parent
            richWidth = availableWidth;
        }
        return Math.max(1, richWidth);
    }

    private int computeRichHeightWithReserve(int richWidth, int availableHeight, int reservedHeight) {
        // Example: richWidth 320 gives an ideal height of 180. With availableHeight 250 and
        // reservedHeight 100, 180 + 100 exceeds 250, so the height becomes 150. If the reserve
        // exceeds the available height, the result is 1.
        int ideal = (int) (richWidth * 9 / 16f);
        if (ideal + reservedHeight <= availableHeight) {
            return Math.max(1, ideal);
        } else {
            return Math.max(1, availableHeight - reservedHeight);
        }
    }

    private int resolveBaseRichHeight(int availableHeight) {
        int baseRichHeight = availableHeight;

        // 富媒体区已有具体高度时，优先使用它作为基础高度
        if (richContainer != null) {
            MarginLayoutParams lp = (MarginLayoutParams) richContainer.getLayoutParams();
            if (lp.height > 0) {
                baseRichHeight = lp.height;
            }
        }
        return baseRichHeight;
    }

    /**
     * setLayoutParams requests a new layout, so it is called only when a size differs. This keeps
     * repeated measure passes from requesting layout again.
     */
    private void setSizeIfChanged(View view, int width, int height) {
        int finalWidth = Math.max(1, width);
        int finalHeight = Math.max(1, height);
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        boolean changed = lp.width != finalWidth || lp.height != finalHeight;
        if (changed) {
            lp.width = finalWidth;
            lp.height = finalHeight;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Scales the material by the smaller ratio so it fits entirely inside the container. Example:
     * container 300x150 and content 1920x1080 give sx 0.156 and sy 0.139; the scale is 0.139, so
     * the result is 267x150.
     */
    private void fitContain(View view, int containerWidth, int containerHeight, int contentWidth, int contentHeight) {
        if (containerWidth <= 0 || containerHeight <= 0 || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float sx = containerWidth / (float) contentWidth;
        float sy = containerHeight / (float) contentHeight;
        float scale = Math.min(sx, sy);
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        int targetWidth = Math.max(1, Math.round(contentWidth * scale));
        int targetHeight = Math.max(1, Math.round(contentHeight * scale));
        boolean changed = lp.width != targetWidth || lp.height != targetHeight;
        if (changed) {
            lp.width = targetWidth;
            lp.height = targetHeight;
            view.setLayoutParams(lp);
        }
    }

    private void fitAllContent(int containerWidth, int containerHeight) {
        if (isVisible(mainPic)) {
            fitContain(mainPic, containerWidth, containerHeight, materialWidth, materialHeight);
        }
        if (isVisible(videoView)) {
            fitContain(videoView, containerWidth, containerHeight, materialWidth, materialHeight);
        }
        if (isVisible(prePic)) {
            fitContain(prePic, containerWidth, containerHeight, materialWidth, materialHeight);
        }
        if (isVisible(endPic)) {
            fitContain(endPic, containerWidth, containerHeight, materialWidth, materialHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int rootWidth = resolveRootWidth(widthMeasureSpec);
        final int rootHeight = resolveRootHeight(heightMeasureSpec);

        final int availableWidth = Math.max(0, rootWidth - getPaddingLeft() - getPaddingRight());
        final int availableHeight = Math.max(0, rootHeight - getPaddingTop() - getPaddingBottom());

        // Height resolves to 0 when the spec size is 0 and no fixed height is set, which happens
        // after a setView call with height 0. Example: left-right with rootWidth 700 gives
        // richWidth 300 and a height of 168, since 300*9/16 = 168.75.
        if (rootHeight == 0) {
            // rootHeight=0：富媒体区直接按16:9计算，不预留其他控件高度
            if (isVisible(richContainer)) {
                int richWidth = computeRichWidth(rootWidth, availableWidth);
                int richHeight = Math.max(1, (int) (richWidth * 9 / 16f));
                setSizeIfChanged(richContainer, richWidth, richHeight);
                fitAllContent(richWidth, richHeight);
            }
        } else {
            // 非0高度：为下载区等控件预留高度
            int downloaderHeight = measureWrapHeight(downloaderContainer, availableWidth);
            int title2Height = (currentMode == MODE_TOP_BOTTOM) ? measureWrapHeight(title2, availableWidth) : 0;
            int logoHeight = (currentMode == MODE_TOP_BOTTOM) ? measureWrapHeight(logoView, availableWidth) : 0;

            if (isVisible(richContainer)) {
                int richWidth = computeRichWidth(rootWidth, availableWidth);

                int reservedHeight = downloaderHeight;
                if (currentMode != MODE_LEFT_RIGHT) {
                    // Example: top-bottom with availableWidth 640, availableHeight 500, and
                    // downloader, title and logo heights of 80, 40 and 30 gives a reserve of 150.
                    // The ideal 360 plus 150 exceeds 500, so the height becomes 350.
                    reservedHeight += title2Height + logoHeight;
                }

                int richHeight = computeRichHeightWithReserve(richWidth, availableHeight, reservedHeight);

                setSizeIfChanged(richContainer, richWidth, richHeight);
                fitAllContent(richWidth, richHeight);
            }
        }
        // Runs last so that the container and media sizes written above take part in this pass;
        // the children measured earlier are measured again here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPicView(View mainPic, int width, int height) {
        this.mainPic = mainPic;
        this.materialWidth = width;
        this.materialHeight = height;
    }

    public void setVideoView(View videoView, View prePic, View endPic, int width, int height) {
        this.videoView = videoView;
        this.prePic = prePic;
        this.endPic = endPic;
        this.materialWidth = width;
        this.materialHeight = height;
    }

    /**
     * A width of -1 leaves the fixed width unset. A height of 0 clears the fixed height and
     * requests WRAP_CONTENT. New params are set only if params already exist, and they are always
     * FrameLayout.LayoutParams, so the parent must accept that type.
     */
    public void setView(View downloaderContainer, View richContainer, int width, int height) {
        currentMode = MODE_LEFT_RIGHT;
        this.downloaderContainer = downloaderContainer;
        this.richContainer = richContainer;
        this.title2 = null;
        this.logoView = null;

        fixedRootWidth = width;
        fixedRootHeight = height == 0 ? -1 : height;

        if (getLayoutParams() != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : height);
            setLayoutParams(lp);
        }
    }

    /**
     * This overload matches the one above, but selects top-bottom mode, so the title and logo
     * heights are added to the downloader's reserve.
     */
    public void setView(View downloaderContainer, View richContainer, View title2, View logoView, int width, int height) {
        currentMode = MODE_TOP_BOTTOM;
        this.downloaderContainer = downloaderContainer;
        this.richContainer = richContainer;
        this.title2 = title2;
        this.logoView = logoView;

        fixedRootWidth = width;
        fixedRootHeight = height == 0 ? -1 : height;

        if (getLayoutParams() != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : height);
            setLayoutParams(lp);
        }
    }
}
