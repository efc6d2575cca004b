/*
 * Drives the Teldedor auth screens. Each action launches a use case in viewModelScope, turns its
 * result into an AuthOutcome, and writes it to a Compose state that the screen observes. Sign-in,
 * sign-up and password reset each have their own state. Google and Facebook results go to the
 * sign-in or the sign-up state according to AuthMode. The login flag is computed once at
 * construction and is not updated by any later call here. The clear and reset methods put a fresh
 * AuthOutcome back, so a screen can tell a new result from one it has already handled.
 */
package com.jalvetro.parks.free.ui.activities.Teldedor

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthMode
import app.auth.AuthOutcome
import app.auth.TeldedorIsUserLoggedIn
import app.auth.TeldedorSignInState
import app.teldedor.usecase.SignInWithEmailUseCase
import app.teldedor.usecase.SignInWithFacebookUseCase
import app.teldedor.usecase.SignInWithGoogleUseCase
import app.teldedor.usecase.SignUpWithEmailUseCase
import app.teldedor.usecase.ResetPasswordUseCase
import com.facebook.AccessToken
import kotlinx.coroutines.launch
import user.GetCurrentUserUseCase

/**
 * Sign-in, sign-up and password reset for the Teldedor screens. Each flow holds the outcome of its
 * last attempt: success stays null until an attempt has finished.
 */
class TeldedorSignInViewModel(
    private val signInWithEmailUseCase: SignInWithEmailUseCase,
    private val signUpWithEmailUseCase: SignUpWithEmailUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val signInWithFacebookUseCase: SignInWithFacebookUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel() {
    /**
     * Each mutable state is exposed only through the read-only State below it, so only this class
     * writes it.
     */
    private val mutableLoginState = mutableStateOf(TeldedorIsUserLoggedIn())
    val loginState: State<TeldedorIsUserLoggedIn> = mutableLoginState

    /**
     * Written by email sign-in and by social sign-in started with AuthMode.SIGNIN.
     */
    private val mutableSignInState = mutableStateOf(AuthOutcome())
    val signInState: State<AuthOutcome> = mutableSignInState

    /**
     * Written by email sign-up and by social sign-in started with AuthMode.SIGNUP.
     */
    private val mutableSignUpState = mutableStateOf(AuthOutcome())
    val signUpState: State<AuthOutcome> = mutableSignUpState

    /**
     * Takes the reset use case's result directly, without passing it through outcome.
     */
    private val mutableResetPasswordState = mutableStateOf(AuthOutcome())
    val resetPasswordState: State<AuthOutcome> = mutableResetPasswordState

    /**
     * True exactly when getCurrentUserUseCase returns a non-null user while the view model is
     * built.
     */
    init {
        mutableLoginState.value = TeldedorIsUserLoggedIn(getCurrentUserUseCase() != null)
    }

    fun signInWithEmail(email: String, password: String) {
        viewModelScope.launch {
            mutableSignInState.value = outcome(signInWithEmailUseCase.signIn(email, password))
        }
    }

    fun signUpWithEmail(email: String, password: String) {
        viewModelScope.launch {
            mutableSignUpState.value = outcome(signUpWithEmailUseCase.signUp(email, password))
        }
    }

    // A social login answers on the state of the screen it was started from.
    fun signInWithGoogle(idToken: String, source: AuthMode) {
        viewModelScope.launch {
            setSocialOutcome(source, outcome(signInWithGoogleUseCase.signIn(idToken)))
        }
    }

    fun signInWithFacebook(accessToken: AccessToken, source: AuthMode) {
        viewModelScope.launch {
            setSocialOutcome(source, outcome(signInWithFacebookUseCase.signIn(accessToken)))
        }
    }

    fun sendPasswordReset(email: String) {
        viewModelScope.launch {
            mutableResetPasswordState.value = resetPasswordUseCase.reset(email)
        }
    }

    fun clearSignInState() {
        mutableSignInState.value = AuthOutcome()
    }

    fun clearResetPasswordState() {
        mutableResetPasswordState.value = AuthOutcome()
    }

    fun resetSignUpState() {
        mutableSignUpState.value = AuthOutcome()
    }

    /**
     * Exactly one of the two states receives the result; the other keeps its value.
     */
    private fun setSocialOutcome(source: AuthMode, result: AuthOutcome) {
        when (source) {
            AuthMode.SIGNIN -> mutableSignInState.value = result
            AuthMode.SIGNUP -> mutableSignUpState.value = result
        }
    }

    /**
     * Maps isSuccessful to success and error to message. For example, a failed attempt with error
     * text gives success false and that text as its message.
     */
    private fun outcome(state: TeldedorSignInState) =
        AuthOutcome(success = state.isSuccessful, message = state.error)
}
