package com.jalvetro.parks.free.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Root data structure for Remote Config JSON.
 * Used for parsing and managing feature configurations.
 * @property featureFlags Feature-specific control flags.
 * @property paywall Paywall layout and pricing details.
 */
data class RemoteConfigAppInfo(
    @SerializedName("featureFlags")
    var featureFlags: FeatureFlags? = FeatureFlags(),
    @SerializedName("paywall")
    var paywall: Paywall? = Paywall(),
    @SerializedName("app_version")
    var appVersion: AppVersion? = AppVersion(),
    @SerializedName("onboarding")
    var onboarding: Onboarding? = Onboarding()
    )
