/*
 * Builds the email sign-in screen in Jetpack Compose: a header, then a card with email and
 * password fields, a sign-in button, links to sign-up and password reset, and the social sign-in
 * buttons. Typed text and dialog flags live in remembered MutableState values, mostly read and
 * written through the small private getters and setters at the end of the file. User actions call
 * the Hilt-provided view model. Its signInState and resetPasswordState are checked on every
 * recomposition: a successful sign-in navigates to the profile route once and clears the state,
 * while failures raise one of two alert dialogs. Each dialog's confirm button lowers its flag and
 * clears the matching view-model state.
 */
package app.auth

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel
import teldedor.profile.SocialMediaButtons
import app.parks.helpers.TrackingReportScreen
import app.campaign.compose.fromHex

/**
 * Entry point for the sign-in destination; navController is used only to move to the profile and
 * sign-up routes.
 */
@Composable
fun TeldedorSignInScreen(navController: NavController) {
    TrackingReportScreen("TeldedorSignInScreen")
    // hiltViewModel scopes the view model to the current navigation back-stack entry, so the same
    // instance, and its sign-in and reset states, survives recomposition.
    val model = hiltViewModel<TeldedorSignInViewModel>()
    // Each remembered state lives as long as this screen stays in composition; plain remember does
    // not keep values across configuration changes.
    val email = rememberEmail()
    val password = rememberPassword()
    val scrollState = rememberScrollState()
    val showSignInError = rememberShowSignInError()
    val showResetError = rememberShowResetError()
    val showProfile = rememberShowProfile()
    val errorText = rememberErrorText()
    // Sign-in state is read straight from the state's current value during composition, so these
    // branches act on whatever value is present each time the screen recomposes.
    if (model.signInState.value.success != null) {
        if (model.signInState.value.success == true) {
            // showProfile guards the navigate call, because success stays true on every
            // recomposition until it is cleared; without the guard each recomposition would push
            // the profile route again.
            if (!getShowProfile(showProfile)) {
                setShowProfile(showProfile, true)
                navController.navigate("teldedor_main_profile")
                // The guard is lost when the user comes back here, so the success is used up now.
                model.clearSignInState()
            }
        } else {
            // A failed sign-in raises the error dialog that shows the view model's message; the
            // dialog text reads signInState's message, not errorText.
            setShowSignInError(showSignInError, true)
        }
    }
    // Both outcomes copy the message into errorText, but only a failure opens the reset dialog;
    // errorText is shown nowhere else on this screen.
    if (model.resetPasswordState.value.success != null) {
        if (model.resetPasswordState.value.success == true) {
            setErrorText(errorText, model.resetPasswordState.value.message)
        } else {
            setErrorText(errorText, model.resetPasswordState.value.message)
            // These writes run during composition. mutableStateOf compares values with structural
            // equality by default, so writing the same message or true again on later passes
            // triggers no further recomposition.
            setShowResetError(showResetError, true)
        }
    }
    // onDismissRequest does nothing, so tapping outside the dialog or pressing back leaves it
    // open; the confirm button is the shown way to close it.
    if (getShowSignInError(showSignInError)) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        setShowSignInError(showSignInError, false)
                        model.clearSignInState()
                    },
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    // The label receives the button's RowScope.
                    TeldedorSignInComposables.signInErrorCancelLabel(this)
                }
            },
            dismissButton = TeldedorSignInComposables.signInErrorDismissButton,
            title = TeldedorSignInComposables.signInErrorTitle,
            text = {
                Text(model.signInState.value.message)
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // Cancel here clears the reset-password state, so the next recomposition does not set the flag
    // again and reopen this dialog.
    if (getShowResetError(showResetError)) {
        // Unlike the sign-in dialog, this one shows the copy held in errorText rather than reading
        // the view-model state directly.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        setShowResetError(showResetError, false)
                        model.clearResetPasswordState()
                    },
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    TeldedorSignInComposables.resetErrorCancelLabel(this)
                }
            },
            dismissButton = TeldedorSignInComposables.resetErrorDismissButton,
            title = TeldedorSignInComposables.resetErrorTitle,
            text = {
                Text(getErrorText(errorText))
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // Modifiers chain from outer to inner. The 60dp bottom padding comes after verticalScroll, so
    // it adds space at the end of the scrolled content rather than shrinking the viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 60.dp)
    ) {
        // The title colour is the inverse of the column background, so the text contrasts in both
        // system themes.
        Text(
            text = "Teldedor",
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(start = 20.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5,
        )
        // The card uses the same hex colour as the sign-in button's background, so the button
        // stands apart from the card only through its white border.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            shape = RoundedCornerShape(20.dp),
            backgroundColor = Color.fromHex("#2A1C5B")
        ) {
            // Children stack top to bottom in source order: heading, description, two fields,
            // button, sign-up row, reset row, divider, social buttons.
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Sign in",
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .padding(vertical = 15.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h5,
                )
                // maxLines = 2 cuts the description off after two lines on narrow screens.
                Text(
                    text = "Record all your park visits, earn special badges, and backup your Teldedor data.",
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(end = 20.dp),
                    color = Color.White,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1,
                )
                // Pressing Done on the keyboard here signs in at once with both current field
                // values, even when the password field is still empty.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp),
                    textStyle = TextStyle(color = Color.White),
                    label = {
                        TeldedorSignInComposables.emailLabelContent()
                    },
                    value = getEmail(email),
                    maxLines = 1,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        model.signInWithEmail(getEmail(email), getPassword(password))
                    }),
                    shape = RoundedCornerShape(20.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray
                    ),
                    onValueChange = {
                        setText(email, it)
                    })
                // The password field writes through setText, which assigns to whatever state it
                // is given; here that is the password state, so the value never reaches the email
                // state.
                OutlinedTextField(
                    value = getPassword(password),
                    onValueChange = {
                        setText(password, it)
                    },
                    textStyle = TextStyle(color = Color.White),
                    label = {
                        TeldedorSignInComposables.passwordLabelContent()
                    },
                    maxLines = 1,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        model.signInWithEmail(getEmail(email), getPassword(password))
                    }),
                    shape = RoundedCornerShape(20.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp),
                    visualTransformation = PasswordVisualTransformation()
                )
                // The row centres the button horizontally, although the button's fillMaxWidth
                // already spans the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // height(70.dp) comes before the padding, so the button face is 70 − 2×10 =
                    // 50dp tall and the full width less 2×30 = 60dp.
                    Button(
                        modifier = Modifier
                            .height(70.dp)
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .padding(horizontal = 30.dp),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.fromHex("#2A1C5B")),
                        onClick = {
                            model.signInWithEmail(email.value, password.value)
                        }) {
                        TeldedorSignInComposables.signInButtonContent(this)
                    }
                }
                // The whole row is clickable, including the empty space after "Sign up", not just
                // the two texts.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // navigate pushes the sign-up route onto the back stack. Going back
                            // pops it and recomposes this screen with fresh remembered state.
                            navController.navigate("teldedor_sign_up")
                        }
                ) {
                    Text(
                        text = "Don't have an account?",
                        modifier = Modifier.padding(start = 15.dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                    Text(
                        text = "Sign up",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                ) {
                    Text(
                        text = "Forgot password?",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .clickable {},
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                    Text(
                        text = "Reset password.",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clickable {
                                // The reset request uses whatever is typed in the email field,
                                // including an empty string; the result comes back through
                                // resetPasswordState and is handled near the top of this
                                // screen.
                                model.sendPasswordReset(getEmail(email))
                            },
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                }
                // The alpha modifier fades the divider line to 70% opacity.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .alpha(0.7f),
                    color = Color.fromHex("#696969")
                )
                // The social sign-in buttons get the same view model, so their results reach this
                // screen through the same states as email sign-in.
                SocialMediaButtons(model, AuthMode.SIGNIN)
            }
        }
    }
}

/**
 * Starts empty each time the screen enters composition.
 */
@Composable
private fun rememberEmail() = remember { mutableStateOf("") }

/**
 * Shared reader behind getPassword and getEmail; which field is read depends only on the state the
 * caller passes.
 */
private fun getText(state: MutableState<String>): String = state.value

@Composable
private fun rememberPassword() = remember { mutableStateOf("") }

/**
 * The sign-in and reset dialogs use separate flags, so each opens and closes on its own.
 */
@Composable
private fun rememberShowSignInError() = remember { mutableStateOf(false) }

@Composable
private fun rememberShowResetError() = remember { mutableStateOf(false) }

/**
 * Reading .value inside composition subscribes the caller, so the dialog block recomposes when the
 * flag changes.
 */
private fun getShowResetError(state: MutableState<Boolean>): Boolean = state.value

/**
 * The dialog's confirm button calls this with false; the composition-time handling of
 * resetPasswordState calls it with true.
 */
private fun setShowResetError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getShowSignInError(state: MutableState<Boolean>): Boolean = state.value

private fun setShowSignInError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Starts false each time the screen enters composition, so the guard allows one navigation per
 * visit.
 */
@Composable
private fun rememberShowProfile() = remember { mutableStateOf(false) }

private fun getShowProfile(state: MutableState<Boolean>): Boolean = state.value

private fun setShowProfile(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Holds the reset-password message shown by the reset dialog; it starts empty until a reset result
 * arrives.
 */
@Composable
private fun rememberErrorText() = remember { mutableStateOf("") }

/**
 * The reset message is written from the view-model state; an unchanged message written again is
 * ignored by the state's equality check.
 */
private fun setErrorText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun getErrorText(state: MutableState<String>): String = state.value

/**
 * Both getPassword and getEmail defer to getText, so their names only mark which state the caller
 * passes.
 */
private fun getPassword(state: MutableState<String>): String = getText(state)

private fun getEmail(state: MutableState<String>): String = getText(state)

/**
 * onValueChange calls this on every keystroke. The fields display whatever the state holds, so
 * without this write typed text would not appear.
 */
private fun setText(state: MutableState<String>, value: String) {
    state.value = value
}
