/*
 * Adapts java.util.Locale to PlatformLocale through its language tag.
 */
package app.locale

import java.util.Locale

class JavaPlatformLocale(
    private val locale: Locale
) : PlatformLocale {
    override fun getLanguageTag(): String =
        locale.toLanguageTag()

    fun getLocale(): Locale = locale
}
