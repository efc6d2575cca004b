/*
 * Nullable ad-screen hidden flag, null by default rather than false.
 */
package app.guides.state

data class IsAdScreenHidden(
    val isHidden :Boolean? = null
)
