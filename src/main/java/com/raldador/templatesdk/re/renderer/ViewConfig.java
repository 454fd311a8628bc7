package com.raldador.templatesdk.re.renderer;

/**
 * Settings of a template component. Only the swipe settings are held here.
 */
public class ViewConfig {
    /** How a swipe on a component is read: mode 0 swipes always, direction 1 is upward. */
    public static final class SwipeConfig {
        private final int mode;
        private final int startOffset;
        private final int endOffset;
        private final int direction;

        public SwipeConfig(int mode, int startOffset, int endOffset, int direction) {
            this.mode = mode;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.direction = direction;
        }

        public int getMode() {
            return mode;
        }

        public int getStartOffset() {
            return startOffset;
        }

        public int getEndOffset() {
            return endOffset;
        }

        public int getDirection() {
            return direction;
        }
    }

    public static final class Swipe {
        private final SwipeConfig swipeConfig;

        public Swipe(SwipeConfig swipeConfig) {
            this.swipeConfig = swipeConfig;
        }

        public SwipeConfig getSwipeConfig() {
            return swipeConfig;
        }
    }
}
