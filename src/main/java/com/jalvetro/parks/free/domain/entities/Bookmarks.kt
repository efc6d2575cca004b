/*
 * Builds a list of Bookmark values from a Firebase snapshot, one per child, in snapshot order.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.firebase.database.DataSnapshot

data class Bookmarks (
    var bookmarks: ArrayList<Bookmark>?
) {
    constructor(snapshot: DataSnapshot) : this(
        null
    ) {
        val temp = ArrayList<Bookmark>()
        for (child in snapshot.children) {
            // A child whose value is not a map makes this cast throw. Whole numbers arrive as
            // Long, so the ids are narrowed to Int, and missing or wrong-typed fields become null.
            val item = child.value as HashMap<String, Any>
            temp.add(
                Bookmark(
                    item["createdOn"] as? Long,
                    item["itemClass"] as? String,
                    (item["itemId"] as? Long)?.toInt(),
                    item["itemName"] as? String,
                    (item["parkId"] as? Long)?.toInt()
                )
            )
        }

        bookmarks = temp
    }
}
