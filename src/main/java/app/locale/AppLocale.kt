/*
 * Wraps a PlatformLocale and bases equality, hashing and text on its language tag, so wrappers
 * with equal tags are equal.
 */
package app.locale

class AppLocale(
    private val platformLocale: PlatformLocale
) {
    /**
     * Parses the tag through the provider returned by LocaleServiceHolder.get().
     */
    constructor(languageTag: String) : this(
        LocaleServiceHolder.get().parseLanguageTag(languageTag)
    )

    fun getPlatformLocale(): PlatformLocale = platformLocale

    fun getLanguageTag(): String =
        platformLocale.getLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AppLocale) return false

        return getLanguageTag() == other.getLanguageTag()
    }

    override fun hashCode(): Int =
        getLanguageTag().hashCode()

    override fun toString(): String =
        getLanguageTag()

    companion object
}
