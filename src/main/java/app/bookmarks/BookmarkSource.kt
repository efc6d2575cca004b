package app.bookmarks

/**
 * Where a bookmarked POI comes from: a park, opened by its id, or a guide, opened with the whole
 * POI.
 */
enum class BookmarkSource {
    PARK, GUIDE
}
