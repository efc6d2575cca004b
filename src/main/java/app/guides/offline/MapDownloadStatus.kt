package app.guides.offline

/**
 * Where the guide's offline map stands; UNKNOWN until the stored regions and style packs are read.
 */
enum class MapDownloadStatus {
    UNKNOWN,
    NOT_DOWNLOADED,
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_FINISHED_SUCCESSFULLY,
    /**
     * Kept apart from NOT_DOWNLOADED, so a failed attempt can be told from no attempt.
     */
    DOWNLOAD_FAILED,
}
