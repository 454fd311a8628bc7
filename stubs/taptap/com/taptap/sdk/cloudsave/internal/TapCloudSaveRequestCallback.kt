// Stand-in for TapTap's cloud save callback: one method for each answer of the cloud save service.
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData

interface TapCloudSaveRequestCallback {
    fun onArchiveListResult(archiveDataList: List<ArchiveData>)
    fun onArchiveCreated(archiveData: ArchiveData)
    fun onArchiveUpdated(archiveData: ArchiveData)
    fun onArchiveDeleted(archiveData: ArchiveData)
    fun onArchiveDataResult(archiveFile: ByteArray)
    fun onArchiveCoverResult(coverFile: ByteArray)
    fun onRequestError(errorCode: Int, errorMessage: String)
}
