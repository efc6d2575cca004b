/*
 * Checks that AndroidLocaleProvider maps the default LocaleList to AppLocales in order, and
 * returns the same object on a second call while that list is unchanged.
 */
package app.locale

import android.os.LocaleList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidLocaleProviderTest {
    @Test
    fun platformLocalesAreListedInOrderAndCachedPerList() {
        LocaleList.setDefault(LocaleList.forLanguageTags("fr-FR,en-US"))
        val provider = AndroidLocaleProvider()
        val locales = provider.getLocales()
        assertEquals(listOf(AppLocale("fr-FR"), AppLocale("en-US")), locales.localeList)
        assertSame(locales, provider.getLocales())
    }
}
