/*
 * Receives chunked image-save requests from the web bridge, works on each chunk on the IO
 * dispatcher, writes finished images to a private app directory and, if asked, copies them into
 * the shared Pictures/TapSDK album. Chunk data and first-arrival times are kept in two concurrent
 * maps keyed by image id; cleanupTimeoutChunks uses the times to drop uploads older than five
 * minutes. Below Android 10 the album copy needs storage permission, which comes from a suspend
 * requester callback if one is set, otherwise from an ActivityResultLauncher whose callback
 * completes permissionResult. Such a launcher must be created with createPermissionLauncher and
 * passed to setPermissionLauncher before any request needs it.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ImageChunk
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.SaveImageRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.ImageSaveStatusData
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.kit.internal.json.TapJson
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * 处理分片保存图片的 JSBridge Handler
 * 支持保存到相册功能
 */
internal class SaveImageHandler(
    override val action: String,
    override val context: Context
) : JSHandler {

    companion object {
        private const val TAG = "SaveImageHandler"

        /**
         * 300000 ms is five minutes; an id whose start time is more than this before the current
         * time is dropped by cleanupTimeoutChunks.
         */
        private const val CHUNK_TIMEOUT_MS = 300000L // 5分钟超时
    }

    // 图片分片缓存：imageId -> ImageChunk
    internal val imageChunks = ConcurrentHashMap<String, ImageChunk>()

    // 分片创建时间记录，用于超时清理
    internal val imageStartTimes = ConcurrentHashMap<String, Long>()

    /**
     * Used only when permissionRequester is null; its result reaches the waiting coroutine through
     * permissionResult.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Takes priority over permissionLauncher in requestStoragePermission and returns the grant
     * result directly.
     */
    private var permissionRequester: (suspend (String) -> Boolean)? = null

    // 存储权限请求结果
    internal var permissionResult: CompletableDeferred<Boolean> =
        CompletableDeferred()

    /**
     * 设置系统权限请求启动器
     */
    fun setPermissionLauncher(launcher: ActivityResultLauncher<String>) {
        permissionLauncher = launcher
    }

    /**
     * 设置统一权限请求器
     */
    fun setPermissionRequester(requester: suspend (String) -> Boolean) {
        permissionRequester = requester
    }

    /**
     * 从 FragmentActivity 创建权限请求启动器
     */
    fun createPermissionLauncher(activity: FragmentActivity): ActivityResultLauncher<String> {
        // AndroidX requires this registration before the activity is started. The callback
        // completes whichever deferred permissionResult holds when the result arrives, which is
        // the one requestStoragePermission created just before launching.
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            permissionResult.complete(isGranted)
        }
    }

    /**
     * 从 Fragment 创建权限请求启动器
     */
    fun createPermissionLauncher(fragment: Fragment): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            permissionResult.complete(isGranted)
        }
    }

    /**
     * 处理 JSBridge 请求，同时支持保存到相册
     */
    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // A malformed payload makes decoding throw here, so handle fails instead of returning a
        // response.
        val data = TapJson.json.decodeFromString<SaveImageRequest>(request.data)
        val jsContext = request.jsContext

        // Suspends until the chunk has been handled on the IO dispatcher, so the success response
        // follows that work.
        processImageChunk(jsContext, data)

        // 返回接受确认
        return JS2NativeResponse(success = true)
    }

    /**
     * 处理图片分片
     */
    private suspend fun processImageChunk(jsContext: JSContext, request: SaveImageRequest) {
        withContext(Dispatchers.IO) {
            processImageChunkInBackground(request, this@SaveImageHandler, jsContext)
        }
    }

    /**
     * 执行保存图片操作
     */
    internal suspend fun saveImage(
        imageChunk: ImageChunk, imageId: String
    ): ImageSaveStatusData {
        // createImageFile throws for an id that escapes the image directory, and decodeToFile can
        // fail too; both land in the catch and report localStatus false.
        try {
            // 保存到应用内部图片目录
            val imageFile = createImageFile(context, imageId, "jpg")
            imageChunk.decodeToFile(imageFile)
            Log.d(TAG, "本地保存成功: ${imageFile.absolutePath}")

            // 如果需要保存到相册，检查权限并保存
            var saveToAlbumSuccess = false
            // The album copy runs only after the local file exists. If the copy fails, the result
            // still has localStatus true and albumStatus false.
            if (imageChunk.saveAlbum) {
                saveToAlbumSuccess = saveToAlbumWithPermission(imageFile)
            }

            return ImageSaveStatusData(
                imageId = imageId, localStatus = true, albumStatus = saveToAlbumSuccess
            )

        } catch (e: Exception) {
            Log.e(TAG, "图片保存失败: $imageId", e)
            return ImageSaveStatusData(
                imageId = imageId, localStatus = false, albumStatus = false
            )
        }
    }

    /**
     * 保存到相册（带权限检查）
     */
    private suspend fun saveToAlbumWithPermission(imageFile: File): Boolean {
        // From Android 10 the MediaStore insert needs no storage permission, so the check and the
        // request happen only below that level.
        try {
            // Android 10 以下需要检查存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasStoragePermission()) {
                val permissionGranted = requestStoragePermission()
                return if (permissionGranted) {
                    saveToAlbum(imageFile)
                    Log.d(TAG, "权限获取后，相册保存成功")
                    true
                } else {
                    Log.w(TAG, "存储权限被拒绝，无法保存到相册")
                    false
                }
            } else {
                // Android 10+ 或已有权限，直接保存
                saveToAlbum(imageFile)
                Log.d(TAG, "相册保存成功")
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG, "相册保存失败", e)
            return false
        }
    }

    /**
     * 检查存储权限
     */
    private fun hasStoragePermission(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked, because the legacy path writes straight into the
        // public Pictures directory.
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求存储权限
     */
    private suspend fun requestStoragePermission(): Boolean {
        // 优先使用统一权限请求器
        permissionRequester?.let { requester ->
            return withContext(Dispatchers.Main) {
                // The requester runs on the main thread, since permission UI has to start there.
                requester(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        // 回退到独立的权限启动器
        val launcher = permissionLauncher
        // With neither requester nor launcher set, the album save is skipped and albumStatus ends
        // up false.
        if (launcher == null) {
            Log.e(TAG, "权限启动器未设置，无法请求权限")
            return false
        }

        // 重置权限结果
        permissionResult = CompletableDeferred()

        // A fresh deferred is created before launching, so a result that completed an earlier
        // request is never reused. The await suspends this main-thread coroutine without blocking
        // the thread.
        return withContext(Dispatchers.Main) {
            // 请求存储权限
            Log.d(TAG, "请求存储权限")
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // 等待权限请求结果
            permissionResult.await()
        }
    }

    /**
     * 通知 Web 端图片保存结果
     */
    internal suspend fun notifyImageSaveResult(jsContext: JSContext, result: ImageSaveStatusData) {
        // The result is delivered on the main thread, presumably because it goes back into the web
        // view.
        withContext(Dispatchers.Main) { notifyImageSaveResultInMain(result, jsContext) }
    }

    /**
     * 创建图片文件
     */
    private fun createImageFile(context: Context, imageId: String, fileExtension: String): File {
        // getDir names the directory app_web_images under the app's data directory.
        val imageDir = context.getDir("web_images", Context.MODE_PRIVATE)
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }
        val imageFile = File(imageDir, "${imageId}.${fileExtension}")
        val dirPath = imageDir.canonicalPath + File.separator
        // Canonical paths resolve "..", so an id such as "../x" lands outside imageDir and is
        // rejected. The trailing separator also rejects a sibling such as app_web_images_x, which
        // would pass a bare prefix check.
        if (!imageFile.canonicalPath.startsWith(dirPath)) {
            throw IllegalArgumentException("Invalid imageId: $imageId")
        }
        return imageFile
    }

    /**
     * 保存到用户相册
     */
    private fun saveToAlbum(imageFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToAlbumAndroidQAbove(imageFile)
        } else {
            saveToAlbumLegacy(imageFile)
        }
    }

    /**
     * Android 10+ 保存到相册
     */
    private fun saveToAlbumAndroidQAbove(imageFile: File) {
        val contentValues = ContentValues().apply {
            // The display name comes from the current time, not the imageId, so album names do not
            // show the web side's ids.
            put(MediaStore.Images.Media.DISPLAY_NAME, "TapSDK_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.IS_PENDING, 1)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/TapSDK"
            )
        }

        val resolver = context.contentResolver
        // A null insert throws. saveToAlbumWithPermission catches it and reports albumStatus
        // false.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw RuntimeException("无法创建 MediaStore 条目")

        try {
            // A null stream goes to the catch below, which deletes the half-created row.
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                FileInputStream(imageFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: throw RuntimeException("无法打开输出流")

            // 标记文件写入完成
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(imageUri, contentValues, null, null)

            Log.d(TAG, "Android Q+ 保存成功: $imageUri")

        } catch (e: Exception) {
            // 清理失败的文件
            resolver.delete(imageUri, null, null)
            // Rethrowing after the delete lets saveToAlbumWithPermission report the failure as
            // false.
            throw e
        }
    }

    /**
     * Android 10 以下保存到相册
     */
    private fun saveToAlbumLegacy(imageFile: File) {
        // The shared public Pictures directory is writable below Android 10 only with the storage
        // permission checked earlier.
        val albumDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "TapSDK"
        )

        if (!albumDir.exists()) {
            albumDir.mkdirs()
        }

        val targetFile = File(albumDir, "TapSDK_${System.currentTimeMillis()}.jpg")
        // With overwrite set, a second save in the same millisecond replaces the earlier album
        // file instead of throwing.
        imageFile.copyTo(targetFile, overwrite = true)

        // 通知媒体库扫描
        mediaScan(targetFile.absolutePath)

        Log.d(TAG, "Legacy 保存成功: ${targetFile.absolutePath}")
    }

    /**
     * 通知媒体库扫描
     */
    private fun mediaScan(path: String) {
        // Without this broadcast, the copied file may not show up in gallery apps until the media
        // store scans it on its own.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(path))
        context.sendBroadcast(intent)
    }

    /**
     * 清理超时的图片分片
     */
    internal fun cleanupTimeoutChunks() {
        val now = System.currentTimeMillis()
        val timeoutImageIds = mutableListOf<String>()

        // Expired ids are collected first and removed afterwards, so neither map is changed while
        // imageStartTimes is being iterated.
        synchronized(imageStartTimes) {
            imageStartTimes.forEach { (imageId, startTime) ->
                if (now - startTime > CHUNK_TIMEOUT_MS) {
                    timeoutImageIds.add(imageId)
                }
            }
        }

        // For example, with now at 1,000,000 and a start time of 600,000, the age is 400,000 ms,
        // above the limit, so that id's chunk and start time are both dropped.
        timeoutImageIds.forEach { imageId ->
            synchronized(imageChunks) { imageChunks.remove(imageId) }
            synchronized(imageStartTimes) { imageStartTimes.remove(imageId) }
            Log.w(TAG, "清理超时图片分片: $imageId (超时${CHUNK_TIMEOUT_MS}ms)")
        }
    }

    /**
     * 清理资源，释放所有分片缓存
     */
    fun cleanup() {
        var cleanedChunks = 0

        // The count is read under the same lock as the clear, so the logged number matches what
        // was discarded.
        synchronized(imageChunks) {
            cleanedChunks = imageChunks.size
            imageChunks.clear()
        }

        // Start times are cleared as well, so later timeout sweeps find no stale ids.
        synchronized(imageStartTimes) { imageStartTimes.clear() }

        if (cleanedChunks > 0) {
            Log.i(TAG, "清理了 $cleanedChunks 个未完成的图片分片")
        }
    }
}
