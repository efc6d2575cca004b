package util

import androidx.compose.ui.graphics.Color

/**
 * A colour from a hex string such as "#f8ae21" or "#ff2a1c5b".
 */
fun Color.Companion.fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
