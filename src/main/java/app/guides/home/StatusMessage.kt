/*
 * Pairs status text with a color picked by subclass: red error, orange warning, green success,
 * purple info, black neutral.
 */
package app.guides.home

/**
 * color is a resource ID, not an ARGB value; resolve it before drawing.
 */
sealed class StatusMessage(val text: String, val color: Int) {

    class ErrorMessage(message: String)
        : StatusMessage(message, android.R.color.holo_red_dark)

    class NeutralMessage(message: String)
        : StatusMessage(message, android.R.color.black)

    class WarningMessage(message: String)
        : StatusMessage(message, android.R.color.holo_orange_dark)

    class SuccessMessage(message: String)
        : StatusMessage(message, android.R.color.holo_green_dark)

    class InfoMessage(message: String)
        : StatusMessage(message, android.R.color.holo_purple)
}
