package app.campaign2

/**
 * One campaign moment; the user's own entry has type "userCaptureEventEntry".
 */
data class CampaignEntry(
    val isActive: Boolean,
    val isPast: Boolean,
    val type: String,
    val captureTypes: List<CaptureTypeAccomplishment>?
)
