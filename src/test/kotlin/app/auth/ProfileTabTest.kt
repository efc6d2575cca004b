/*
 * Robolectric tests that drive the home activity's Profile tab by the text on screen. They cover
 * e-mail sign-up and sign-in with their error messages, the back behaviour from the main profile,
 * sign-out and account deletion. They also cover the settings distance slider's effect on the
 * Parks tab, the Google and Facebook sign-in launches, a Google token sign-in, and the badge file
 * share. The repository is read and written directly to set up accounts and to check the
 * authentication state. ACCOMPLISHMENTS marks the main profile and Create account marks the
 * sign-up form.
 */
package app.auth

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.campaign2.CampaignRepository
import app.pridavia.viewFile
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel
import com.jalvetro.parks.free.ui.activities.Parks.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Through the profile tab of HomeActivity, over the Firebase Auth stand-in (its accounts outlive a
// test, so each test uses its own e-mail and starts signed out).
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own Home. Accounts kept by the
     * repository are not reset this way.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)
    private val home = Home()

    /**
     * Signing out here means no test inherits a signed-in user from an earlier one.
     */
    @Before
    fun signedOut() = repository.signOut()

    /**
     * With an e-mail, an account is created before launch, so the app opens signed in with
     * password right-pass. With null the app opens signed out.
     */
    private fun profileTab(email: String? = null): Home {
        if (email != null) runBlocking { repository.signUpWithEmail(email, "right-pass") }
        home.launch()
        home.click("Profile")
        return home
    }

    /**
     * The e-mail goes in text field 0 and the password in field 1. index 1 presses the second Sign
     * in node, because the first is the one the tests click to reach this form.
     */
    private fun signIn(email: String, password: String) {
        home.type(email, 0)
        home.type(password, 1)
        home.click("Sign in", index = 1)
    }

    /**
     * Same fields as signIn. The signed-out Profile tab opens on this form, so no extra click is
     * needed first.
     */
    private fun signUp(email: String, password: String) {
        home.type(email, 0)
        home.type(password, 1)
        home.click("Create account")
    }

    @Test
    fun newUserSignsUpLandsOnTheMainProfileAndSignsOut() {
        // Both this flow and the back test below sign up through the form, so each account exists
        // only after its test runs.
        profileTab()
        signUp("new@example.com", "first-pass")
        home.await("ACCOMPLISHMENTS")
        home.click("Settings")
        home.click("Sign-Out")
        home.await("Create account")
        assertFalse(repository.isAuthenticated())
    }

    @Test
    fun emptyEmailAndWrongPasswordShowTheirMessagesAndTheRightPasswordSignsIn() {
        // The account is made and then signed out before launch, so the app starts on the
        // signed-out forms.
        runBlocking { repository.signUpWithEmail("back@example.com", "right-pass") }
        repository.signOut()
        profileTab()
        home.click("Sign in")
        // Asking for a password reset with the e-mail field still empty brings up the empty e-mail
        // message.
        home.click("Reset password.")
        home.await("You need to enter email")
        home.click("Cancel")
        // The wrong password shows its error text, and Cancel dismisses it before the correct
        // sign-in.
        signIn("back@example.com", "wrong-pass")
        home.await("The password is invalid or the user does not have a password.")
        home.click("Cancel")
        signIn("back@example.com", "right-pass")
        home.await("ACCOMPLISHMENTS")
    }

    /**
     * Back is sent through the activity's dispatcher, then home.step(1000) runs before the next
     * check reads the screen.
     */
    private fun back() {
        home.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        home.step(1000)
    }

    @Test
    fun backFromTheProfileReachedBySigningInStaysOnTheSignInForm() {
        runBlocking { repository.signUpWithEmail("return@example.com", "right-pass") }
        repository.signOut()
        profileTab()
        home.click("Sign in")
        signIn("return@example.com", "right-pass")
        home.await("ACCOMPLISHMENTS")
        // Going back from a profile reached by signing in shows the sign-in form again, and the
        // profile text is gone.
        back()
        home.await("Reset password.")
        assertFalse(home.shows("ACCOMPLISHMENTS"))
    }

    @Test
    fun backFromTheProfileReachedBySigningUpStaysOnTheSignUpForm() {
        profileTab()
        signUp("returning@example.com", "first-pass")
        home.await("ACCOMPLISHMENTS")
        back()
        // Going back from a sign-up returns to the sign-up form, as the sign-in case does for its
        // own form.
        home.await("Create account")
        assertFalse(home.shows("ACCOMPLISHMENTS"))
    }

    @Test
    fun theDistanceSettingChangesTheNearbyRadiusOfTheParksTab() {
        // At Quillrock Canyon: Obsidian Spire, about 155 km away, is inside the default 400 mi and
        // shows in three nearby rows besides its Desert Wonders one.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The fine and coarse permissions are granted and a last GPS fix is set, so the Parks tab
        // has a location to measure from.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(GPS_PROVIDER, Location(GPS_PROVIDER).apply { latitude = 36.2; longitude = -112.4 })
        profileTab("far@example.com")
        // Clicking the Parks tab each time rebuilds the list under the current radius. The result
        // is the number of nodes showing Obsidian Spire.
        fun obsidianRows(): Int {
            home.click("Parks")
            home.await("Hiking Nearby")
            home.step(1000)
            return home.find("Obsidian Spire National Monument").size
        }
        assertEquals(4, obsidianRows())
        home.click("Profile")
        home.click("Settings")
        // The unit is set to km before moving the slider, so the value 50 reads as 50 km.
        home.click("km")
        // The slider is moved by calling the SetProgress action of the first node that has one.
        home.nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!(50f)
        home.await("50 km")
        // About 155 km is beyond 50 km, so the three nearby rows go and only the one row not
        // limited by distance is left.
        assertEquals(1, obsidianRows())
    }

    @Test
    fun deletingTheAccountRemovesIt() {
        profileTab("gone@example.com")
        home.click("Settings")
        home.click("Delete account")
        // The second Delete account node is the confirmation.
        home.click("Delete account", index = 1)
        home.await("Browse by")
        // == true treats a null result as failure. A sign-in that fails with the old password
        // shows the account is gone.
        assertFalse(runBlocking { repository.signInWithEmail("gone@example.com", "right-pass") }.isSuccessful == true)
    }

    @Test
    fun googleAndFacebookStartTheirSignIn() {
        // Android creates the manifest's providers (Facebook's initialisation) at process start;
        // Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.jalvetro.parks.free.FacebookInitProvider")
        profileTab()
        home.click("Google")
        home.click("Facebook")
        home.scenario.onActivity {
            val started = shadowOf(it) // latest first
            assertEquals(FacebookActivity::class.java.name, started.nextStartedActivityForResult.intent.component!!.className)
            // The shadow returns the most recent start first, so Facebook's activity comes out
            // before Google's sign-in hub.
            assertEquals(SignInHubActivity::class.java.name, started.nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun aGoogleIdTokenLandsOnTheMainProfileSignedIn() {
        // The sign-in route is opened directly, and the test waits until the Google button is on
        // screen.
        home.open("teldedor/OTHER").await("Google")
        // The ViewModel comes from the current back-stack entry, so it is the instance the shown
        // screen uses, and the token sign-in runs in SIGNUP mode.
        ViewModelProvider(home.nav.currentBackStackEntry!!)[TeldedorSignInViewModel::class.java]
            .signInWithGoogle("google-id-token", AuthMode.SIGNUP)
        home.await("ACCOMPLISHMENTS")
        assertTrue(repository.isAuthenticated())
    }

    @Test
    fun theBadgeShareOpensItsImageThroughTheFileProvider() {
        // The badge file is written into the app's external files directory. viewFile must then
        // open it through a content URI on the file provider authority, and reading that URI back
        // gives the written text.
        val badge = File(app.getExternalFilesDir(null), "Badge.jpg").apply { writeText("jpeg") }
        home.launch().scenario.onActivity {
            viewFile(badge, it)
            val uri = shadowOf(it).nextStartedActivity.data!!
            assertEquals("com.jalvetro.parks.free.provider", uri.authority)
            assertEquals("jpeg", app.contentResolver.openInputStream(uri)!!.reader().readText())
        }
    }
}
