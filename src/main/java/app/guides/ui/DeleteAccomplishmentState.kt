/*
 * Wraps a nullable completion flag that stays null until a value is set.
 */
package app.guides.ui

data class DeleteAccomplishmentState(
    val isDone: Boolean? = null
)
