package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image button with one image for its normal state and one for its selected state.
 */
public class StateButton extends ImageView {
    public enum State {NORMAL, SELECTED}

    private int normalRes;
    private int selectedRes;

    public StateButton(Context context) {
        super(context);
    }

    /** The view that shows the state's image: the button itself. */
    public ImageView getImageView() {
        return this;
    }

    public void setImageResource(int resId, State state) {
        if (state == State.SELECTED) selectedRes = resId;
        else normalRes = resId;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        int res = isSelected() ? selectedRes : normalRes;
        if (res != 0) super.setImageResource(res);
    }
}
