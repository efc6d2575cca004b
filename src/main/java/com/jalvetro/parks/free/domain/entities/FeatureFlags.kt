/*
 * Optional feature switches read by Gson; a missing JSON key leaves its flag null.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

data class FeatureFlags(
	@SerializedName("npsAlert") var npsAlert: Boolean? = null,
	@SerializedName("npsAlertNotification") var npsAlertNotification: Boolean? = null,
)
