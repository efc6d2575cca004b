/*
 * Describes one sponsor ad; url defaults to null, active to true.
 */
package app.campaign2

data class SponsorAd(
    val id : Int?,
    val name : String?,
    val image : Int?,
    val type: AdKind?,
    val shape: AdShape?,
    val url: String? = null,
    val active : Boolean = true)
