package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One progress circle of the profile: a badge category and the check-ins that earned it.
 */
@Parcelize
data class AccomplishmentProgressModel(
    val title: String,
    val itemsArray: List<Accomplishment>?
) : Parcelable
