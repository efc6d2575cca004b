package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the campaign cards and dialogs.
 */
object AppColors {
    /**
     * background and campaignBackground hold the same value, so changing one leaves the other as
     * it is.
     */
    val lightGrey = Color(0xFFECECEC)
    val background = Color(0xFFB5D99C)
    val campaignBackground = Color(0xFFB5D99C)
    val cardBackground = Color(0xFFFFE14D)
}
