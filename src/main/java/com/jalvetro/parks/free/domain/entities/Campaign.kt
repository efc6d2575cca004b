/*
 * Parcelable record of one campaign in which every field is a nullable string, createdOn included.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val id: String?,
    val campaignName: String?,
    val fullName: String?,
    val email: String?,
    val createdOn: String?): Parcelable
