/*
 * Holds a nullable hidden flag that starts as null, before any value is set.
 */
package states

data class OnboardHiddenState(
    val isHidden: Boolean? = null
)
