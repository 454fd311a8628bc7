package cj.mobile.listener;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

/** Events of the Kuaishou content page that CJVideoContent loads. */
public interface CJVideoContentListener {
    void onLoad(Fragment fragment);

    void onError(String code, String message);

    void startVideo(KsContentPage.ContentItem item);

    void pauseVideo(KsContentPage.ContentItem item);

    void resumeVideo(KsContentPage.ContentItem item);

    void endVideo(KsContentPage.ContentItem item);
}
