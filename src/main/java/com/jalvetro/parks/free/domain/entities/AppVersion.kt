package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

/*
{
 "ios": {
    "minimum_version": "",
    "force_update_required": false,
    "force_update_store_url": "",
    "description": "string"
  },
  "android": {
    "minimum_version": "",
    "force_update_required": false,
    "force_update_store_url": "",
    "description": "string"
  }
}
 */
data class AppVersion(
    @SerializedName("ios")
    var ios: Ios? = Ios(),
    @SerializedName("android")
    var android: Android? = Android()
)
