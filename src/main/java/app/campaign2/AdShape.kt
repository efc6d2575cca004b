package app.campaign2

/**
 * How an ad is laid out.
 */
enum class AdShape {
    /**
     * Every entry in SponsorAds.sponsors uses RECTANGLE.
     */
    RECTANGLE,
    BANNER
}
