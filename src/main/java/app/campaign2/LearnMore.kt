/*
 * Holds a learn-more entry: title text plus integer image and description values.
 */
package app.campaign2

data class LearnMore(
    val title: String,
    val image: Int,
    val description: Int
)
