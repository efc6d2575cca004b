/*
 * Holds the Compose state behind a user's profile screen and fills it from injected use cases.
 * Building the view model runs loadInitialData, which starts three coroutines: one for the opt-out
 * flag, one for the nearby radius and one listening to the accomplishment count. Each count the
 * listener emits reloads badges, the progress circle, recent badges and campaign points in that
 * order, then collects the subscription flow. Because the listener uses collectLatest, a new count
 * cancels whichever step is still running. Deletes, opt-in and radius changes, sign-out and
 * account deletion write through their use cases from viewModelScope.
 */
package com.jalvetro.parks.free.ui.activities.Teldedor.Profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RadiusState
import app.auth.TeldedorRecentBadgeState
import app.auth.TeldedorAccomplishmentState
import app.auth.TeldedorBadgeState
import app.auth.TeldedorCampaignBadgeState
import app.auth.TeldedorCircleIndicatorState
import app.auth.TeldedorUser
import app.auth.TeldedorUserDetailState
import com.jalvetro.parks.free.R
import app.guides.ui.DeleteAccomplishmentState
import app.guides.ui.UserSubscriptionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.parks.usecase.GetNearbyRadiusUnitUseCase
import app.parks.usecase.GetNearbyRadiusUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.parks.usecase.SetNearbyRadiusUnitUseCase
import app.parks.usecase.SetNearbyRadiusUseCase
import app.parks.usecase.SetVisitedPlacesSetUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.GetProgressCircleDataUseCase
import app.teldedor.usecase.GetRecentBadgeUseCase
import app.teldedor.usecase.GetAccomplishmentCountListenerUseCase
import app.teldedor.usecase.DeleteAccomplishmentUseCase
import app.teldedor.usecase.LoadTeldedorProgress
import app.teldedor.usecase.GetCampaignPointsUseCase
import app.teldedor.usecase.GetBadgeSummaryUseCase
import app.teldedor.usecase.DeleteUserUseCase
import app.teldedor.usecase.SetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.SignOutUserUseCase
import app.teldedor.usecase.GetUserEarnedPointsUseCase
import user.GetCurrentUserUseCase

/**
 * Every data source arrives as a constructor use case; getCurrentSubscriptionInfoUseCase is typed
 * LoadTeldedorProgress and supplies the subscription flow.
 */
class TeldedorMainProfileViewModel(
    private val getAccomplishmentCountListenerUseCase: GetAccomplishmentCountListenerUseCase,
    private val getBadgeSummaryUseCase: GetBadgeSummaryUseCase,
    private val signOutUserUseCase: SignOutUserUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val getUserEarnedPointsUseCase: GetUserEarnedPointsUseCase,
    private val getProgressCircleDataUseCase: GetProgressCircleDataUseCase,
    private val getRecentBadgeUseCase: GetRecentBadgeUseCase,
    private val getCampaignPointsUseCase: GetCampaignPointsUseCase,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase,
    private val setIsOptedInForCampaignsUseCase: SetIsOptedInForCampaignsUseCase,
    private val getCurrentSubscriptionInfoUseCase: LoadTeldedorProgress,
    private val deleteAccomplishmentUseCase: DeleteAccomplishmentUseCase,
    private val getNearbyRadiusUseCase: GetNearbyRadiusUseCase,
    private val setNearbyRadiusUseCase: SetNearbyRadiusUseCase,
    private val getNearbyRadiusUnitUseCase: GetNearbyRadiusUnitUseCase,
    private val setNearbyRadiusUnitUseCase: SetNearbyRadiusUnitUseCase,
    private val setVisitedPlacesSetUseCase: SetVisitedPlacesSetUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : ViewModel() {

    /**
     * Each piece of screen state is a private MutableState behind a read-only State, so only this
     * class assigns it. The loaders replace the whole object, with isLoading false and an empty
     * error.
     */
    private val mutableAccomplishmentState =
        mutableStateOf(TeldedorAccomplishmentState())
    val accomplishmentState: State<TeldedorAccomplishmentState> = mutableAccomplishmentState
    private val mutableBadgeState =
        mutableStateOf<TeldedorBadgeState>(TeldedorBadgeState())
    val badgeState: State<TeldedorBadgeState> = mutableBadgeState
    private val mutableCircleIndicatorState =
        mutableStateOf<TeldedorCircleIndicatorState>(
            TeldedorCircleIndicatorState(),
        )
    val circleIndicatorState: State<TeldedorCircleIndicatorState> = mutableCircleIndicatorState

    private val mutableRecentBadgesState =
        mutableStateOf(TeldedorRecentBadgeState())
    val recentBadgesState: State<TeldedorRecentBadgeState> = mutableRecentBadgesState

    private val mutableCampaignBadgeState =
        mutableStateOf(TeldedorCampaignBadgeState())
    val campaignBadgeState: State<TeldedorCampaignBadgeState> = mutableCampaignBadgeState

    /**
     * Holds the inverse of the stored opt-in, set by refreshChallengesOptOut. It is exposed as
     * MutableState, so the screen can also write it directly.
     */
    private val mutableChallengesOptOut = mutableStateOf<Boolean>(false)
    val challengesOptOutState: MutableState<Boolean> = mutableChallengesOptOut

    private val mutableIsRefreshing = mutableStateOf<Boolean>(false)
    /**
     * isRefreshing and isSyncing change only through setRefreshing, setSyncing or direct writes to
     * these public MutableStates; no loader in this class touches them.
     */
    val isRefreshing: MutableState<Boolean> = mutableIsRefreshing

    private val mutableIsSyncing = mutableStateOf<Boolean>(false)
    val isSyncing: MutableState<Boolean> = mutableIsSyncing

    private val mutableSubscriptionState = mutableStateOf<UserSubscriptionState>(
        UserSubscriptionState(),
    )
    val subscriptionState: State<UserSubscriptionState> = mutableSubscriptionState

    /**
     * Starts as DeleteAccomplishmentState() and is then set from each result that
     * deleteAccomplishment's flow emits.
     */
    private val mutableDeleteAccomplishmentState =
        mutableStateOf<DeleteAccomplishmentState>(
            DeleteAccomplishmentState(),
        )
    val deleteAccomplishmentState: State<DeleteAccomplishmentState> =
        mutableDeleteAccomplishmentState

    /**
     * Keeps its default RadiusState() until the coroutine in loadRadius assigns the stored values.
     */
    private val mutableRadiusState = mutableStateOf<RadiusState>(RadiusState())
    val distanceSettings: State<RadiusState> = mutableRadiusState

    private val mutableHasError = mutableStateOf<Boolean>(false)
    val hasError: State<Boolean> = mutableHasError

    // The signed-in user as the profile page shows it; empty when nobody is signed in.
    private val mutableUserDetail = mutableStateOf(TeldedorUserDetailState(getCurrentUserUseCase() ?: TeldedorUser()))
    val userDetail: State<TeldedorUserDetailState> = mutableUserDetail

    // Whether the profile page shows its delete-offline-maps and delete-account dialogs.
    private val mutableShowDeleteMaps = mutableStateOf(false)
    val showDeleteMaps: State<Boolean> = mutableShowDeleteMaps

    private val mutableShowDeleteAccount = mutableStateOf(false)
    val showDeleteAccount: State<Boolean> = mutableShowDeleteAccount

    /**
     * Runs during construction, so every use case that loadInitialData reaches must be usable
     * before the screen exists.
     */
    init {
        loadInitialData()
    }

    /**
     * If any argument is null, the coroutine ends at once and the delete state is left as it was.
     * parkId is narrowed with Long.toInt, which keeps only the low 32 bits, so 4294967297 becomes
     * 1.
     */
    fun deleteAccomplishment(parkId: Long?, itemName: String?, yearOfVisit: String?) {
        viewModelScope.launch {
            if (itemName == null || yearOfVisit == null || parkId == null) {
                return@launch
            }
            // Reset to false before deleting, so a true left over from an earlier delete is not
            // reported for this one.
            mutableDeleteAccomplishmentState.value = DeleteAccomplishmentState(false)
            deleteAccomplishmentUseCase.delete(
                parkId.toInt(),
                itemName,
                yearOfVisit,
            ).collectLatest {
                // A successful delete starts a fresh accomplishment observation, which is a
                // coroutine of its own running alongside any earlier one, and only then publishes
                // the result.
                if (it) {
                    observeUserAccomplishments()
                }
                mutableDeleteAccomplishmentState.value = DeleteAccomplishmentState(it)
            }
        }
    }

    /**
     * Runs in the background and keeps no result; no state here changes when it finishes.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            deleteUserUseCase.delete()
        }
    }

    /**
     * The state is built by position, unlike the named arguments of the other loaders: not
     * loading, the loaded points, and no error.
     */
    private suspend fun loadCampaignBadge() {
        val result = getCampaignPointsUseCase.load()
        mutableCampaignBadgeState.value =
            TeldedorCampaignBadgeState(
                false,
                result, "",
            )
    }

    /**
     * Publishes the progress data first, then reads it back from the state to gather the item
     * names.
     */
    private suspend fun loadProgressCircle() {
        val result = getProgressCircleDataUseCase.execute()

        mutableCircleIndicatorState.value =
            TeldedorCircleIndicatorState(
                isLoading = false,
                value = result,
                error = "",
            )
        // Collects the names of all items across the progress entries
        val visitedNames = mutableListOf<String>()
        // Items without a name are skipped, and toSet collapses repeats, so items [A, null] and
        // [A, B] give the set {A, B}. If the value is null, an empty set is still passed on.
        mutableCircleIndicatorState.value.value?.let {
            it.forEach {
                if (it.itemsArray != null) {
                    it.itemsArray.forEach {
                        if (it.itemName != null) {
                            visitedNames.add(it.itemName)
                        }
                    }
                }
            }
        }

        setVisitedPlacesSetUseCase.invoke(visitedNames.toSet())
    }

    /**
     * collect returns only when the flow completes. While it runs, the accomplishment listener's
     * block stays open until the next count cancels it.
     */
    private suspend fun observeSubscription() {
        getCurrentSubscriptionInfoUseCase.load().collect {
            mutableSubscriptionState.value = UserSubscriptionState(
                it,
            )
        }
    }
    /**
     * Maps a badge name to its drawable by exact, case-sensitive match; any other name, such as
     * Badge_scout, gets badge_locked.
     */
    fun getBadgeDrawable(name: String) = when (name) {
        "badge_background" -> R.drawable.badge_background
        "badge_explorer" -> R.drawable.badge_explorer
        "badge_legend" -> R.drawable.badge_legend
        "badge_scout" -> R.drawable.badge_scout
        "badge_visited" -> R.drawable.badge_visited
        "badge_adventurer" -> R.drawable.badge_adventurer
        "badge_acadia_quest" -> R.drawable.badge_acadia_quest
        "badge_trailblazer" -> R.drawable.badge_trailblazer
        "badge_traveler" -> R.drawable.badge_traveler
        "badge_visited_10" -> R.drawable.badge_visited_10
        "badge_trekker" -> R.drawable.badge_trekker
        "badge_visited_1" -> R.drawable.badge_visited_1
        "badge_visited_2" -> R.drawable.badge_visited_2
        "badge_visited_3" -> R.drawable.badge_visited_3
        "badge_visited_4" -> R.drawable.badge_visited_4
        "badge_visited_5" -> R.drawable.badge_visited_5
        "badge_visited_6" -> R.drawable.badge_visited_6
        "badge_visited_7" -> R.drawable.badge_visited_7
        "badge_visited_8" -> R.drawable.badge_visited_8
        "badge_visited_9" -> R.drawable.badge_visited_9
        else -> R.drawable.badge_locked
    }

    /**
     * Called directly, outside any coroutine, so it must not suspend; refreshChallengesOptOut also
     * goes through it.
     */
    fun isOptedInForCampaigns(): Boolean {
        return getIsOptedInForCampaignsUseCase.isOptedIn()
    }

    /**
     * The opt-out shown is the inverse of the stored opt-in, so a user who is opted in gets false.
     */
    fun refreshChallengesOptOut() {
        viewModelScope.launch {
            mutableChallengesOptOut.value = !isOptedInForCampaigns()
        }
    }

    /**
     * Builds one RadiusState from the stored radius and unit, replacing whatever the state held
     * before.
     */
    fun loadRadius() {
        viewModelScope.launch {
            mutableRadiusState.value = RadiusState(
                isLoading = false,
                value = getNearbyRadiusUseCase.get(),
                unit = getNearbyRadiusUnitUseCase.get(),
                error = "",
            )
        }
    }

    private suspend fun loadRecentBadges() {
        val result = getRecentBadgeUseCase.execute()

        mutableRecentBadgesState.value = TeldedorRecentBadgeState(
            isLoading = false,
            value = result,
            error = "",
        )
    }

    /**
     * Each call launches another collection; loadInitialData and a successful deleteAccomplishment
     * both call it. initialState is the inverse of each emitted value, so an emitted true gives
     * false.
     */
    fun observeUserAccomplishments() {
        viewModelScope.launch {

            getAccomplishmentCountListenerUseCase.load().collectLatest {
                mutableAccomplishmentState.value =
                    TeldedorAccomplishmentState(initialState = it.not())
                // These steps run one after another, each awaiting the previous one.
                // observeSubscription comes last because it holds the block open while it
                // collects.
                loadBadge()
                loadProgressCircle()
                loadRecentBadges()
                loadCampaignBadge()
                observeSubscription()
            }
        }
    }

    private suspend fun loadBadge() {
        // The earned points read here are not used: the badge summary below adds them up again
        // itself.
        getUserEarnedPointsUseCase.load()
        val badgeSummary = getBadgeSummaryUseCase.load()
        mutableBadgeState.value =
            TeldedorBadgeState(
                isLoading = false,
                badge = badgeSummary,
                error = "",
            )
    }

    fun clearError() {
        mutableHasError.value = false
    }

    /**
     * It is public, so it can be run again; each run re-reads the opt-out and radius and also adds
     * another accomplishment observation.
     */
    fun loadInitialData() {
        refreshChallengesOptOut()
        observeUserAccomplishments()
        loadRadius()
    }

    /**
     * After saving, it marks the accomplishment state as initial, the same result an emitted false
     * would give. challengesOptOutState is left for refreshChallengesOptOut to re-read.
     */
    fun setOptInForCampaigns(value: Boolean) {
        viewModelScope.launch {
            setIsOptedInForCampaignsUseCase.setEnabled(value)
            mutableAccomplishmentState.value =
                TeldedorAccomplishmentState(initialState = true)
        }
    }

    /**
     * The radius is written into the current RadiusState at once and then saved in the background,
     * so the state carries it before the save ends. The state object itself is not replaced.
     */
    fun setNearbyRadius(value: Float) {
        mutableRadiusState.value.value = value
        viewModelScope.launch {
            setNearbyRadiusUseCase.set(value)
        }
    }

    fun setNearbyRadiusUnit(unit: String) {
        // Follows the same order as setNearbyRadius: the unit is set in memory first, then stored.
        mutableRadiusState.value.unit = unit
        viewModelScope.launch {
            setNearbyRadiusUnitUseCase.set(unit)
        }
    }

    fun setShowDeleteMaps(value: Boolean) {
        mutableShowDeleteMaps.value = value
    }

    fun setShowDeleteAccount(value: Boolean) {
        mutableShowDeleteAccount.value = value
    }

    // The names the profile's switch and slider handlers call.
    fun setChallengesOptOut(value: Boolean) = setOptInForCampaigns(!value)

    fun isKilometers() = app.pridavia.isKilometers(this)

    fun setRefreshing(value: Boolean) {
        mutableIsRefreshing.value = value
    }

    fun setSyncing(value: Boolean) {
        mutableIsSyncing.value = value
    }

    /**
     * Like deleteAccount, it runs in the background, and userDetail is not cleared here.
     */
    fun signOut() {
        viewModelScope.launch {
            signOutUserUseCase.signOut()
        }
    }
}
