/*
 * Saves achievement unlock and step-increment actions to AchievementDataStore, uploads them, and
 * reports each outcome to the registered callbacks. The public entry points save the action first
 * and start a replay of older stored records through tryUploadLocalData. They then call the
 * internal upload, which marks the record's key as in flight, re-checks that the record is still
 * stored, and calls TapAchievementApi. On success or a server error the callback deletes the
 * record. On other failures it only releases the mark, so the record stays for a later pass. The
 * in-flight key list is shared by all coroutines and touched only through @Synchronized methods,
 * which lock on this object. showAchievements opens the achievement page in the TapTap app, or in
 * a web fragment over the top activity.
 */
package com.taptap.sdk.achievement.internal

import android.content.Intent
import android.net.Uri
import com.taptap.sdk.achievement.TapAchievementCallback
import com.taptap.sdk.achievement.bean.AchievementResponse
import com.taptap.sdk.achievement.extensions.runAsync
import com.taptap.sdk.achievement.extensions.runOnMain
import com.taptap.sdk.achievement.web.AchievementWebFragment
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.service.InitializerService
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.extensions.isTapInstalled
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.kit.internal.extensions.tapPkgName
import com.taptap.sdk.kit.internal.http.TapHttpException
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.logError
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.coroutines.Job
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal object TapAchievementInternal {
    /**
     * Obtained through the service manager delegate; in this object it is read only by
     * showAchievements to build the achievement page URL.
     */
    private val initializerService: InitializerService by ServiceManagerComponent.inject<InitializerService>()

    var regionType: RegionType = RegionType.CN
    var clientId = ""
    var clientToken = ""
    var isToastEnable = true
    var isInitialized = false
    /**
     * A copy-on-write list lets notifiers iterate while callbacks are added or removed;
     * registration also locks on the list so its contains-then-add check is atomic.
     */
    internal val achievementCallbacks: MutableList<TapAchievementCallback> = CopyOnWriteArrayList()
    private val uploadingList = mutableListOf<String>()
    
    /**
     * Thread-safe method to add key to uploadingList
     * @param key The key to be added to the uploading list
     * @return true if successfully added, false otherwise
     */
    @Synchronized
    private fun addToUploadingList(key: String): Boolean {
        // Returns false when the key is already present, which is how callers learn that another
        // coroutine is uploading that record. The check and the add happen under the object lock,
        // so two callers can never both get true for the same key.
        return try {
            if (!uploadingList.contains(key)) {
                uploadingList.add(key)
                // Verify data consistency
                if (uploadingList.contains(key)) {
                    logInfo("Successfully added to uploadingList: key=$key")
                    true
                } else {
                    logInfo("Failed to add to uploadingList: key=$key")
                    false
                }
            } else {
                logInfo("Key already exists in uploadingList: key=$key")
                false
            }
        } catch (e: Exception) {
            logError("addToUploadingList failed: key=$key, error=${e.message}", e)
            // Ensure consistency on exception
            try {
                // Drops the key after a failed add so that a half-finished insert cannot block
                // that record from every later upload.
                uploadingList.remove(key)
            } catch (cleanupException: Exception) {
                logError("Cleanup failed: key=$key, error=${cleanupException.message}", cleanupException)
            }
            false
        }
    }
    
    /**
     * Thread-safe method to remove key from uploadingList
     * @param key The key to be removed from the uploading list
     * @return true if successfully removed, false otherwise
     */
    @Synchronized
    internal fun removeFromUploadingList(key: String): Boolean {
        return try {
            // Only the first occurrence is removed, which is enough because addToUploadingList
            // never inserts a key twice.
            val removed = uploadingList.remove(key)
            if (removed) {
                logInfo("Successfully removed from uploadingList: key=$key")
            } else {
                logInfo("Key not found in uploadingList: key=$key")
            }
            removed
        } catch (e: Exception) {
            logError("removeFromUploadingList failed: key=$key, error=${e.message}", e)
            false
        }
    }
    
    /**
     * Thread-safe method to check if key exists in uploadingList
     * @param key The key to check
     * @return true if key exists, false otherwise
     */
    @Synchronized
    internal fun isInUploadingList(key: String): Boolean {
        return try {
            uploadingList.contains(key)
        } catch (e: Exception) {
            logError("isInUploadingList failed: key=$key, error=${e.message}", e)
            false
        }
    }
    
    /**
     * Thread-safe method to check data consistency
     * @return true if data is consistent, false otherwise
     */
    @Synchronized
    internal fun checkDataConsistency(): Boolean {
        return try {
            // Returns false only when the list holds duplicate keys. A key present both in storage
            // and in flight is merely logged, since every stored record is in that state while its
            // upload runs.
            val currentSize = uploadingList.size
            val uniqueSize = uploadingList.toSet().size
            if (currentSize != uniqueSize) {
                logInfo("Data inconsistency detected: currentSize=$currentSize, uniqueSize=$uniqueSize")
                return false
            }
            
            // Check if keys in local storage are in uploadingList
            val localUnlockData = AchievementDataStore.localUnlockData
            val localIncrementData = AchievementDataStore.localIncrementData
            val localKeys = mutableSetOf<String>()
            
            // Keys from the unlock and increment stores are merged into one set; a missing store
            // adds nothing.
            localUnlockData?.keys()?.forEach { key ->
                localKeys.add(key)
            }
            localIncrementData?.keys()?.forEach { key ->
                localKeys.add(key)
            }
            
            val inUploadingKeys = uploadingList.toSet()
            val inBoth = localKeys.intersect(inUploadingKeys)
            
            if (inBoth.isNotEmpty()) {
                logInfo("Found keys in both local storage and uploadingList: $inBoth")
            }
            
            logInfo("Data consistency check passed: uploadingSize=$currentSize, localSize=${localKeys.size}")
            true
        } catch (e: Exception) {
            logError("checkDataConsistency failed: error=${e.message}", e)
            false
        }
    }

    fun unlockAchievement(
        achievementId: String?
    ): Job {
        // Runs in runAsync and returns its Job. A null id returns at once and no callback is
        // notified.
        return runAsync {
            logInfo("invoke unlockAchievement")
            if (achievementId == null) {
                return@runAsync
            }
            
            if (!checkActionValid(achievementId)) {
                return@runAsync
            }

            // The replay Job is started but not awaited, so it may run alongside this upload. If
            // the replay reaches the record saved just below, addToUploadingList lets only one of
            // the two send it.
            tryUploadLocalData()

            // The record is saved before the network check so that an offline unlock is kept and
            // sent by a later tryUploadLocalData. The achievement id doubles as the local key, so
            // a second unlock of the same id while the first is in flight is skipped.
            AchievementDataStore.saveUnlockData(achievementId, achievementId)
            
            if (!isNetworkAvailable()) {
                logInfo("checkActionValid fail, network not available")
                // The stored record is left in place; only the callbacks hear about the offline
                // state, with code 80030.
                notifyAchievementError(achievementId, 80030, "The network is currently unavailable")
                return@runAsync
            }

            unlockAchievementInternal(achievementId, achievementId)
        }
    }

    internal suspend fun unlockAchievementInternal(
        achievementId: String,
        localKey: String = ""
    ) {
        // Use thread-safe method to add to uploading list
        if (localKey.isNotEmpty()) {
            if (!addToUploadingList(localKey)) {
                logInfo("Skip uploading, key already in uploadingList: $localKey")
                return
            }
            // An entry already removed by a finished upload is not sent again.
            if (AchievementDataStore.localUnlockData?.has(localKey) != true) {
                // The mark is released before returning so the key does not stay blocked.
                removeFromUploadingList(localKey)
                return
            }
        }
        
        // This session id only ties the tracker's start, success and fail events together; it is
        // separate from localKey.
        val sessionId = generateSessionId()
        AchievementTracker.trackStart("unlock", sessionId, achievementId)
        TapAchievementApi.unlockAchievement(achievementId, object : TapTapCallback<AchievementResponse> {
            override fun onSuccess(result: AchievementResponse) {
                logInfo("unlockAchievement success, result=$result")
                AchievementTracker.trackSuccess("unlock", sessionId, achievementId)
                // Code 70001 with action type 1 marks an unlock; the notification is posted to the
                // main thread.
                notifyAchievementSuccess(70001, 1, result)
                // rm the unlockInfo by key
                if (localKey.isNotEmpty()) {
                    logInfo("remove unlock data: sessionId=$localKey")
                    // The record is deleted before the mark is released. In the reverse order, a
                    // concurrent replay could mark the key while the record is still stored and
                    // send it again.
                    AchievementDataStore.removeUnlockData(localKey)
                    removeFromUploadingList(localKey)
                }
            }

            override fun onFail(exception: TapTapException) {
                logError("unlockAchievement fail, cause=${exception.message}", exception)
                when (exception) {
                    is TapHttpException.ServerError -> {
                        AchievementTracker.trackFail("unlock", sessionId, achievementId, exception.error.code, exception.error.msg)
                        if (localKey.isNotEmpty()) {
                            logInfo("remove unlock data: sessionId=$localKey")
                            AchievementDataStore.removeUnlockData(localKey)
                            removeFromUploadingList(localKey)
                        }
                        // no success request
                        val erCode = if (exception.error.error == "access_denied") 80010 else 80020
                        notifyAchievementError(achievementId, erCode, exception.error.error ?: "")
                    }

                    is TapHttpException.ParseDataError -> {
                        // For this branch and the one below, the stored entry is kept and only its
                        // in-flight mark is released, so a later pass can send it again.
                        if (localKey.isNotEmpty()) removeFromUploadingList(localKey)
                        AchievementTracker.trackFail("unlock", sessionId, achievementId, exception.httpCode, exception.message)
                    }

                    else -> {
                        // The record stays stored for a later pass; callbacks get 80100 with the
                        // exception message.
                        if (localKey.isNotEmpty()) removeFromUploadingList(localKey)
                        notifyAchievementError(achievementId, 80100, "Unknown error: ${exception.message}")
                    }
                }
            }
        })
    }

    fun tryUploadLocalData(): Job {
        // Scans both stores and passes every key that is not in flight to the matching internal
        // upload. Records that decode to null are skipped and stay stored.
        return runAsync {
            // Check data consistency before processing
            checkDataConsistency()
            
            AchievementDataStore.localUnlockData?.let {
                it.keys().forEach { key ->
                    // Use thread-safe method to check if key exists
                    if (isInUploadingList(key)) {
                        return@forEach
                    }
                    val value = it.getString(key)
                    val data = TapJson.decodeFromString<AchievementLocalData>(value)
                    data?.let {
                        logInfo("try upload unlock: key=$key, achievementId=${it.achievementId}")
                        unlockAchievementInternal(it.achievementId, key)
                    }
                }
            }
            
            AchievementDataStore.localIncrementData?.let {
                it.keys().forEach { key ->
                    // Use thread-safe method to check if key exists
                    if (isInUploadingList(key)) {
                        return@forEach
                    }
                    val value = it.getString(key)
                    val data = TapJson.decodeFromString<AchievementLocalData>(value)
                    data?.let {
                        logInfo("try upload increment: key=$key, achievementId=${it.achievementId}, steps=${it.steps}")
                        incrementAchievementInternal(it.achievementId, it.steps, key)
                    }
                }
            }
            
            // Final consistency check
            checkDataConsistency()
        }
    }

    /**
     * Unlike an unlock, each call gets a fresh random UUID as its local key, so every increment is
     * stored and sent as its own record. steps defaults to 0.
     */
    fun incrementSteps(
        achievementId: String,
        steps: Int = 0
    ): Job {
        return runAsync {
            logInfo("invoke incrementSteps")

            if (!checkActionValid(achievementId)) {
                return@runAsync
            }

            val sessionId = UUID.randomUUID().toString()

            tryUploadLocalData()
            logInfo("save increment data: key=$sessionId, achievementId=$achievementId, steps=$steps")

            // As with unlocks, the record is saved before the network check so that an offline
            // increment is kept for replay.
            AchievementDataStore.saveIncrementData(achievementId, steps, sessionId)
            
            if (!isNetworkAvailable()) {
                logInfo("checkActionValid fail, network not available")
                notifyAchievementError(achievementId, 80030, "The network is currently unavailable")
                return@runAsync
            }

            incrementAchievementInternal(achievementId, steps, sessionId)
        }
    }

    internal suspend fun incrementAchievementInternal(
        achievementId: String,
        steps: Int,
        localKey: String = ""
    ) {
        // Use thread-safe method to add to uploading list
        if (localKey.isNotEmpty()) {
            // Uses the same mark-then-recheck sequence as unlockAchievementInternal, and an empty
            // localKey skips it in the same way.
            if (!addToUploadingList(localKey)) {
                logInfo("Skip uploading, key already in uploadingList: $localKey")
                return
            }
            // A record already removed by a finished upload is not sent again.
            if (AchievementDataStore.localIncrementData?.has(localKey) != true) {
                removeFromUploadingList(localKey)
                return
            }
        }
        
        val sessionId = generateSessionId()
        AchievementTracker.trackStart("increment", sessionId, achievementId)
        TapAchievementApi.incrementSteps(achievementId, steps, object : TapTapCallback<AchievementResponse> {
            override fun onSuccess(result: AchievementResponse) {
                logInfo("incrementSteps success: result=$result, sessionId=$localKey")
                AchievementTracker.trackSuccess("increment", sessionId, achievementId)
                // Code 70002 with action type 2 reports the increment.
                notifyAchievementSuccess(70002, 2, result)
                
                // When the increment completes the achievement, an unlock notification (70001,
                // type 1) follows the increment one.
                if (result.achievement.newlyUnlocked) {
                    notifyAchievementSuccess(70001, 1, result)
                }
                // rm the data by key
                if (localKey.isNotEmpty()) {
                    logInfo("remove increment data: sessionId=$localKey")
                    // As in the unlock path, the record is deleted before its mark is released.
                    AchievementDataStore.removeIncrementData(localKey)
                    removeFromUploadingList(localKey)
                }
            }

            override fun onFail(exception: TapTapException) {
                logError("incrementSteps fail, cause=${exception.message}", exception)
                when (exception) {
                    is TapHttpException.ServerError -> {
                        AchievementTracker.trackFail("increment", sessionId, achievementId, exception.error.code, exception.error.msg)
                        if (localKey.isNotEmpty()) {
                            logInfo("remove increment data: sessionId=$localKey")
                            AchievementDataStore.removeIncrementData(localKey)
                            removeFromUploadingList(localKey)
                        }
                        // no success request
                        val erCode = if (exception.error.error == "access_denied") 80010 else 80020
                        notifyAchievementError(achievementId, erCode, exception.error.error ?: "")
                    }

                    is TapHttpException.ParseDataError -> {
                        // The record is kept for a retry; the failure is tracked with the HTTP
                        // code and reported to callbacks as 80100.
                        if (localKey.isNotEmpty()) removeFromUploadingList(localKey)
                        AchievementTracker.trackFail("increment", sessionId, achievementId, exception.httpCode, exception.message)
                        notifyAchievementError(achievementId, 80100, "Unknown error: ${exception.message}")
                    }

                    else -> {
                        if (localKey.isNotEmpty()) removeFromUploadingList(localKey)
                        notifyAchievementError(achievementId, 80100, "Unknown error: ${exception.message}")
                    }
                }
            }
        })
    }

    /**
     * Runs synchronously on the caller's thread and checks validity without an achievement id.
     */
    fun showAchievements() {
        logInfo("invoke showAchievements")
        if (!checkActionValid()) {
            return
        }

        val sessionId = generateSessionId()
        AchievementTracker.trackStart("showAchievements", sessionId)
        // When the TapTap app is installed, the intent is limited to its package and carries
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from an
        // application context rather than an Activity.
        if (isTapInstalled()) {
            val url = initializerService.getAchievementUrl("uri")
            val uri = Uri.parse(url)
            val intent = Intent().apply {
                data = uri
                setPackage(tapPkgName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            TapTapKit.context.startActivity(intent)
            AchievementTracker.trackSuccess("showAchievements", sessionId)
        } else {
            // Without the app, the web fragment is shown through the top activity's
            // fragmentManager. Success is tracked before the fragment is shown. With no top
            // activity, the user gets a toast and the tracker records a failure with code -1.
            TapActivityLifecycleTracker.getTopActivity()?.let { topActivity ->
                AchievementTracker.trackSuccess("showAchievements", sessionId)
                val dialog = AchievementWebFragment()
                dialog.show(topActivity.fragmentManager, "achv_page")
            } ?: run {
                showToast("未安装TapTap客户端")
                AchievementTracker.trackFail("showAchievements", sessionId, code = -1, fail = "未找到top activity")
            }
        }
    }

    fun registerAchievementCallback(callback: TapAchievementCallback) {
        // Duplicate registrations are ignored, so a callback registered twice is notified once.
        synchronized(achievementCallbacks) {
            if (!achievementCallbacks.contains(callback)) {
                achievementCallbacks.add(callback)
            }
        }
    }

    fun unregisterAchievementCallback(callback: TapAchievementCallback) {
        // Needs no lock, because the copy-on-write list makes a single remove thread-safe.
        achievementCallbacks.remove(callback)
    }

     fun notifyAchievementError(achievementId: String = "", errorCode: Int, errorMsg: String = "") {
        // Iterates over a snapshot array, so a callback that unregisters during the loop does not
        // disturb it. The loop runs on the caller's thread and is not posted to the main thread.
        achievementCallbacks.toTypedArray().forEach {
            it.onAchievementFailure(achievementId, errorCode, errorMsg)
        }
    }

     internal fun notifyAchievementSuccess(code: Int, actionType: Int = 0, result: AchievementResponse? = null): Job {
        // Posts to the main thread and returns the Job. The code and action type pairs used here
        // are 70001 with 1 for an unlock and 70002 with 2 for an increment.
        return runOnMain {
            notifySuccessAction(actionType, result, code)
        }
    }
}
