/*
 * Holds one bookmark record as five mutable fields, each of which may be null.
 */
package com.jalvetro.parks.free.domain.entities

data class BookmarkFirebase (
    var createdOn: Long?,
    var itemClass: String?,
    var itemId: Int?,
    var itemName: String?,
    var parkId: Int?
)
