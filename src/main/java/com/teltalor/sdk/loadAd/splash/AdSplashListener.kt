package com.teltalor.sdk.loadAd.splash

import unnamed.AdActionListener

/**
 * The events of a shown splash ad, as a loader forwards them.
 */
interface AdSplashListener : AdActionListener
