package app.campaign2

import androidx.compose.ui.graphics.Color

/**
 * Colours of the paywall's packages: annual in the brand red, lifetime in black.
 */
object SubscriptionColors {
    /**
     * Color reads the literal as ARGB, so the leading FF makes it fully opaque.
     */
    val annualColor = Color(0xFFC3002F)
    val lifetimeColor = Color.Black
}
