/*
 * Bridges IDJXDramaListener callbacks from the drama player to a DramaDetailDialogFragment. Most
 * callbacks log through AdLog, and playback events are forwarded as DjxVideoData to the listener
 * in the dialog's video config. Play and continue resume the dialog's look-playlet view and pause
 * pauses it, keeping that view in step with the player. Page changes record the unlocked index on
 * the dialog, and createCustomView delegates view creation to the dialog.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.teltalor.sdk.loadAd.model.DjxVideoData

internal class CsjVideoDetailListener(private val dialog: DramaDetailDialogFragment) :
    IDJXDramaListener() {
    /**
     * Each override calls super first, so the base listener handling runs before any logging or
     * forwarding.
     */
    override fun onDJXClose() {
        super.onDJXClose()
        AdLog.log("CsjVideoDetail onDJXClose")
    }

    override fun onDJXPageChange(index: Int, map: Map<String, Any>?) {
        super.onDJXPageChange(index, map)
        AdLog.log("CsjVideoDetail onDJXPageChange: $index, $map")


        // A page counts as unlocked only when its map holds an Int video_duration above zero; a
        // null map, a missing key, a non-Int value or 0 all take the locked branch. For example,
        // video_duration=30 with index=4 stores position 4 on the dialog.
        if (((map?.get("video_duration") as? Int) ?: 0) > 0) {
            AdLog.log("CsjVideoDetail onDJXPageChange:已解锁")
           // This local index shadows the parameter, so the stored position comes from the map's
           // index entry, not from the callback argument.
           val index =map?.get("index") as Int
            dialog.setPlayPosition(index)

        } else {
            AdLog.log("CsjVideoDetail onDJXPageChange:未解锁")
        }
        // The page change is forwarded for locked and unlocked pages alike, with DjxVideoData
        // built from a map that may be null.
        dialog.getVideoConfig()?.listener?.onVideoPageChange(DjxVideoData(map))
    }

    override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
        super.onDJXRequestFail(code, msg, map)
        AdLog.log("CsjVideoDetail onDJXRequestFail: $code, $msg, $map")
        // Request failures reach the config listener as play errors, with code and message folded
        // into one string; code=-1 and msg=timeout give onDJXRequestFail—code=-1,msg=timeout.
        dialog.getVideoConfig()?.listener?.onVideoPlayError(DjxVideoData(map), "onDJXRequestFail—code=${code},msg=${msg}")
    }

    override fun onDJXRequestStart(map: Map<String, Any>?) {
        super.onDJXRequestStart(map)
        AdLog.log("CsjVideoDetail onDJXRequestStart: $map")
    }

    override fun onDJXRequestSuccess(list: MutableList<*>?) {
        super.onDJXRequestSuccess(list)
        AdLog.log("CsjVideoDetail onDJXRequestSuccess: $list")
    }

    override fun onDJXSeekTo(index: Int, position: Long) {
        super.onDJXSeekTo(index, position)
        AdLog.log("CsjVideoDetail onDJXSeekTo: $index, $position")
    }

    override fun onDJXVideoCompletion(map: Map<String, Any>?) {
        super.onDJXVideoCompletion(map)
        AdLog.log("CsjVideoDetail onDJXVideoCompletion: $map")
        dialog.getVideoConfig()?.listener?.onVideoPlayCompleted(DjxVideoData(map))
    }

    override fun onDJXVideoContinue(map: Map<String, Any>?) {
        super.onDJXVideoContinue(map)
        AdLog.log("CsjVideoDetail onDJXVideoContinue: $map")
        // Continue resumes the view exactly as play does, so both paths leave it running.
        dialog.getLookPlayletView()?.resume()
        dialog.getVideoConfig()?.listener?.onVideoPlayResume(DjxVideoData(map))
    }

    override fun onDJXVideoOver(map: Map<String, Any>?) {
        super.onDJXVideoOver(map)
        AdLog.log("CsjVideoDetail onDJXVideoOver: $map")
    }

    override fun onDJXVideoPause(map: Map<String, Any>?) {
        super.onDJXVideoPause(map)
        AdLog.log("CsjVideoDetail onDJXVideoPause: $map")
        // The view is paused before the config listener hears of the pause.
        dialog.getLookPlayletView()?.pause()
        dialog.getVideoConfig()?.listener?.onVideoPlayPaused(DjxVideoData(map))
    }

    override fun onDJXVideoPlay(map: Map<String, Any>?) {
        super.onDJXVideoPlay(map)
        AdLog.log("CsjVideoDetail onDJXVideoPlay: $map")
        dialog.getLookPlayletView()?.resume()
        dialog.getVideoConfig()?.listener?.onVideoPlayStart(DjxVideoData(map))
    }

    override fun onDramaGalleryClick(map: Map<String, Any>?) {
        super.onDramaGalleryClick(map)
        AdLog.log("CsjVideoDetail onDramaGalleryClick: $map")
    }

    override fun onDramaGalleryShow(map: Map<String, Any>?) {
        super.onDramaGalleryShow(map)
        AdLog.log("CsjVideoDetail onDramaGalleryShow: $map")
    }

    override fun onDramaSwitch(map: Map<String, Any>?) {
        super.onDramaSwitch(map)
        AdLog.log("CsjVideoDetail onDramaSwitch: $map")
    }

    /**
     * Duration changes are neither logged nor forwarded.
     */
    override fun onDurationChange(duration: Long) {
        super.onDurationChange(duration)

    }

    override fun createCustomView(viewGroup: ViewGroup?, customParams: MutableMap<*, *>?): View? {
        AdLog.log("CsjVideoDetail createCustomView: $customParams")
        // Without a parent or params, null is returned and the dialog is not asked to build a
        // view.
        return if (viewGroup == null || customParams == null) null
        else dialog.createCsjView(viewGroup, customParams)
    }

    override fun onRewardDialogShow(map: Map<String, Any>?) {
        super.onRewardDialogShow(map)
        AdLog.log("CsjVideoDetail onRewardDialogShow: $map")
    }

    override fun onUnlockDialogAction(action: String?, map: Map<String, Any>?) {
        super.onUnlockDialogAction(action, map)
        AdLog.log("CsjVideoDetail onUnlockDialogAction: $action, $map")
    }
}
