package app.parks.helpers

/**
 * Which POI contact detail an action row shows: phone, address, web link or opening hours.
 */
enum class ContactType {
    PHONE,
    ADDRESS,
    WEB,
    /**
     * The only type whose row POIActionScreen does not make clickable.
     */
    WORKINGTIME
}
