/*
 * Maps ParkCategory values to display labels and back again. Every label that toLabel produces is
 * accepted by fromLabel, so the six listed categories round-trip.
 */
package app.search.browse

/**
 * Returns null for any category not listed here.
 */
fun ParkCategory.toLabel(): String? {
    return when (this) {
        ParkCategory.NATIONALPARKS -> "National Parks"
        ParkCategory.NATIONALFORESTS -> "National Forests"
        ParkCategory.NATIONALMONUMENTS -> "National Monuments"
        ParkCategory.STATEPARKS -> "State Parks"
        ParkCategory.WILDLIFEREFUGES -> "Wildlife Refuges"
        ParkCategory.COMMERCIALLOCAL -> "Commercial Local"
        else -> null
    }
}

/**
 * Matching is exact and case-sensitive, so "state parks" or any unknown string returns null.
 */
fun fromLabel(category: String): ParkCategory? {
    return when (category) {
        "National Parks" -> ParkCategory.NATIONALPARKS
        "National Forests" -> ParkCategory.NATIONALFORESTS
        "National Monuments" -> ParkCategory.NATIONALMONUMENTS
        "Wildlife Refuges" -> ParkCategory.WILDLIFEREFUGES
        "State Parks" -> ParkCategory.STATEPARKS
        "Commercial Local" -> ParkCategory.COMMERCIALLOCAL
        else -> null
    }
}
