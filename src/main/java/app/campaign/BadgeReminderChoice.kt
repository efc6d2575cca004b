package app.campaign

/**
 * The user's answer on the earned-badge reminder.
 */
enum class BadgeReminderChoice {
    /**
     * Declaration order sets each answer's ordinal, so reordering changes ordinal values.
     */
    ADDBADGE,
    LATER,
    NOTINTRESTED
}
