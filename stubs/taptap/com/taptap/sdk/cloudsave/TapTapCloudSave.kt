// Stand-in for TapTap's cloud save service: keeps each signed-in player's archives in the app's storage
// (files/tapsdk/cloudsave/<openId>/: index.json and one file per archive) and answers each call with the
// callback method the service would use, or onRequestError.
package com.taptap.sdk.cloudsave

import com.taptap.sdk.cloudsave.internal.TapCloudSaveRequestCallback
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.login.TapTapLogin
import java.io.File
import java.util.UUID

object TapTapCloudSave {
    private const val NOT_SIGNED_IN = 401
    private const val BAD_REQUEST = 400
    private const val NOT_FOUND = 404

    private class Failure(val code: Int, message: String) : Exception(message)

    private fun dir(): File {
        val account = TapTapLogin.getCurrentTapAccount() ?: throw Failure(NOT_SIGNED_IN, "not signed in")
        return File(TapTapKit.context.filesDir, "tapsdk/cloudsave/${account.openId}").apply { mkdirs() }
    }

    private fun load(dir: File): MutableList<ArchiveData> =
        TapJson.decodeFromString<List<ArchiveData>>(File(dir, "index.json").takeIf { it.exists() }?.readText())
            ?.toMutableList() ?: mutableListOf()

    private fun save(dir: File, list: List<ArchiveData>) = File(dir, "index.json").writeText(TapJson.encodeToString(list))

    @Synchronized
    private fun serve(callback: TapCloudSaveRequestCallback, block: () -> Unit) {
        try {
            block()
        } catch (f: Failure) {
            callback.onRequestError(f.code, f.message ?: "")
        }
    }

    private fun readArchive(path: String): ByteArray {
        val f = File(path)
        if (!f.isFile) throw Failure(BAD_REQUEST, "archive file not found: $path")
        return f.readBytes()
    }

    private fun find(list: List<ArchiveData>, uuid: String) =
        list.firstOrNull { it.uuid == uuid } ?: throw Failure(NOT_FOUND, "archive not found: $uuid")

    @JvmStatic
    fun getArchiveList(callback: TapCloudSaveRequestCallback) = serve(callback) {
        callback.onArchiveListResult(load(dir()))
    }

    @JvmStatic
    fun createArchive(metadata: ArchiveMetadata, archiveFilePath: String, archiveCoverPath: String?, callback: TapCloudSaveRequestCallback) = serve(callback) {
        val dir = dir()
        if (metadata.name.isEmpty()) throw Failure(BAD_REQUEST, "archive name is empty")
        val bytes = readArchive(archiveFilePath)
        val now = System.currentTimeMillis()
        val data = ArchiveData(UUID.randomUUID().toString(), UUID.randomUUID().toString(), metadata.name, metadata.summary,
            metadata.extra, metadata.playtime, bytes.size.toLong(), now, now)
        File(dir, data.fileId).writeBytes(bytes)
        save(dir, load(dir) + data)
        callback.onArchiveCreated(data)
    }

    @JvmStatic
    fun updateArchive(archiveUuid: String, metadata: ArchiveMetadata, archiveFilePath: String, archiveCoverPath: String?, callback: TapCloudSaveRequestCallback) = serve(callback) {
        val dir = dir()
        val list = load(dir)
        val old = find(list, archiveUuid)
        val bytes = readArchive(archiveFilePath)
        val data = old.copy(fileId = UUID.randomUUID().toString(), name = metadata.name.ifEmpty { old.name },
            summary = metadata.summary, extra = metadata.extra, playtime = metadata.playtime,
            fileSize = bytes.size.toLong(), modifiedTime = System.currentTimeMillis())
        File(dir, data.fileId).writeBytes(bytes)
        File(dir, old.fileId).delete()
        save(dir, list.map { if (it.uuid == archiveUuid) data else it })
        callback.onArchiveUpdated(data)
    }

    @JvmStatic
    fun getArchiveData(archiveUuid: String, archiveFileId: String, callback: TapCloudSaveRequestCallback) = serve(callback) {
        val dir = dir()
        val data = find(load(dir), archiveUuid)
        if (data.fileId != archiveFileId) throw Failure(NOT_FOUND, "archive file not found: $archiveFileId")
        callback.onArchiveDataResult(File(dir, data.fileId).readBytes())
    }

    @JvmStatic
    fun deleteArchive(archiveUuid: String, callback: TapCloudSaveRequestCallback) = serve(callback) {
        val dir = dir()
        val list = load(dir)
        val data = find(list, archiveUuid)
        File(dir, data.fileId).delete()
        save(dir, list.filter { it.uuid != archiveUuid })
        callback.onArchiveDeleted(data)
    }
}
