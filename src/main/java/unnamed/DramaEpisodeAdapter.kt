package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.teltalor.sdk.R

/**
 * The episode list's cells: one a episode of the drama, the playing one marked, the locked ones locked.
 */
class DramaEpisodeAdapter : RecyclerView.Adapter<EpisodeViewHolder>() {
    private val items = mutableListOf<DJXEpisodeStatus>()
    private var playPosition = 1
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun getItems(): List<DJXEpisodeStatus> = items

    fun getOnItemClickListener() = onItemClickListener

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setData(list: List<DJXEpisodeStatus>, playing: Int) {
        items.clear()
        items.addAll(list)
        playPosition = playing
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EpisodeViewHolder(
        this, LayoutInflater.from(parent.context).inflate(R.layout.item_drama_episode, parent, false)
    )

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) = holder.bind(items[position], playPosition)

    override fun getItemCount() = items.size
}
