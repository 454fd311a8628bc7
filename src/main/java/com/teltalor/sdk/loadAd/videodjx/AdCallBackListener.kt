/*
 * Reports a reward result by integer type, and an ad being shown.
 */
package com.teltalor.sdk.loadAd.videodjx

interface AdCallBackListener {
     fun rewardCallBack(type:Int,isReward:Boolean)
     fun adShow()
}
