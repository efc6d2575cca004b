package app.campaign2

/**
 * What an ad does when shown: the subscription offer, a partner link, or a campaign ad.
 */
enum class AdKind {
    /**
     * There are four kinds. CAMPAIGNACTION is separate from CAMPAIGN.
     */
    SUBSCRIPTION,
    PARTNER,
    CAMPAIGN,
    CAMPAIGNACTION
}
