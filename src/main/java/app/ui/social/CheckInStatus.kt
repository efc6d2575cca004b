package app.ui.social

/**
 * Outcome of a check-in attempt, shown by SocialCheckInScreen.
 */
enum class CheckInStatus {
    /**
     * SocialCheckInMainScreen starts at NEAR until a check-in sets another value.
     */
    NOTNEAR, NEAR, NEARTIMELIMIT, LOCATIONNOTPROVIDED, POIDONTHAVELOCATION
}
