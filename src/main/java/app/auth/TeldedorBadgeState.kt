/*
 * Holds a loading flag, error text and a PointsData badge whose defaults are blanks and zeros.
 */
package app.auth

import app.campaign2.CampaignRepository

data class TeldedorBadgeState(
    var isLoading: Boolean = false,
    val badge: CampaignRepository.PointsData = CampaignRepository.PointsData("", "", "", 0, 0, ""),
    val error: String = "",
)
