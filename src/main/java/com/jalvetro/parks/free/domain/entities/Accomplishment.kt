package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One check-in as stored under userData/uid-<uid>/accomplishments/<poi id>/<id>. yearOfVisit is
 * not stored: it is the visit day ("2019-06-01") taken from createdOn.
 */
@Parcelize
data class Accomplishment(
    val badgeImage: String? = null,
    val badgeText: String? = null,
    val createdOn: Long? = null,
    val itemId: Long? = null,
    val itemName: String? = null,
    val parkId: Long? = null,
    val points: Long? = null,
    val updatedOn: Long? = null,
    val id: String? = null,
    val yearOfVisit: String? = createdOn?.let {
        /**
         * Uses the device's default time zone, so one createdOn can give different days on
         * different devices. Date expects milliseconds since the epoch.
         */
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it))
    }
) : Parcelable
