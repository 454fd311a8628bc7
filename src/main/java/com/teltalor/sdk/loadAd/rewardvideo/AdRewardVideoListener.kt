package com.teltalor.sdk.loadAd.rewardvideo

import unnamed.AdActionListener

/**
 * The events of a shown reward ad, as a loader forwards them.
 */
interface AdRewardVideoListener : AdActionListener
