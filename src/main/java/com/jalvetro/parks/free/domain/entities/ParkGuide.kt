/*
 * Holds one park guide as Gson parses it from JSON. Properties marked with @SerializedName read
 * snake_case keys, and the others must match the JSON key by their own name.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null. The top,
 * bottom, left and right values hold the edge coordinates alongside the center point.
 */
data class ParkGuide(

    val id: Int?,
    val database: String?,

    @SerializedName("db_version")
    val dbVersion: String?,
    val name: String?,

    @SerializedName("published_at")
    val publishedAt: String?,
    val timeZone: String?,
    @SerializedName("center_latitude")
    val centerLatitude: Double?,
    @SerializedName("center_longitude")
    val centerLongitude: Double?,
    @SerializedName("top_latitude")
    val topLatitude: Double?,
    @SerializedName("left_longitude")
    val leftLongitude: Double?,
    @SerializedName("bottom_latitude")
    val bottomLatitude: Double?,
    @SerializedName("right_longitude")
    val rightLongitude: Double?,
    val color: String?,
    val logo: Logo?,
    val notifications: List<Notification>?,
    val content_areas: List<Route>?
)
