/*
 * Builds the Compose sign-up screen, which collects an email and password and passes them to the
 * shared TeldedorSignInViewModel. The view model's signUpState decides what the screen does next:
 * on success it navigates to the profile route, and on failure it shows an error dialog. The
 * Google button starts sign-in through an activity result launcher, and the Facebook button logs
 * in through LoginManager. Both send their token and an AuthMode to the same view model, so their
 * results also reach signUpState. State flows one way: the view model's state drives
 * recomposition, and the screen uses up a success by resetting that state after it navigates.
 */
package teldedor.profile

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.parks.helpers.TrackingReportScreen
import app.campaign.compose.fromHex
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import app.auth.AuthMode

/**
 * Lays out one icon and its label side by side, centered, as the content of each social Surface.
 * Callers pass a painter that is already resolved, so this composable does no resource lookup of
 * its own.
 */
@Composable
fun SocialButton(title: String, image: Painter) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The height is applied before the padding in the modifier chain, so the 50.dp includes
        // the 5.dp padding on each side and leaves 40.dp for the drawn icon.
        Image(
            painter = image,
            contentDescription = "",
            modifier = Modifier
                .height(50.dp)
                .padding(5.dp)
        )
        Text(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.button
        )
    }

}

/**
 * Renders the Google and Facebook buttons. Both hand their token to the view model together with
 * the given source, so the same buttons can serve sign up or sign in depending on the AuthMode
 * passed in.
 */
@Composable
fun SocialMediaButtons(teldedorSignInViewModel: TeldedorSignInViewModel, source: AuthMode) {
    val context = LocalContext.current
    // The launcher has to be created during composition with rememberLauncherForActivityResult.
    // That is why it is built here and passed to launchGoogleSignIn rather than created inside the
    // click handler.
    val googleSignInLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            // Any result code other than RESULT_OK, such as the user backing out of the account
            // picker, ends here without logging and without calling the view model.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val completedTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    val account: GoogleSignInAccount = completedTask.result

                    val idToken: String? = account.idToken
                    // An account without an ID token is dropped with no view model call and no log
                    // entry.
                    if (idToken != null) {
                        teldedorSignInViewModel.signInWithGoogle(idToken, source)
                    }
                } catch (e: ApiException) {
                    // Logs the cause of the exception rather than the exception itself.
                    Log.e("AppLog", "Google sign in failed", e.cause)
                }
            }
        }


    // Google
    rememberCoroutineScope().apply {
        // The Surface is built inside apply on the remembered coroutine scope so that the click
        // handler can call launch on that scope. The sign-in intent is then started from a
        // coroutine.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .clickable {
                    launch {
                        launchGoogleSignIn(context, googleSignInLauncher)
                    }
                },
            shape = RoundedCornerShape(20.dp),
            color = Color.fromHex("#FA3E3E")
        ) {
            SocialButton("Google", painterResource(R.drawable.ic_google))
        }
    }

    // Facebook
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A new CallbackManager is created on every tap. The same instance goes to both
                // the login call and registerCallback, so that login's result is routed to the
                // callback below.
                val callbackManager = CallbackManager.Factory.create()

                val loginManager = LoginManager.getInstance()
                // Casting the Context to ActivityResultRegistryOwner requires the screen to be
                // hosted in an activity that implements it, as ComponentActivity does; otherwise
                // the cast throws ClassCastException.
                loginManager.logInWithReadPermissions(
                    context as ActivityResultRegistryOwner,
                    callbackManager,
                    listOf("email")
                )
                loginManager.registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            // Only the access token and the source are forwarded; the permissions
                            // granted or declined in loginResult are not checked here.
                            teldedorSignInViewModel.signInWithFacebook(
                                loginResult.accessToken,
                                source
                            )

                        }

                        // A cancelled Facebook login changes no state, so no dialog appears.
                        override fun onCancel() {
                        }

                        // Errors are only logged under the TAG imported from ContentValues. They
                        // never reach signUpState, so the error dialog does not open for them.
                        override fun onError(exception: FacebookException) {
                            val errorMessage = exception.localizedMessage as String
                            Log.e(TAG, errorMessage)
                        }
                    })
            }
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(20.dp),
        color = Color.fromHex("#4267B2")
    ) {
        SocialButton("Facebook", painterResource(R.drawable.ic_facebook))
    }
}

/**
 * Builds sign-in options, creates a Google client for the context and starts its sign-in intent
 * through the given launcher. The account arrives later in that launcher's callback in
 * SocialMediaButtons, not as a return value. The function is not composable, so it can be called
 * from a coroutine or a click handler.
 */
fun launchGoogleSignIn(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The launcher callback forwards account.idToken, which is only filled when requestIdToken is
    // set; without it the callback would skip sign-in every time.
    val gso = GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    val client = GoogleSignIn.getClient(context, gso)
    launcher.launch(client.signInIntent)
}

/**
 * Screen entry point that owns the email and password state, turns signUpState into navigation or
 * a dialog, and wires every submit path to the view model.
 */
@Composable
fun TeldedorSignUp(navController: NavController) {
    TrackingReportScreen("TeldedorSignUp")

    // hiltViewModel() returns the view model for the nearest ViewModelStoreOwner. The same
    // instance is passed down to SocialMediaButtons, so email and social sign up share one
    // signUpState.
    val signInViewModel: TeldedorSignInViewModel = hiltViewModel()

    // The email and password are held with remember, not rememberSaveable, so both fields are
    // emptied if the activity is recreated, for example on rotation.
    var email by remember {
        mutableStateOf("")
    }
    var password by remember {
        mutableStateOf("")
    }
    val scrollState = rememberScrollState()
    var dialogVisible by remember { mutableStateOf(false) }
    // Keeps a success that stays true across several recompositions from calling navigate more
    // than once.
    var navigatedToProfile by remember { mutableStateOf(false) }
    // Reading .value during composition subscribes this composable to the state. Each change in
    // the view model recomposes the screen and runs the when below again.
    val signUpOutcome = signInViewModel.signUpState.value
    // success is a nullable Boolean: true navigates, false opens the dialog, and null (no outcome
    // yet) leaves the screen as it is.
    when (signUpOutcome.success) {
        true -> {
            if (navigatedToProfile.not()) {
                navigatedToProfile = true
                navController.navigate("teldedor_main_profile")
                // The guard resets when the user comes back here, so the success is used up now.
                signInViewModel.resetSignUpState()
            }
        }

        false -> {
            // This is set during composition, so while success stays false every recomposition
            // sets it to true again. The dialog therefore depends on what resetSignUpState leaves
            // in success as well as on this flag.
            dialogVisible = true
        }

        else -> { }
    }

    // Shown when the sign up attempt failed; confirming resets the view model's state
    if (dialogVisible) {
        // onDismissRequest is empty, so tapping outside the dialog or pressing back does not close
        // it; only the OK button does.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(
                    onClick = {
                        dialogVisible = false
                        signInViewModel.resetSignUpState()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    Text(text = "OK")
                }
            },
            dismissButton = { },
            title = { Text(text = "Error") },
            text = { Text(text = signInViewModel.signUpState.value.message) },
            shape = RoundedCornerShape(10.dp)
        )
    }

    // verticalScroll comes before background and padding in the chain, so the background colour
    // and the 60.dp bottom padding belong to the scrolled content and move with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 60.dp)
    ) {
        Text(
            text = "Teldedor",
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(start = 20.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            shape = RoundedCornerShape(20.dp),
            color = Color.fromHex("#2A1C5B")
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Sign up",
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .padding(vertical = 15.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h5
                )
                // maxLines = 2 cuts off this text on narrow screens instead of wrapping it to a
                // third line.
                Text(
                    text = "Record all your park visits, earn special badges, and backup your Teldedor data.",
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(end = 20.dp),
                    color = Color.White,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1
                )

                // Pressing Done on either field submits the current values, the same call the
                // Create account button makes. That gives three paths into signUpWithEmail, and
                // none of them checks the input here, so empty strings reach the view model as
                // they are.
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp),
                    textStyle = TextStyle(color = Color.White),
                    label = { Text(text = "Email") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            signInViewModel.signUpWithEmail(
                                email = email,
                                password = password
                            )
                        }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(20.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray
                    )
                )

                // PasswordVisualTransformation only masks what is displayed; the password state
                // itself holds the plain text that is sent.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp),
                    textStyle = TextStyle(color = Color.White),
                    label = { Text(text = "Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            signInViewModel.signUpWithEmail(
                                email = email,
                                password = password
                            )
                        }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(20.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray
                    )
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The button reads email and password at the moment it is clicked, so it
                    // always submits what the fields currently show.
                    Button(
                        onClick = {
                            signInViewModel.signUpWithEmail(
                                email = email,
                                password = password
                            )
                        },
                        modifier = Modifier
                            .height(70.dp)
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .padding(horizontal = 30.dp),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.fromHex("#2A1C5B"))
                    ) {
                        Text(text = "Create account")
                    }
                }

                Text(
                    text = "By clicking on Sign Up, you agree to our Terms of the Service and Privacy Policy.",
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(end = 20.dp),
                    color = Color.White,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .alpha(0.7f),
                    color = Color.fromHex("#696969")
                )

                // The whole row is the tap target, not just the "Sign in" text. navigate pushes
                // the sign-in route onto the back stack on top of this screen.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navController.navigate("teldedor_sign_in") }
                ) {
                    Text(
                        text = "Already have an account?",
                        modifier = Modifier.padding(start = 15.dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = "Sign in",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .alpha(0.7f),
                    color = Color.fromHex("#696969")
                )

                // AuthMode.SIGNUP tells the view model that Google and Facebook results from this
                // screen are sign-ups rather than sign-ins.
                SocialMediaButtons(signInViewModel, AuthMode.SIGNUP)
            }
        }
    }
}
