/*
 * Holds the integer list read from the JSON key "screens", which is empty by default.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Onboarding(
    @SerializedName("screens") var screens: ArrayList<Int> = arrayListOf()
)
