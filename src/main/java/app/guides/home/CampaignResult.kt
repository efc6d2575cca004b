package app.guides.home

/**
 * How the campaign registration dialog ended: closed without registering, or registered.
 */
enum class CampaignResult {
    /**
     * Closed without registering, and the enum carries no data beyond which outcome happened.
     */
    EXIT,
    REGISTRED,
}
