/*
 * Holds iOS update settings for Gson. SerializedName maps the snake_case JSON keys onto these
 * fields, and any key missing from the JSON leaves its field null.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

data class Ios(
    @SerializedName("minimum_version")
    var minimumVersion: String? = null,

    @SerializedName("force_update_required")
    var forceUpdateRequired: Boolean? = null,

    @SerializedName("force_update_store_url")
    var forceUpdateStoreUrl: String? = null,

    @SerializedName("description")
    var description: String? = null
)
