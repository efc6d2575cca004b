/*
 * Carries one optional campaign event name, read from the campaignEventName key.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

data class Paywall(
    @SerializedName("campaignEventName")
    var campaignEventName: String? = null
)
