// Stand-in for TapTap's cloud archive records: the metadata a game gives (ArchiveMetadata) and an archive as the
// service keeps it (ArchiveData).
package com.taptap.sdk.cloudsave

import kotlinx.serialization.Serializable

class ArchiveMetadata private constructor(val name: String, val summary: String, val extra: String, val playtime: Int) {
    class Builder {
        private var name = ""
        private var summary = ""
        private var extra = ""
        private var playtime = 0

        fun setName(name: String) = apply { this.name = name }
        fun setSummary(summary: String) = apply { this.summary = summary }
        fun setExtra(extra: String) = apply { this.extra = extra }
        fun setPlaytime(playtime: Int) = apply { this.playtime = playtime }
        fun build() = ArchiveMetadata(name, summary, extra, playtime)
    }
}

@Serializable
data class ArchiveData(
    val uuid: String,
    val fileId: String,
    val name: String,
    val summary: String,
    val extra: String,
    val playtime: Int,
    val fileSize: Long,
    val createdTime: Long,
    val modifiedTime: Long,
)
