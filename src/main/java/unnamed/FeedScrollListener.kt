/*
 * Keeps the episode dialog's group selector in step with the list as it scrolls. On each scroll it
 * reads the visible range from a LinearLayoutManager and maps it to a group of 30 episodes. It
 * then passes that group's index to updateDivideSelection. Other layout managers are ignored.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedScrollListener(private val episodeListDialog: EpisodeListDialog) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Pick the group of 30 episodes that contains the visible position
            val divideIndex = if (lastVisibleItemPosition != episodeListDialog.getEpisodeAdapter().getItems().size - 1) {
                firstVisibleItemPosition / 30
            } else {
                lastVisibleItemPosition / 30
            }
            episodeListDialog.updateDivideSelection(divideIndex)
        }
    }
}
