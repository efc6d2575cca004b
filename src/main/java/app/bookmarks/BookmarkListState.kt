/*
 * Holds the bookmark list for the screen; null means no list yet.
 */
package app.bookmarks

import com.jalvetro.parks.free.domain.entities.Bookmark

data class BookmarkListState(
    val array: List<Bookmark>? = null
)
