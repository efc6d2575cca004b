package app.campaign2

/**
 * The kind of accomplishment a campaign entry captures.
 */
class CaptureTypeAccomplishment
