/*
 * Holds one nullable bookmarked flag, which defaults to null when not supplied.
 */
package app.bookmarks

data class BookmarkState(
    val isBookmarked: Boolean? = null
)
