/*
 * Keeps the Compose state for a campaign sign-up screen: an age gate, whether the user is
 * registered, login status and mail, the campaign opt-in flag, and several dialogs and sheets. The
 * init block starts the first loads. Each load writes a private mutable State that the UI reads
 * through a read-only property. register checks the form, runs the registration flow and passes
 * each response to handleRegistration. That method rewrites the registration result, re-reads
 * registration and user state, and loads ads. The open, close, show and hide methods only flip
 * Boolean flags.
 */
package com.jalvetro.parks.free.ui.activities.Guides.Campaign

import app.travel.TeldedorAdsLoader
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.ui.AgeVerificationState
import app.campaign.ui.CampaignFlagState
import app.campaign.ui.CampaignFirebaseRegistration
import app.campaign.ui.CampaignFirebaseRegistrationState
import app.campaign.ui.CampaignRegistrationState
import app.campaign.ui.CampaignWelcomeScreenState
import app.campaign.ui.PackJsonState
import campaign.toCampaignState
import app.guides.state.CampaignData
import app.guide.GetNationalParksUseCase
import app.guide.HideCampaignUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import purchase.LoggedInState
import app.teldedor.usecase.IsUserLoggedInUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import usecase.GetLoggedInUserMailUseCase
import app.teldedor.usecase.GetCampaignWelcomeStateUseCase
import app.teldedor.usecase.IsCampaignRegistrationDoneUseCase
import app.teldedor.usecase.IsAgeVerificationHiddenUseCase
import app.teldedor.usecase.RegisterCampaignUserUseCase
import app.teldedor.usecase.SetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.SubmitCampaign
import app.teldedor.usecase.SetCampaignScreenStateUseCase
import app.teldedor.usecase.SetAgeVerificationUseCase
import app.teldedor.usecase.SetCampaignWelcomeScreenStateUseCase

class CampaignViewModel(
    private val hideCampaignUseCase: HideCampaignUseCase,
    private val registerCampaignUserUseCase: RegisterCampaignUserUseCase,
    private val setAgeVerificationUseCase: SetAgeVerificationUseCase, // TODO seems unused for now
    private val getAgeVerificationUseCase: IsAgeVerificationHiddenUseCase,
    private val getCampaignRegistrationUseCase: IsCampaignRegistrationDoneUseCase,
    private val setCampaignScreenStateUseCase: SetCampaignScreenStateUseCase, // TODO seems unused for now
    private val getCampaignWelcomeScreenStateUseCase: GetCampaignWelcomeStateUseCase,
    private val setCampaignWelcomeScreenStateUseCase: SetCampaignWelcomeScreenStateUseCase, // TODO seems unused for now
    private val getNationalParksUseCase: GetNationalParksUseCase,
    private val addCampaignUserUseCase: SubmitCampaign,
    private val setIsOptedInForCampaignsUseCase: SetIsOptedInForCampaignsUseCase,
    private val adsLoader: TeldedorAdsLoader,
    private val getLoggedInUserMailUseCase: GetLoggedInUserMailUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase

) : ViewModel() {
    /**
     * Written only by checkAgeVerification and verifyAge, and each replaces the whole object, so
     * no field keeps a value from an earlier check.
     */
    private val _ageVerification = mutableStateOf(AgeVerificationState())
    val ageVerification: State<AgeVerificationState> = _ageVerification

    /**
     * These three flags change only through their show and hide methods below; register and
     * handleRegistration never touch them, so the caller has to toggle progress around a
     * registration.
     */
    private val _dialogVisible = mutableStateOf(false)
    val dialogVisible: State<Boolean> = _dialogVisible

    private val _sheetVisible = mutableStateOf(false)
    val sheetVisible: State<Boolean> = _sheetVisible

    private val _progressVisible = mutableStateOf(false)
    val progressVisible: State<Boolean> = _progressVisible

    /**
     * Written only by checkCampaignRegistration; handleRegistration calls that in every branch, so
     * this is re-read after each registration attempt.
     */
    private val _campaignRegistration = mutableStateOf(CampaignRegistrationState())
    val campaignRegistrationState: State<CampaignRegistrationState> = _campaignRegistration

    private val _welcomeScreen = mutableStateOf(CampaignWelcomeScreenState())

    private val _termsAccepted = mutableStateOf(false)
    val termsAccepted: State<Boolean> = _termsAccepted
    private val _packJson = mutableStateOf(PackJsonState())


    /**
     * Starts two separate coroutines and returns at once; loggedIn and email update later, in
     * whichever order the use cases answer.
     */
    fun refreshUserState(){
        checkIfUserLoggedIn()
        loadUserMail()
    }


    companion object {
        const val INITIAL_VALUE = 0

        // Users under this age are refused the campaign registration.
        const val AGE_LIMIT = 18
    }

    /**
     * Both loadUserMail and updateEmail overwrite this, so a refresh after the user has typed
     * replaces the typed text with the stored mail.
     */
    private val _email = mutableStateOf("")
    val email: State<String> = _email

    private val _loggedIn = mutableStateOf(LoggedInState(false))
    val loggedIn: State<LoggedInState> = _loggedIn

    private fun checkIfUserLoggedIn(){
        viewModelScope.launch {
            // The boolean from isLoggedIn() is what loggedIn reports.
            _loggedIn.value = LoggedInState(isLoggedIn = isUserLoggedInUseCase.isLoggedIn())
        }
    }

    /**
     * Written only by loadFeaturedGuide and not exposed by any property.
     */
    private val _campaignData = mutableStateOf(CampaignData())

    fun checkAgeVerification() {
        viewModelScope.launch {
            _ageVerification.value = AgeVerificationState(getAgeVerificationUseCase.isHidden())
        }
    }

    fun loadFeaturedGuide() {
        viewModelScope.launch {
            // Keeps the first park whose id equals 70; if the list has no such park, CampaignData
            // is built with null.
            _campaignData.value =
                CampaignData(
                    getNationalParksUseCase()
                        .filter { it.id == 70 }.firstOrNull()
                )
        }
    }

    /**
     * The expression body returns the launched Job, so a caller can join it to wait for the mail;
     * refreshUserState ignores it.
     */
    fun loadUserMail() = viewModelScope.launch {
        _email.value = getLoggedInUserMailUseCase.getMail()
    }

    fun checkCampaignRegistration() {
        viewModelScope.launch {
            _campaignRegistration.value =
                CampaignRegistrationState(getCampaignRegistrationUseCase.load())
        }
    }


    fun observeWelcomeScreen() {
        viewModelScope.launch {
            // This collect does not end on its own, so the coroutine lives until viewModelScope is
            // cancelled, and each emitted Boolean replaces the welcome screen state; a second call
            // starts a second collector.
            getCampaignWelcomeScreenStateUseCase.load().collect { shouldShow ->
                _welcomeScreen.value = CampaignWelcomeScreenState(shouldShow)
            }
        }
    }


    /**
     * Under the age limit, or without an age, the user is refused; otherwise the age check is
     * hidden and the registration shows.
     */
    fun verifyAge(age: Int?) {
        // For example, 18 passes because the test is >=, while 17 or null give isRefused = true.
        _ageVerification.value =
            if (age != null && age >= AGE_LIMIT) AgeVerificationState(isAgeHidden = true)
            else AgeVerificationState(isAgeHidden = false, isRefused = true)
    }

    private val _campaignFlag = mutableStateOf(CampaignFlagState())
    val campaignFlagState: State<CampaignFlagState> = _campaignFlag

    private fun checkCampaignFlag() {
        // Unlike the other checks this is not launched, so the opt-in flag is set before init
        // returns and runs on the calling thread.
        _campaignFlag.value = CampaignFlagState(getIsOptedInForCampaignsUseCase.isOptedIn())
    }

    // The campaign dialogs raised by the campaign guide's content areas and by the campaign ad.
    private val _aboutChallengeDialog = mutableStateOf(false)
    private val _discoverDialog = mutableStateOf(false)
    private val _sponsorDialog = mutableStateOf(false)
    private val _showHowToPlay = mutableStateOf(false)
    val showHowToPlay: State<Boolean> = _showHowToPlay

    /**
     * Only returns the observable flag; openAboutChallenge sets it to true and
     * closeAboutChallengeDialog sets it to false.
     */
    fun showAboutChallengeDialog(): State<Boolean> = _aboutChallengeDialog
    fun closeAboutChallengeDialog() {
        _aboutChallengeDialog.value = false
    }

    /**
     * Read-only view of the flag that openDiscover sets and closeDiscoverDialog clears.
     */
    fun showDiscoverDialog(): State<Boolean> = _discoverDialog
    fun closeDiscoverDialog() {
        _discoverDialog.value = false
    }

    /**
     * Read-only view of the flag that openDestinations sets and closeSponsorDialog clears.
     */
    fun showSponsorDialog(): State<Boolean> = _sponsorDialog
    fun closeSponsorDialog() {
        _sponsorDialog.value = false
    }

    fun dismissHowToPlay() {
        _showHowToPlay.value = false
    }

    // About the Challenge
    fun openAboutChallenge() {
        _aboutChallengeDialog.value = true
    }

    // How to play
    fun openHowToPlay() {
        _showHowToPlay.value = true
    }

    // Discover (binoculars)
    fun openDiscover() {
        _discoverDialog.value = true
    }

    // Destinations (sponsor)
    fun openDestinations() {
        _sponsorDialog.value = true
    }

    /**
     * A registered user gets how to play; the ad shows the registration to anyone else.
     */
    fun onAdClicked() {
        // A null isRegistered counts as not registered, and in that case this method changes no
        // state.
        if (_campaignRegistration.value.isRegistered == true) _showHowToPlay.value = true
    }

    private val _firebaseRegistration = mutableStateOf(CampaignFirebaseRegistrationState())
    val firebaseRegistration: State<CampaignFirebaseRegistrationState> = _firebaseRegistration

    /**
     * Kotlin runs initializers in declaration order, so this block has to stay below every state
     * field it writes; placed above _campaignFlag, for example, checkCampaignFlag would write to a
     * field not yet set. The launched loads do not wait for each other.
     */
    init {
        loadFeaturedGuide()
        checkAgeVerification()
        checkCampaignRegistration()
        observeWelcomeScreen()
        refreshUserState()
        checkCampaignFlag()
    }

    /**
     * The success branch and the branch with user details both end by returning flowOf(Unit), so
     * register's flatMapConcat emits one Unit. The branch without details returns an empty flow
     * and emits nothing.
     */
    suspend fun handleRegistration(response: CampaignFirebaseRegistration): Flow<Unit> {
        if (response.isSuccessful == true) {
            // hideCampaign only launches its write, so the registration check on the next line may
            // still read the old value.
            hideCampaign()
            checkCampaignRegistration()
            _firebaseRegistration.value = response.toCampaignState()
            refreshUserState()
           // collect suspends until the ad flow completes, so handleRegistration returns only
           // after that.
           adsLoader.load().collect()
        } else {
            // The registration failed, but user details came back, so the user is still submitted
            // to the campaign. Each emitted result sets the opt-in flag and becomes
            // isAddedToCampaign, while isSuccessful stays false.
            if (response.userDetailsCampaign != null) {
                // After the submit flow completes, control falls through to the final return
                // flowOf(Unit).
                addCampaignUserUseCase.submit(response.userDetailsCampaign).collect { isSuccessful ->
                    setIsOptedInForCampaignsUseCase.setEnabled(isSuccessful)
                    checkCampaignRegistration()
                    _firebaseRegistration.value = CampaignFirebaseRegistrationState(
                        isSuccessful = false,
                        isAddedToCampaign = isSuccessful,
                        error = response.error
                    )
                    refreshUserState()
                    adsLoader.load().collect()
                    flowOf(Unit)
                }
            } else {
                checkCampaignRegistration()
                _firebaseRegistration.value = CampaignFirebaseRegistrationState(
                    isSuccessful = false,
                    isAddedToCampaign = false,
                    error = response.error
                )
                refreshUserState()
                // No ads are loaded on this path, and the empty flow adds no item to register's
                // flatMapConcat.
                return flowOf()
            }
        }
        return flowOf(Unit)
    }


    fun showDialog(){
        _dialogVisible.value = true
    }

    fun dismissDialog(){
        _dialogVisible.value = false
    }

    fun hideProgress(){
        _progressVisible.value = false
    }

    fun showProgress(){
        _progressVisible.value = true
    }

    fun hideSheet(){
        _sheetVisible.value = false
    }

    fun showSheet(){
        _sheetVisible.value = true
    }

    fun rejectTerms(){
        _termsAccepted.value = false
    }
    fun acceptTerms(){
        _termsAccepted.value = true
    }

    fun clearRegistrationError(){
        // copy keeps isSuccessful and isAddedToCampaign and replaces only the error text.
        _firebaseRegistration.value = _firebaseRegistration.value.copy(error = "")
    }

    fun register(name: String, email: String, acceptedTerms: Boolean): Job = viewModelScope.launch {
        // The terms check runs first, so a blank name with unaccepted terms reports the terms
        // message, not the empty-fields one.
        if (!acceptedTerms) {
            _firebaseRegistration.value = CampaignFirebaseRegistrationState(
                isSuccessful = false,
                isAddedToCampaign = false,
                error = "You must agree with the terms and conditions to continue"
            )
            return@launch
        }
        // isBlank also rejects whitespace, so a name of "  " counts as missing.
        if (name.isBlank() || email.isBlank()) {
            _firebaseRegistration.value = CampaignFirebaseRegistrationState(
                isSuccessful = false,
                isAddedToCampaign = false,
                error = "All fields should be filled in"
            )
            return@launch
        }

        // flatMapConcat handles the responses one at a time, in order, each fully before the next;
        // collect() drains the result, so the returned Job completes only when registration and
        // any ad loading end.
        registerCampaignUserUseCase.register(name, email).flatMapConcat {
            handleRegistration(it)
        }.collect()
    }
    /**
     * The launch does not wait for the write. In handleRegistration, checkCampaignRegistration can
     * therefore run before the write has finished.
     */
    fun hideCampaign(){
        viewModelScope.launch {
            hideCampaignUseCase.hideCampaign()
        }
    }

    fun resetRegistration(){
        // Replaces the whole state with its constructor defaults, dropping the error and both
        // flags together.
        _firebaseRegistration.value = CampaignFirebaseRegistrationState()
    }

    fun updateEmail(text: String) {
        _email.value = text
    }
}
