// Stand-in for TapTap's activity tracker: follows the app's activities and names the one on top.
package com.taptap.sdk.base.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object TapActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private val started = mutableListOf<WeakReference<Activity>>()
    private var registeredWith: Application? = null

    @JvmStatic
    fun register(app: Application) {
        if (registeredWith === app) return
        registeredWith = app
        started.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun getTopActivity(): Activity? = started.lastOrNull { it.get()?.isFinishing == false }?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        started.removeAll { it.get() == null || it.get() === activity }
        started.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        started.removeAll { it.get() == null || it.get() === activity }
        started.add(WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        started.removeAll { it.get() == null || it.get() === activity }
    }
}
