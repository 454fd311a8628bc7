package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

    /**
     * Sizes the main image after the first layout pass, once the container width is known.
     */
    public final class SelfRenderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final View xselfRenderView;
        final Context context;
        final FrameLayout.LayoutParams mainImageParams;
        final int mainImageWidth;
        final int mainImageHeight;

         public SelfRenderLayoutListener(View view, Context context, int i, int i2, FrameLayout.LayoutParams layoutParams) {
            this.xselfRenderView = view;
            this.context = context;
            this.mainImageWidth = i;
            this.mainImageHeight = i2;
            this.mainImageParams = layoutParams;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            // Removes itself first so the sizing runs only once.
            xselfRenderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = xselfRenderView.getWidth();
            Context context = this.context;


            // Usable width is the view width minus 10dp; at density 3 a 1000px view gives 970.
            int iDpToPx = width - DensityUtils.dpToPx(context, 10.0f);
            // Only a landscape image with both sides positive keeps its aspect ratio: 1280x720 at
            // 970 wide gives height 720*970/1280 = 545.
            if (mainImageWidth > 0 && mainImageHeight > 0) {
                int i = mainImageWidth;
                if (i > mainImageHeight) {
                    int i2 = (mainImageHeight * iDpToPx) / i;
                    FrameLayout.LayoutParams layoutParams = this.mainImageParams;
                    layoutParams.width = iDpToPx;
                    layoutParams.height = i2;
                    return;
                }
            }
            // Square, portrait or unknown sizes fill the width at a 1024:600 ratio: 970*600/1024 =
            // 568. Multiplying before dividing keeps integer precision.
            FrameLayout.LayoutParams layoutParams2 = this.mainImageParams;
            layoutParams2.width = -1;
            layoutParams2.height = (iDpToPx * 600) / 1024;
        }
    }
