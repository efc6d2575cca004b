/*
 * Holds an optional campaign guide, null by default.
 */
package app.guides.state

import com.jalvetro.parks.free.domain.entities.AlsaVia

data class CampaignData(
    val guide: AlsaVia? = null
)
