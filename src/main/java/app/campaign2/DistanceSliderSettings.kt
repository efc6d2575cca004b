package app.campaign2

/**
 * The profile's distance slider reads Units under these names.
 */
object DistanceSliderSettings {
    val filters = Units.unitLabels
    val factor = Units.milesPerKm
    val kmRange = Units.kmSliderRange
    val milesRange = Units.miSliderRange
    // Slider steps between the range ends; 0 lets the slider move continuously.
    const val kmSteps = 0
    const val milesSteps = 0
}

/**
 * Exposes the same value as DistanceSliderSettings.factor, through a function.
 */
object DistanceConversion { fun factor() = DistanceSliderSettings.factor }
