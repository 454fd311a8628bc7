package com.teltalor.sdk.videocsj.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CenteredImageSpan;
import unnamed.CollapseToggleSpan;
import unnamed.ExpandAnimationListener;
import unnamed.ExpandAttachListener;
import unnamed.ExpandContentTask;
import unnamed.ExpandToggleSpan;
import unnamed.ExpandableColorSpan;
import unnamed.ExpandableSpan;
import unnamed.ExpandableUrlSpan;
import unnamed.FormattedContent;
import unnamed.PositionSegment;
import unnamed.SpanType;

/**
 * A text that folds to two lines with "展开" after it and unfolds with "收起", the height animating between the two.
 * In the content, a web address shows as an icon and "网页链接" that opens it, an @name is a mention, and
 * [text](aim) is a coloured text of its own.
 */
public class ExpandableTextView extends TextView {
    public static final String TEXT_EXPEND = "展开";
    public static final String TEXT_CONTRACT = "收起";
    private static final String LINK_TEXT = "网页链接";
    private static final Pattern TOKEN = Pattern.compile("(https?://\\S+)|(@[^\\s@]+)|\\[([^\\]]+)]\\(([^)]+)\\)");
    private static final Map<String, FormattedContent> CACHE = new HashMap<>();
    private final int maxLine = 2;
    private final Context hostContext;
    private CharSequence fullText = "";
    private FormattedContent rawText;
    private boolean expanded;
    private boolean contentReady;
    private int collapsedHeight;
    private int expandedHeight;
    private final int expandColor = 0xFFFFC107;
    private final int collapseColor = 0xFFFFC107;
    private final int colorSpanColor = 0xFF90CAF9;
    private final int expandableSpanColor = 0xFF81D4FA;
    private final int linkSpanColor = 0xFF64B5F6;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        setMovementMethod(LinkMovementMethod.getInstance());
        addOnAttachStateChangeListener(new ExpandAttachListener(this));
    }

    public void setContent(String content) {
        fullText = content == null ? "" : content;
        rawText = format(fullText.toString());
        contentReady = false;
        refreshContent();
    }

    /** Lays the content out again for the view's width (folded when it is longer than two lines). */
    public void refreshContent() {
        contentReady = getWidth() > 0;
        setText(buildDisplayText(rawText));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(new ExpandContentTask(this));
    }

    private static FormattedContent format(String s) {
        FormattedContent cached = CACHE.get(s);
        if (cached != null) return cached;
        StringBuilder out = new StringBuilder();
        ArrayList<PositionSegment> segments = new ArrayList<>();
        Matcher m = TOKEN.matcher(s);
        int last = 0;
        while (m.find()) {
            out.append(s, last, m.start());
            int start = out.length();
            if (m.group(1) != null) {
                out.append(' ').append(LINK_TEXT);
                segments.add(new PositionSegment(start, out.length(), m.group(1), SpanType.LINK_TYPE));
            } else if (m.group(2) != null) {
                out.append(m.group(2));
                segments.add(new PositionSegment(start, out.length(), m.group(2), m.group(2), SpanType.MENTION_TYPE));
            } else {
                out.append(m.group(3));
                segments.add(new PositionSegment(start, out.length(), m.group(4), m.group(3), SpanType.SELF));
            }
            last = m.end();
        }
        out.append(s.substring(last));
        FormattedContent content = new FormattedContent();
        content.setFormatedContent(out.toString());
        content.setPositionDatas(segments);
        CACHE.put(s, content);
        return content;
    }

    private Layout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
    }

    private int textWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private boolean folds(String text) {
        return textWidth() > 0 && layoutOf(text, textWidth()).getLineCount() > maxLine;
    }

    public CharSequence buildDisplayText(FormattedContent content) {
        if (content == null) return "";
        String text = content.getFormatedContent();
        boolean fold = folds(text);
        int shown = text.length();
        if (fold && !expanded) {
            shown = layoutOf(text, textWidth()).getLineEnd(maxLine - 1);
            while (shown > 0 && folds(text.substring(0, shown) + "…" + TEXT_EXPEND)) shown--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text, 0, shown);
        for (Object o : content.getPositionDatas()) {
            PositionSegment seg = (PositionSegment) o;
            if (seg.getStart() >= shown) continue;
            int end = Math.min(seg.getEnd(), shown);
            if (seg.getType() == SpanType.LINK_TYPE) {
                Drawable icon = new ColorDrawable(linkSpanColor);
                icon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
                sb.setSpan(new CenteredImageSpan(this, icon, ImageSpan.ALIGN_BASELINE), seg.getStart(), seg.getStart() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ExpandableUrlSpan(this, seg), seg.getStart(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (seg.getType() == SpanType.MENTION_TYPE) {
                sb.setSpan(new ExpandableSpan(this, seg), seg.getStart(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.setSpan(new ExpandableColorSpan(this, seg), seg.getStart(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (fold && !expanded) {
            sb.append("…");
            int start = sb.length();
            sb.append(TEXT_EXPEND);
            sb.setSpan(new ExpandToggleSpan(this), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (fold) {
            sb.append(" ");
            int start = sb.length();
            sb.append(TEXT_CONTRACT);
            sb.setSpan(new CollapseToggleSpan(this), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** Unfolds or folds the text, the height sliding between the two; after runs once it is done. */
    public void toggle(Runnable after) {
        updateCollapsedState(this);
        boolean expanding = !expanded;
        expanded = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        animator.addUpdateListener(new ExpandAnimationListener(this, expanding));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = expanding;
                setAnimatedHeight(ExpandableTextView.this, ViewGroup.LayoutParams.WRAP_CONTENT);
                setText(buildDisplayText(rawText));
                if (after != null) after.run();
            }
        });
        animator.start();
    }

    public static void clearCache() {
        CACHE.clear();
    }

    public static boolean isExpanded(ExpandableTextView v) {
        return v.expanded;
    }

    public static boolean isContentReady(ExpandableTextView v) {
        return v.contentReady;
    }

    public static boolean isCollapsible(ExpandableTextView v) {
        return v.rawText != null && v.folds(v.rawText.getFormatedContent());
    }

    /** The heights of the folded and the unfolded text, for the animation. */
    public static void updateCollapsedState(ExpandableTextView v) {
        if (v.rawText == null || v.textWidth() <= 0) return;
        Layout layout = v.layoutOf(v.rawText.getFormatedContent() + " " + TEXT_CONTRACT, v.textWidth());
        int padding = v.getPaddingTop() + v.getPaddingBottom();
        v.collapsedHeight = layout.getLineTop(Math.min(v.maxLine, layout.getLineCount())) + padding;
        v.expandedHeight = layout.getHeight() + padding;
    }

    public static int getCollapsedHeight(ExpandableTextView v) {
        return v.collapsedHeight;
    }

    public static int getExpandedHeight(ExpandableTextView v) {
        return v.expandedHeight;
    }

    public static void setAnimatedHeight(ExpandableTextView v, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    public static FormattedContent getRawText(ExpandableTextView v) {
        return v.rawText;
    }

    public static CharSequence getFullText(ExpandableTextView v) {
        return v.fullText;
    }

    public static Context getHostContext(ExpandableTextView v) {
        return v.hostContext;
    }

    public static int getExpandColor(ExpandableTextView v) {
        return v.expandColor;
    }

    public static int getCollapseColor(ExpandableTextView v) {
        return v.collapseColor;
    }

    public static int getColorSpanColor(ExpandableTextView v) {
        return v.colorSpanColor;
    }

    public static int getExpandableSpanColor(ExpandableTextView v) {
        return v.expandableSpanColor;
    }

    public static int getLinkSpanColor(ExpandableTextView v) {
        return v.linkSpanColor;
    }
}
