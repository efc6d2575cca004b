/*
 * Android part of an app version payload: Gson fills these nullable fields from the snake_case
 * keys named in each annotation.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("minimum_version")
    var minimumVersion: String? = null,
    @SerializedName("force_update_required")
    var forceUpdateRequired: Boolean? = null,
    @SerializedName("force_update_store_url")
    var forceUpdateStoreUrl: String? = null,
    @SerializedName("description")
    var description: String? = null
)
