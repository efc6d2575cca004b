package app.campaign.ui

/**
 * Nullable, so an unset value stays distinct from false.
 */
data class AgeVerificationState
    (
    var isAgeHidden: Boolean? = null,
    // The age given was under the limit.
    var isRefused: Boolean = false
    )
