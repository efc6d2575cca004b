package state

/**
 * Result of writing a check-in: whether it was stored, whether it was a verified visit, the badge
 * it earned (drawable name and text) and whether the user takes part in campaigns.
 */
data class AccomplishmentSyncResult(
    val isSuccess: Boolean = false,
    val isVerified: Boolean? = null,
    val accomplishmentName: String? = null,
    val accomplishmentDescription: String? = null,
    val isOptedIn: Boolean = false
) {
    /**
     * Same as isSuccess: true means the check-in was stored, whether verified or not.
     */
    val isSynced: Boolean
        get() = isSuccess
}
