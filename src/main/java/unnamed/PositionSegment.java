/*
 * Describes a text range by start and end offsets with its span type. It also holds either a URL
 * or an aim-and-content pair, depending on which constructor built it.
 */
package unnamed;

public final class PositionSegment {

    private int start;
    private int end;
    private String url;
    private SpanType type;

    private String selfContent;
    private String selfAim;

    public PositionSegment(int start, int end, String url, SpanType spanType) {
        this.start = start;
        this.end = end;
        this.url = url;
        this.type = spanType;
    }

    /**
     * This form leaves url null and the first form leaves aim and content null. Only url has a
     * getter here.
     */
    public PositionSegment(int start, int end, String aim, String content, SpanType spanType) {
        this.start = start;
        this.end = end;
        this.selfAim = aim;
        this.selfContent = content;
        this.type = spanType;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final String getUrl() {
        return this.url;
    }

    public SpanType getType() {
        return this.type;
    }


}
