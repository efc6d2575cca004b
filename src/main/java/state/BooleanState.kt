package state

/**
 * A flag read from the user repository (here: whether a user is signed in); null until read.
 */
data class BooleanState(
    val value: Boolean? = null
)
