/*
 * Backs a point-of-interest detail screen by loading the POI, its accomplishments, header image,
 * related regions, visited places, bookmarks, subscription and campaign opt-in into Compose state
 * that the UI reads. Each loader launches its own coroutine in viewModelScope and replaces one
 * state holder when its use case returns or emits. loadPoiDetail is the entry point for a POI:
 * once the POI is assigned, it starts the accomplishment and header-image loads from that POI.
 * Check-ins go through createAccomplishment, which merges the POI name into the stored visited set
 * before publishing the result. The remaining Boolean states are handed out as MutableState so the
 * screen can flip them directly, and refreshAll resets some of them.
 */
package com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.Region
import app.bookmarks.BookmarkedPoisState
import app.guides.ui.HeaderImageState
import app.guides.ui.UserSubscriptionState
import app.poi.GuidePOIState
import app.poi.VisitedPoiState
import app.teldedor.usecase.SetCampaignReminderUseCase
import app.teldedor.usecase.CreateAccomplishmentUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.GetAccomplishmentsByIdUseCase
import app.teldedor.usecase.LoadTeldedorProgress
import app.parks.usecase.SetVisitedPlacesSetUseCase
import poiusecases.GetPoiFromIdUseCase
import poiusecases.GetPoiFromParkRelatedRegionUseCase
import poiusecases.GetHeaderImageForPoiUseCase
import state.AccomplishmentSyncResult
import state.AccomplishmentsState
import state.CampaignOptInState
import poidetail.PoiDetailState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParkPOIDetailScreenViewModel(
    private val getPOIfromIDUseCase: GetPoiFromIdUseCase,
    private val getPOIFromParkRelatedRegion: GetPoiFromParkRelatedRegionUseCase,
    private val getCurrentSubscriptionInfoUseCase: LoadTeldedorProgress,
    private val getHeaderImageForPOIUseCase: GetHeaderImageForPoiUseCase,
    private val getAccomplishmentsByIdFirebaseUseCase: GetAccomplishmentsByIdUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase,
    private val createAccomplishmentUseCase: CreateAccomplishmentUseCase,
    private val setVisitedPlacesSetUseCase: SetVisitedPlacesSetUseCase,
    private val setCampaignReminderUseCase: SetCampaignReminderUseCase,
) : ViewModel() {

    /**
     * Replaced as a whole by loadPoiDetail; the public property is a read-only view, so only this
     * class assigns the POI.
     */
    private val _poiDetailState = mutableStateOf(PoiDetailState())
    val poiDetailState: androidx.compose.runtime.State<PoiDetailState> = _poiDetailState

    /**
     * Written by loadRegionPoi and read back by getRelatedPois, so it holds the most recent region
     * result.
     */
    private val _regionPoiState = mutableStateOf(GuidePOIState())
    private val regionPoiState: androidx.compose.runtime.State<GuidePOIState> = _regionPoiState

    private val _subscriptionState = mutableStateOf(UserSubscriptionState())
    private val subscriptionState: androidx.compose.runtime.State<UserSubscriptionState> = _subscriptionState

    private val _imageState = mutableStateOf(HeaderImageState())
    val imageState: androidx.compose.runtime.State<HeaderImageState> = _imageState

    private val _accomplishmentsListState = mutableStateOf(AccomplishmentsState())
    val accomplishmentsListState: androidx.compose.runtime.State<AccomplishmentsState> =
        _accomplishmentsListState

    /**
     * Kept in step with the accomplishments list on every emission in loadAccomplishments.
     */
    private val _hasAccomplishmentsState = mutableStateOf(false)
    val hasAccomplishmentsState: androidx.compose.runtime.State<Boolean> = _hasAccomplishmentsState

    private val _visitedPlacesState = mutableStateOf(VisitedPoiState())
    val visitedPlacesState: androidx.compose.runtime.State<VisitedPoiState> = _visitedPlacesState

    private val _bookmarksState = mutableStateOf(BookmarkedPoisState())
    val bookmarksState: androidx.compose.runtime.State<BookmarkedPoisState> = _bookmarksState

    private val _campaignOptInState = mutableStateOf(CampaignOptInState())
    val campaignOptInState: androidx.compose.runtime.State<CampaignOptInState> = _campaignOptInState

    private val _checkInResultState = mutableStateOf(AccomplishmentSyncResult())
    val checkInResultState: androidx.compose.runtime.State<AccomplishmentSyncResult> = _checkInResultState

    /**
     * These flags are returned as MutableState by the getters below, so the UI writes them; this
     * class only resets some of them in refreshAll.
     */
    private val isSharingState: MutableState<Boolean> = mutableStateOf(false)

    private val isBookmarkedState: MutableState<Boolean> = mutableStateOf(false)

    private val isDialogOpenState: MutableState<Boolean> = mutableStateOf(false)

    private val isLoadingAccomplishmentsState: MutableState<Boolean> = mutableStateOf(false)
    private val _isNotifyDialogState = mutableStateOf(false)
    private val isSnackbarState = mutableStateOf(true)

    private val _isRatingPromptState = mutableStateOf(false)

    private val _isPanelExpandedState = mutableStateOf(true)

    private val _isCampaignReminderState = mutableStateOf(false)

    /**
     * The four loads run as independent coroutines, so the order in which their states fill in is
     * not fixed.
     */
    init {
        observeSubscription()
        loadVisitedPlaces()
        loadBookmarks()
        loadCampaignOptIn()
    }

    private fun loadBookmarks() {
        viewModelScope.launch {
            _bookmarksState.value = BookmarkedPoisState(getAllBookmarksPOISUseCase.load())
        }
    }

    private fun observeSubscription() {
        viewModelScope.launch {
            // Collects for as long as viewModelScope lives, replacing the subscription state on
            // each emission.
            getCurrentSubscriptionInfoUseCase.load().collect { currentSubscription ->
                _subscriptionState.value =
                    UserSubscriptionState(currentSubscription)
            }
        }
    }

    private fun loadVisitedPlaces() {
        viewModelScope.launch {
            _visitedPlacesState.value =
                VisitedPoiState(false, getVisitedPlacesSetUseCase.invoke(), "")
        }
    }

    fun loadCampaignOptIn() {
        viewModelScope.launch {
            _campaignOptInState.value =
                CampaignOptInState(getIsOptedInForCampaignsUseCase.isOptedIn())
        }
    }

    /**
     * A null poi still reaches the use case, with id 0, an empty title and park id 0.
     */
    fun createAccomplishment(poi: POI?, createdAt: Long, isChecked: Boolean) {
        viewModelScope.launch {
            createAccomplishmentUseCase.create(
                poi?.id ?: 0,
                title = poi?.name ?: "",
                poi?.parkID ?: 0,
                isChecked,
                createdAt
            ).collect() { accomp ->
                // Only successful results add the POI to the stored visited places and are published.
                if (accomp.isSuccess) {
                    // Starts from the stored set and adds the POI name; being a set, a name
                    // already there is not duplicated, e.g. stored {A, B} plus B stays {A, B}.
                    var visitedPois = mutableSetOf<String>()
                    // A null stored set is skipped, so the result holds only this POI's name, or
                    // nothing when the name is null too.
                    getVisitedPlacesSetUseCase.invoke()?.let {
                        visitedPois.addAll(it)
                    }
                    poi?.name?.let {
                        visitedPois.add(it)
                    }

                    // Persists the merged set before publishing the result, so observers of
                    // checkInResultState see it only after the write call returns.
                    setVisitedPlacesSetUseCase.invoke(visitedPois)
                    // Failed results are dropped here, so checkInResultState keeps its previous
                    // value.
                    _checkInResultState.value = accomp
                }
            }
        }
    }


    fun getIsBookmarkedState(): MutableState<Boolean> {
        return isBookmarkedState
    }

    fun getIsDialogOpenState(): MutableState<Boolean> {
        return isDialogOpenState
    }

    // Unknown badge names fall back to the locked badge.
    fun getBadgeDrawable(name: String): Int {
        // Matching is exact and case-sensitive, so a name such as "Badge_scout" also gets the
        // locked badge.
        return when (name) {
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
    }

    /**
     * Each call launches a separate load; when calls overlap, the state ends with whichever load
     * finishes last.
     */
    fun loadHeaderImage(hint: String) {
        viewModelScope.launch {
            _imageState.value =
                HeaderImageState(getHeaderImageForPOIUseCase.load(hint))
        }
    }

    fun loadAccomplishments(poi: POI?) {
        viewModelScope.launch {
            // A null poi loads with id 0. Each emission replaces the whole list rather than
            // appending to it.
            getAccomplishmentsByIdFirebaseUseCase.load(poi?.id ?: 0).collect() {
                _accomplishmentsListState.value = AccomplishmentsState(it)
                // True only when the first entry has a non-empty accomplishments list. An empty
                // result list or a null list gives false. This reads the state assigned just
                // above, so the two values stay in step on every emission.
                _hasAccomplishmentsState.value =
                    !accomplishmentsListState.value.accomplishments.firstOrNull()?.accomplishments.isNullOrEmpty()
            }
        }
    }

    fun loadPoiDetail(poiId: Int) {
        viewModelScope.launch {
            // The POI is awaited inside this coroutine, so the two loads below read the newly
            // assigned POI rather than a previous one.
            _poiDetailState.value =
                PoiDetailState(false, getPOIfromIDUseCase.load(poiId))
            // Started as a separate coroutine; this method does not wait for it to finish.
            loadAccomplishments(poiDetailState.value.poi)
            // Uses the hint of the POI's first image; a missing POI, image list or first image
            // gives an empty hint instead.
            loadHeaderImage(poiDetailState.value.poi?.images?.firstOrNull()?.hint ?: "")
        }
    }

    fun getIsSharingState(): MutableState<Boolean> {
        return isSharingState
    }

    fun loadRegionPoi(region: Region) {
        viewModelScope.launch {
            _regionPoiState.value =
                GuidePOIState(false, getPOIFromParkRelatedRegion.load(region.id ?: 0))
        }
    }

    /**
     * Returns synchronously while the region loads run in launched coroutines.
     */
    fun getRelatedPois(poi: POI?): List<POI> {
        var pois: ArrayList<POI> = arrayListOf()
        // For each related region this starts a load and then reads regionPoiState at once, adding
        // whatever POI that state holds at that moment and skipping null; a POI with no related
        // regions gives an empty list.
        poi?.relatedPois?.forEach {
            loadRegionPoi(it)
            regionPoiState.value.poi?.let {
                pois.add(it)
            }
        }
        return pois
    }

    fun getIsSnackbarState(): MutableState<Boolean> {
        return isSnackbarState
    }

    fun getIsPanelExpandedState(): MutableState<Boolean> {
        return _isPanelExpandedState
    }

    fun getIsRatingPromptState(): MutableState<Boolean> {
        return _isRatingPromptState
    }

    fun getIsNotifyDialogState(): MutableState<Boolean> {
        return _isNotifyDialogState
    }

    fun getIsLoadingAccomplishmentsState(): MutableState<Boolean> {
        return isLoadingAccomplishmentsState
    }

    /**
     * Launched without tracking; no state here records whether the reminder was set.
     */
    fun scheduleCampaignReminder() {
        viewModelScope.launch {
            setCampaignReminderUseCase.enable()
        }
    }

    fun getIsCampaignReminderState(): MutableState<Boolean> {
        return _isCampaignReminderState
    }

    /**
     * The returned Job lets a caller join or cancel the reset. The flag writes run inside it, but
     * loadCampaignOptIn launches its own coroutine in viewModelScope, so the Job can finish before
     * the opt-in state is reloaded.
     */
    fun refreshAll(): Job {
        return viewModelScope.launch {
            // The panel flag goes back to true and the other three to false, matching their
            // initial values.
            _isPanelExpandedState.value = true
            _isNotifyDialogState.value = false
            isLoadingAccomplishmentsState.value = false
            _isRatingPromptState.value = false
            loadCampaignOptIn()
        }
    }
}
