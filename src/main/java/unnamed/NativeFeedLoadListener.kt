/*
 * Turns a loaded mixed native ad into a view that is ready to show for a FeedAdWrapper. Every
 * outcome ends in wrapper.loadCallBack with a (success, wrapper) pair, and failures set
 * wrapper.adError first. On success the ad gets an FlNativeEventListener and is rendered either as
 * a template from the SDK's media view or into an inflated layout. It is then prepared with the
 * wrapper's activity and appended to wrapper.nativeAdViews together with its ecpm. Glide image
 * loading casts the constructor context to Activity, so self-rendering needs an Activity context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fl.saas.adx.api.mixNative.NativeAd
import com.fl.saas.adx.api.mixNative.NativeAdView
import com.fl.saas.adx.api.mixNative.NativeLoadListener
import com.fl.saas.adx.api.mixNative.NativePrepareInfo
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.util.Check
import com.fl.saas.adx.util.ViewHelper
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import kotlin.jvm.internal.Ref

/**
 * 信息流广告监听
 */
class NativeFeedLoadListener(
    private val wrapper: FeedAdWrapper,
    private val loadAd: LoadAd,
    private val context: Context
) : NativeLoadListener {
    companion object {
        fun onCloseClick(view: View?) {
            // Intentionally empty
        }
    }

    override fun onAdFailed(e: FLError?) {
        AdLogger.log("${wrapper.simpleName}___onAdFailed___code=${e?.code},message=${e?.msg}", loadAd)
        wrapper.adError = AdError(e?.code.toString(), e?.msg)
        wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onNativeAdLoaded(ad: NativeAd?) {
        if (ad == null) {
            // A null ad is treated as no fill and reported with ErrorCodeEnum code 30004, and it
            // is logged twice.
            AdLogger.log("${wrapper.simpleName}___onNativeAdLoaded___error___code=${ErrorCodeEnum.get(30004)?.code},msg=${ErrorCodeEnum.get(30004)?.content}", loadAd)
            wrapper.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}")
            AdLogger.log("${wrapper.simpleName}___onFeedAdLoad___暂无广告填充", loadAd)
            wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
            return
        }
        wrapper.nativeAd = ad
        // The ecpm is added to the wrapper's running total rather than replacing it, so a wrapper
        // at 100 receiving an ad with ecpm 40 ends at 140.
        wrapper.ecpm += ad.ecpm
        ad.setNativeEventListener(FlNativeEventListener(wrapper))
        val container = NativeAdView(wrapper.activity)
        if (ad.isNativeExpress) {
            // 模板渲染
            AdLogger.log("${wrapper.simpleName}___onNativeAdLoaded___模板渲染", loadAd)
            val view = ad.adMaterial.adMediaView
            if (view != null) {
                // A view that still has a parent cannot be added to another ViewGroup, so the
                // media view is detached first.
                ViewHelper.removeParent(view)
                container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                ad.renderAdContainer(container, null)
                val prepareInfo = NativePrepareInfo()
                prepareInfo.setActivity(wrapper.activity)
                ad.prepare(prepareInfo)
                // This entry and the success callback run only when adMediaView was present.
                wrapper.nativeAdViews.add(com.teltalor.sdk.loadAd.model.NativeAdView(container, ad.ecpm))
                wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
            } else {
                // Template ads without a media view have nothing to show, so they fail with code
                // 30004 and nothing is added to nativeAdViews.
                wrapper.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdLoaded___${ErrorCodeEnum.get(30004)?.content}")
                wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
            }
        } else {
            // 自渲染
            AdLogger.log("${wrapper.simpleName}___onNativeAdLoaded___自渲染", loadAd)
            val adView = View.inflate(wrapper.activity, R.layout.layout_funlink_feed_mix_native, null)
            container.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The inflated layout is both added to the container and passed to the SDK as the
            // self-render view.
            ad.renderAdContainer(container, adView)
            val title: TextView = adView.findViewById(R.id.title)
            val des: TextView = adView.findViewById(R.id.des)
            // The image view is wrapped in a Ref that is handed to NativeImageTarget, and the
            // prepare call later reads imageRef.element.
            val imageRef = Ref.ObjectRef<ImageView>()
            imageRef.element = adView.findViewById<ImageView>(R.id.image)
            val mediaContainer = adView.findViewById<FrameLayout>(R.id.media_container)
            val adLogoIv = adView.findViewById<ImageView>(R.id.iv_ad_logo)
            val closeBtn = adView.findViewById<View>(R.id.iv_close)
            val actionTv = adView.findViewById<View>(R.id.btn_action) as TextView
            closeBtn.setOnClickListener { view: View? -> onCloseClick(view) }
            val adMaterial = ad.adMaterial
            //信息填充
            //标题
            title.text = adMaterial.title
            //广告描述
            des.text = adMaterial.description
            //按钮
            if (adMaterial.callToAction.isNullOrEmpty()) {
                // A null or empty call-to-action text falls back to a fixed label.
                actionTv.text = "查看详情"
            } else {
                actionTv.text = adMaterial.callToAction
            }
            //媒体素材
            if (adMaterial.adType == 3 && null != adMaterial.adMediaView) {
                // The media path applies only when adType is 3 and a media view exists; the static
                // image is hidden and the media view moves into media_container.
                imageRef.element.visibility = View.GONE
                ViewHelper.removeParent(adMaterial.adMediaView)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                mediaContainer.addView(adMaterial.adMediaView, params)
            } else {
                //图片素材
                val mainImageUrl = adMaterial.mainImageUrl
                if (mainImageUrl.isNullOrEmpty()) {
                    //获取第一个图片
                    val imageUrlList = adMaterial.imageUrlList
                    // Without a main image URL, the first non-null entry of imageUrlList is used.
                    // When that is also null or empty, no image is requested and the image view
                    // keeps its inflated content.
                    val result = Check.findFirstNonNull(imageUrlList)
                    AdLogger.log("TEST___$result", null)
                    if (!result.isNullOrEmpty()) {
                        Glide.with(context as Activity).load(result).into(NativeImageTarget(imageRef))
                    }
                } else {
                    AdLogger.log("TEST___$mainImageUrl", null)
                    Glide.with(context as Activity).load(mainImageUrl).into(NativeImageTarget(imageRef))
                }
            }
            //图标素材
            if (adMaterial.adLogo != null) {
                // A ready bitmap logo takes precedence over a logo URL; with neither, adLogoIv is
                // left as inflated.
                adLogoIv.setImageBitmap(adMaterial.adLogo)
            } else if (!adMaterial.adLogoUrl.isNullOrEmpty()) {
                Glide.with(context as Activity).load(adMaterial.adLogoUrl).into(adLogoIv)
            }
            // Only the root adView is registered as a click view, so the whole inflated layout is
            // clickable through the SDK.
            val clickViewObjects = mutableListOf<View>()
            clickViewObjects.add(adView)
            ad.prepare(
                NativePrepareInfo().apply {
                    setActivity(wrapper.activity)
                    setCloseView(closeBtn)
                    setClickView(*clickViewObjects.toTypedArray())
                    setCtaView(actionTv)
                    setImageView(imageRef.element)
                }
            )
            // Once the ad is non-null, self-rendered ads always succeed, unlike the template path,
            // which needs a media view.
            wrapper.nativeAdViews.add(com.teltalor.sdk.loadAd.model.NativeAdView(container, ad.ecpm))
            wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
        }
    }
}
