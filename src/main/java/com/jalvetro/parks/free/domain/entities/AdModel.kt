/*
 * Optional link target and image address for one ad.
 */
package com.jalvetro.parks.free.domain.entities

data class AdModel(
    var url: String?,
    var imageUrl: String?
)
