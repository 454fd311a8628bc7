package com.jalnotra.net;

/**
 * One byte range of a download; end is inclusive, and end 0 means "to the end of the file".
 */
public class DownloadSegment {
    public final long id;
    public final String url;
    public long start;
    public long end;

    public DownloadSegment(long id, String url) {
        this(id, url, 0L, 0L);
    }

    public DownloadSegment(long id, String url, long start, long end) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
    }
}
