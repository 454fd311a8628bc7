/*
 * Builds a white card with an icon on the left, a bold one-line title over a subtitle of up to two
 * lines, and a bordered button label on the right. The constructor creates and styles the four
 * children. setData fills them from a Bundle, but it first sizes text and padding through
 * setTextSize, which reads the assigned layout width. The card therefore needs LayoutParams before
 * setData is called. onLayout places the children from the card's size, and destroyView recycles
 * the decoded icon bitmap.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.utils.AdUtils;

import java.lang.ref.SoftReference;

public class AdCardView extends RelativeLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView buttonTextView;
    private ImageView iconView;
    /**
     * Fixed ids let onLayout tell the children apart by getId() and serve as anchors for the
     * RIGHT_OF and BELOW rules.
     */
    private final int titleId = 20001, subTitleId = 20002, buttonTextId = 20003, iconId = 20004;
    /**
     * Set by setData and read only by destroyView; it stays null until an icon has been decoded.
     */
    private SoftReference<Bitmap> iconBitmapRef = null;

    public AdCardView(Context context) {
        super(context);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        buttonTextView = new TextView(context);
        iconView.setId(iconId);
        titleView.setId(titleId);
        subTitleView.setId(subTitleId);
        buttonTextView.setId(buttonTextId);

        titleView.getPaint().setFakeBoldText(true);
        buttonTextView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        subTitleView.setMaxLines(2);
        buttonTextView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);
        buttonTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.BLACK);
        subTitleView.setTextColor(Color.BLACK);
        buttonTextView.setTextColor(Color.BLACK);
        buttonTextView.setBackgroundDrawable(AdUtils.getColorDrawableWithBounds(context, "#FFFFFF", "#000000"));
        setBackgroundDrawable(AdUtils.getColorDrawable(context, "#FFFFFF"));
        addView(iconView);
        addView(titleView);
        addView(subTitleView);
        addView(buttonTextView);
    }

    /**
     * Padding on every side is a fortieth of the assigned layout width, so a width of 800 gives 20
     * px. A MATCH_PARENT or WRAP_CONTENT width (-1 or -2) divides to 0 and gives no padding. Text
     * sizes are raw pixels picked by density band: 2.5 falls in the second band, giving 26 px and
     * 20 px. The button text size is not touched.
     */
    public void setTextSize() {
        double density = AdUtils.getDensity(getContext());
        // This throws if no LayoutParams are set yet. When called from setData, the exception is
        // caught there and the card is left unfilled.
        int w = getLayoutParams().width;
        setPadding(w / 40, w / 40, w / 40, w / 40);
        if (density <= 2) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
        } else if (density > 2 && density < 3) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        } else if (density >= 3 && density < 4) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
        } else if (density >= 4) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 58);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int h = getHeight();
        int w = getWidth();
        if (!changed)
            return;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            switch (childView.getId()) {
                case titleId:
                    // Title and subtitle each take half the height minus top padding, so the two
                    // stack within the icon's height.
                    RelativeLayout.LayoutParams titleLayoutParma = new RelativeLayout.LayoutParams((int) (((double) w - h) * 0.6), h / 2 - getPaddingTop());
                    titleLayoutParma.addRule(RelativeLayout.RIGHT_OF, iconId);
                    titleView.setLayoutParams(titleLayoutParma);
                    break;
                case subTitleId:
                    RelativeLayout.LayoutParams subTitleLayoutParma = new RelativeLayout.LayoutParams((int) (((double) w - h) * 0.6), h / 2 - getPaddingTop());
                    subTitleLayoutParma.addRule(RelativeLayout.RIGHT_OF, iconId);
                    subTitleLayoutParma.addRule(RelativeLayout.BELOW, titleId);
                    subTitleView.setLayoutParams(subTitleLayoutParma);
                    break;
                case buttonTextId:
                    RelativeLayout.LayoutParams buttonTextLayoutParma = new RelativeLayout.LayoutParams((int) (((double) w - h) * 0.4) - getPaddingRight(), h / 2);
                    buttonTextLayoutParma.addRule(RelativeLayout.RIGHT_OF, titleId);
                    buttonTextLayoutParma.addRule(RelativeLayout.CENTER_VERTICAL);
                    buttonTextView.setLayoutParams(buttonTextLayoutParma);
                    break;

                case iconId:
                    RelativeLayout.LayoutParams iconLayoutParma = new RelativeLayout.LayoutParams(h - getPaddingLeft(), h - getPaddingLeft());
                    iconLayoutParma.addRule(RelativeLayout.CENTER_VERTICAL);
                    iconView.setLayoutParams(iconLayoutParma);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Reads the keys iconPath, iconTitle, iconSubTitle and iconButtonText. A missing path makes
     * decodeFile return null, which clears the icon image. Any Throwable, including one from
     * setTextSize or a null Bundle, is printed, and the fields not yet set keep their old content.
     */
    public void setData(Bundle iconBundle) {
        try {
            setTextSize();
            String iconPath = iconBundle.getString("iconPath");
            String title = iconBundle.getString("iconTitle");
            String subTitle = iconBundle.getString("iconSubTitle");
            String buttonText = iconBundle.getString("iconButtonText");
            Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
            // Only this soft reference is kept in the field, while the ImageView holds the bitmap
            // itself; destroyView reaches the bitmap through this reference to recycle it.
            iconBitmapRef = new SoftReference<Bitmap>(iconBitmap);
            iconView.setImageBitmap(iconBitmapRef.get());
            titleView.setText(title);
            subTitleView.setText(subTitle);
            buttonTextView.setText(buttonText);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public ImageView getIcon() {
        return iconView;
    }

    public TextView getTitle() {
        return titleView;
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    public TextView getButtonText() {
        return buttonTextView;
    }

    /**
     * Recycles the icon only if the soft reference still yields it, then clears the reference. A
     * second call finds the reference empty and does nothing.
     */
    public void destroyView() {
        try {
            if (iconBitmapRef != null) {
                if (iconBitmapRef.get() != null) {
                    iconBitmapRef.get().recycle();
                }
                iconBitmapRef.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
