package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

/**
 * The drama page's episode list: a row of groups of 30 episodes over a grid of the drama's episodes, as the drama
 * SDK tells which are locked. A group scrolls the grid to it, scrolling the grid selects its group, and picking an
 * episode hands its number to the change listener.
 */
class EpisodeListDialog : DialogFragment() {
    private var mMap: Map<*, *>? = null
    private var videoConfig: VideoConfig? = null
    private var playPosition = 1
    private var changeIndexListener: ((Int) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private val episodeAdapter = DramaEpisodeAdapter()
    private val divideAdapter = DramaDivideAdapter()

    fun setMMap(map: Map<*, *>) {
        mMap = map
    }

    fun setVideoConfig(config: VideoConfig) {
        videoConfig = config
    }

    fun setPlayPostion(position: Int) {
        playPosition = position
    }

    fun setChangeIndexListener(listener: (Int) -> Unit) {
        changeIndexListener = listener
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    fun getEpisodeAdapter() = episodeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_episode_list, container, false)
        view.findViewById<TextView>(R.id.tv_playlet_name).text = mMap?.get("title")?.toString() ?: ""
        val divides = view.findViewById<RecyclerView>(R.id.rv_divide)
        divides.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        divides.adapter = divideAdapter
        val episodes = view.findViewById<RecyclerView>(R.id.rv_episode)
        val grid = GridLayoutManager(requireContext(), 6)
        episodes.layoutManager = grid
        episodes.addItemDecoration(SpaceItemDecoration(6, AdLogger.dpToPx(requireContext(), 8f).toFloat()))
        episodes.adapter = episodeAdapter
        episodes.addOnScrollListener(FeedScrollListener(this))
        divideAdapter.setOnItemClickListener { divide ->
            updateDivideSelection(divide)
            grid.scrollToPositionWithOffset(divide * 30, 0)
        }
        episodeAdapter.setOnItemClickListener { position ->
            changeIndexListener?.invoke(episodeAdapter.getItems()[position].index)
        }
        val dramaId = mMap?.get("drama_id")?.toString()?.toLongOrNull() ?: 0L
        DJXSdk.service().getEpisodesStatus(dramaId, videoConfig?.freeSet ?: 10,
            object : IDJXService.IDJXCallback<List<DJXEpisodeStatus>> {
                override fun onError(error: DJXError) {
                    AdLog.log("EpisodeList request error: $error")
                }

                override fun onSuccess(data: List<DJXEpisodeStatus>?, others: DJXOthers?) {
                    val list = data.orEmpty()
                    episodeAdapter.setData(list, playPosition)
                    divideAdapter.setData(ArrayList((list.indices step 30).map { start ->
                        DramaEpisodeDivide("${start + 1}-${minOf(start + 30, list.size)}", start + 1, false)
                    }))
                    updateDivideSelection((playPosition - 1) / 30)
                }
            })
        return view
    }

    fun updateDivideSelection(divideIndex: Int) {
        divideAdapter.getDataList().forEachIndexed { i, divide -> divide.selected = i == divideIndex }
        divideAdapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
