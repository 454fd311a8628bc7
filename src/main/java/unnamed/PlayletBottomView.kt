/*
 * Shows a title, an episode line, a full-series button and a cover image under a short-drama
 * video, filled from a loosely typed map by setCSJData. initView inflates the layout and caches
 * its child views, and both constructors call it. A click on the button goes to a
 * PlayletItemClickListener built with this view. A callback passed to setShowDetailCallBack is
 * kept in the internal _showDetail field.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.view.ExpandableTextView

class PlayletBottomView : FrameLayout {

    private var tvPlayletName: TextView? = null
    private var btnNumbers: TextView? = null
    private var itemPlayDetailSubtitle: ExpandableTextView? = null
    private var ivPlayletIcon: ImageView? = null
    private lateinit var mContext: Context
    private var mVideoConfig: VideoConfig? = null
    internal var _showDetail: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        mContext = context
    }

    constructor(context: Context, videoConfig: VideoConfig) : super(context) {
        initView(context)
        this.mVideoConfig = videoConfig
        mContext = context
    }


    fun setCSJData(map: Map<*, *>) {
        tvPlayletName?.text = (map["title"]?.toString() ?: "")
        // Values are read through string templates, so index 3, desc "x" and total 80 give "第3集 |
        // x" and "…全80集", and a missing key prints "null".
        itemPlayDetailSubtitle?.setContent("第" + "${map["index"]}" + "集 | " + "${map["desc"]}")
        btnNumbers?.text = "观看完整短剧 · 全" + "${map["total"]}" + "集"
        ivPlayletIcon?.let {
            // The VideoConfig's placeholderCover is used while loading and on error. It falls back
            // to the bundled drawable when no config was given, as with the XML constructor.
            Glide.with(mContext)
                .load("${map["cover_image"]}")
                .placeholder(mVideoConfig?.placeholderCover ?: R.drawable.image_placeholder_cover)
                .error(mVideoConfig?.placeholderCover ?: R.drawable.image_placeholder_cover)
                .into(it)

        }
    }

    fun initView(context: Context) {
        mContext = context
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_csj_playlet_bottom_view, this, false)
        addView(view)
        tvPlayletName = view.findViewById(R.id.tv_playlet_name)
        btnNumbers = view.findViewById(R.id.btn_numbers)
        itemPlayDetailSubtitle = view.findViewById(R.id.item_play_detail_subtitle)
        ivPlayletIcon = view.findViewById(R.id.iv_playlet_icon)
        view.findViewById<View>(R.id.btn_numbers).setOnClickListener(PlayletItemClickListener(this))
    }

    fun setShowDetailCallBack(listener: () -> Unit) {
        _showDetail = listener
    }
}
