package app.bookmarks

/**
 * A null array means no bookmark data has been set yet.
 */
data class GetBookmarkState(
    val array: List<Any>? = null
)
