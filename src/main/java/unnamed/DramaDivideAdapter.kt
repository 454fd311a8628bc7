/*
 * Shows a list of DramaEpisodeDivide items in a RecyclerView, each as a single text view whose
 * color marks whether the item is selected. Taps are reported by adapter position through
 * onItemClickListener.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltalor.sdk.R

class DramaDivideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private val dataList = mutableListOf<DramaEpisodeDivide>()
    
    // 颜色常量
    internal val selectedColor = Color.parseColor("#404040")
    internal val unselectedColor = Color.parseColor("#BDBDBD")

    // 监听器类型为函数
    internal var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drama_divide, parent, false)
        return DramaDivideViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DramaDivideViewHolder).bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Copies the given items into the adapter's own list and redraws every row. Later changes to
     * the passed ArrayList are not seen until setData is called again.
     */
    fun setData(list: ArrayList<DramaEpisodeDivide>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list, so changes made through it appear only after a notify call
     * on the adapter.
     */
    fun getDataList(): MutableList<DramaEpisodeDivide> = dataList

    /**
     * 设置点击事件监听器
     * @param listener 点击事件回调
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    inner class DramaDivideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        private val tvNumber: TextView = itemView.findViewById(R.id.tv_number)

        fun bind(item: DramaEpisodeDivide) {
            tvNumber.text = item.text

            // 根据选择状态设置文字颜色
            if (item.selected) {
                tvNumber.setTextColor(selectedColor)
            } else {
                tvNumber.setTextColor(unselectedColor)
            }

            // 设置点击事件
            itemView.setOnClickListener {
                // The position is read at click time rather than captured in bind, so it stays
                // correct after rows move. A tap on a row that is being removed gives NO_POSITION
                // and is dropped.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener?.invoke(pos)
            }
        }
    }
}
