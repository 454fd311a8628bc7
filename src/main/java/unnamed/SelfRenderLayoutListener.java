/*
 * Sizes a main image once its container has been laid out. On the first global layout it
 * unregisters itself, takes the container width less 10 dp, and writes the width and height into
 * the image's LayoutParams. A landscape image keeps its own aspect ratio; anything else gets a
 * fixed ratio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

    public final class SelfRenderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final View selfRenderView;
        final Context context;
        final FrameLayout.LayoutParams mainImageParams;
        final int mainImageWidth;
        final int mainImageHeight;

         public SelfRenderLayoutListener(View selfRenderView, Context context, int mainImageWidth, int mainImageHeight, FrameLayout.LayoutParams mainImageParams) {
            this.selfRenderView = selfRenderView;
            this.context = context;
            this.mainImageWidth = mainImageWidth;
            this.mainImageHeight = mainImageHeight;
            this.mainImageParams = mainImageParams;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            // Removed first so the sizing runs only once, even though later layouts fire again.
            selfRenderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = selfRenderView.getWidth();


            int usableWidth = width - DensityUtils.dpToPx(context, 10.0f);
            if (mainImageWidth > 0 && mainImageHeight > 0) {
                // Only a positive, strictly wider image is scaled; for example, 1280x720 in 340 px
                // gives a height of 720*340/1280 = 191 after integer division.
                if (mainImageWidth > mainImageHeight) {
                    mainImageParams.width = usableWidth;
                    mainImageParams.height = (mainImageHeight * usableWidth) / mainImageWidth;
                    return;
                }
            }
            mainImageParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Square, portrait or unknown sizes fall back to full width and a 600/1024 ratio; for
            // example, 340 px gives a height of 199.
            mainImageParams.height = (usableWidth * 600) / 1024;
        }
    }
