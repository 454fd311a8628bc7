/*
 * Shows one DramaEpisodeDivide label in a RecyclerView and forwards taps to the adapter's click
 * listener by position. The text colour is the adapter's selected or unselected colour, depending
 * on the item's flag.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltalor.sdk.R

internal class DramaDialogViewHolder(
    private val adapter: DramaDivideAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private fun onItemClicked(
            dramaDialogViewHolder: DramaDialogViewHolder,
            adapter: DramaDivideAdapter,
            it: View,
        ) {
            val clickPosition = dramaDialogViewHolder.adapterPosition
            // -1 is RecyclerView.NO_POSITION, which is reported while the holder has no bound
            // position, so those taps are dropped.
            if (clickPosition != -1) adapter.onItemClickListener?.invoke(clickPosition)
        }
    }

    private val text: TextView = itemView.findViewById(
        R.id.item_drama_dialog_divide_text
    )

    init {
        itemView.setOnClickListener {
            onItemClicked(this, adapter, it)
        }
    }

    fun bind(item : DramaEpisodeDivide) {
        text.text = item.text
        text.setTextColor(
            if (item.selected) adapter.selectedColor else adapter.unselectedColor
        )
    }
}
