package state

import com.jalvetro.parks.free.domain.entities.AccomplishmentsFAB

/**
 * The check-ins of one POI as its accomplishments listener last emitted them; empty until then.
 */
data class AccomplishmentsState(
    val accomplishments: ArrayList<AccomplishmentsFAB> = arrayListOf()
)
