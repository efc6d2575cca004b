package app.campaign.compose

/**
 * Where an ad slot sits: in the parks part of the app or inside a guide.
 */
enum class AdPlacement {
    /**
     * Declaration order sets each constant's ordinal and its place in values().
     */
    PARK,
    GUIDE
}
