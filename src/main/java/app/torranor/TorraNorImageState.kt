/*
 * Loading flag, image string and error text for one image load.
 */
package app.torranor

data class TorraNorImageState(
    val isLoading: Boolean = true,
    val image: String = "",
    val error: String = "",
)
