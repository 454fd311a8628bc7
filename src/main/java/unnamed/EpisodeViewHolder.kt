/*
 * Binds one episode cell of a drama episode list and sends its clicks, by position, to the
 * adapter's item click listener.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.teltalor.sdk.R

class EpisodeViewHolder(private val adapter: DramaEpisodeAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val ivPlaying: ImageView = itemView.findViewById(R.id.iv_playing)
    private val ivLock: ImageView = itemView.findViewById(R.id.iv_lock)
    private val tvEpisode: TextView = itemView.findViewById(R.id.item_drama_episode)

    init {
        itemView.setOnClickListener { v ->
            val position = adapterPosition

            // adapterPosition is NO_POSITION while the holder is detached or its data is changing,
            // so such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                adapter.getOnItemClickListener()?.invoke(position)
            }
        }
    }

    fun bind(item: DJXEpisodeStatus, currentPlayPosition: Int) {
        // Example: with currentPlayPosition 3 and item index 3, the cell shows the playing icon
        // and the solid_corner8_ffeaed background; any other index hides the icon.
        val isPlaying = currentPlayPosition == item.getIndex()
        ivPlaying.visibility = if (isPlaying) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The lock icon shows only for locked episodes.
        ivLock.visibility = if (!item.isLocked) {
            View.GONE
        } else {
            View.VISIBLE
        }

        tvEpisode.text = item.getIndex().toString()
        if (isPlaying) {
            tvEpisode.setBackgroundResource(R.drawable.solid_corner8_ffeaed)
        } else {
            tvEpisode.setBackgroundResource(R.drawable.solid_corner8_f8fbff)
        }
    }
}
