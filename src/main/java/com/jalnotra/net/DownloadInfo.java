/*
 * Carries one download's state: the caller sets position, URL, callback and HTML flag, checkUrl
 * fills path, name, length and range support, and DownloadThreadFactory.build raises threadConut
 * once per worker it creates.
 */
package com.jalnotra.net;

import com.jalnotra.interfaces.DownloadCallback;

public class DownloadInfo {

    public int pos;
    public int creativePos;
    public String url;
    public DownloadCallback downloadStatusInterface;


    public Boolean isSupportMultiThread = false;
    public String fileName;
    public String filePath;
    public int threadFinishConut;
    public int threadConut;
    public long lenght;
    public boolean isHtml;

    public DownloadInfo(int _pos, int _creativePos, String _url, DownloadCallback _downloadStatusInterface, Boolean _isHtml) {
        pos = _pos;
        creativePos = _creativePos;
        url = _url;
        downloadStatusInterface = _downloadStatusInterface;
        isHtml = _isHtml;
    }
}
