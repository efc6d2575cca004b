/*
 * Keeps the Compose state for a guide POI detail screen and fills it from injected use cases in
 * coroutines on viewModelScope, which ends them when the view model is cleared. Each public State
 * is a read-only view of a private mutableStateOf, so only this class assigns it. Construction
 * starts loading visited places, bookmarks and campaign opt-in. The screen then calls onPoiChanged
 * to restart accomplishment collection and header-image loading, and loadPoi to resolve a region's
 * POI. createAccomplishment collects the creation flow, and on each synced emission it merges the
 * POI name into the stored visited set and publishes the result.
 */
package com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen

import state.AccomplishmentSyncResult
import state.AccomplishmentsState
import state.CampaignOptInState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.Region
import app.guide.GetHeaderImageForPOIUseCase
import app.guide.GetPoiForRegionUseCase
import app.guides.ui.HeaderImageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.poi.GuidePOIState
import app.poi.VisitedPoiState
import app.teldedor.usecase.CreateAccomplishmentUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.GetAccomplishmentsByIdUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.parks.usecase.SetVisitedPlacesSetUseCase

class GuidePOIDetailScreenViewModel(
    private val getPoiForRegionUseCase: GetPoiForRegionUseCase,
    private val getHeaderImageForPOIUseCase: GetHeaderImageForPOIUseCase,
    private val getAccomplishmentsByIdUseCase: GetAccomplishmentsByIdUseCase,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase,
    private val createAccomplishmentUseCase: CreateAccomplishmentUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val setVisitedPlacesSetUseCase: SetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase
    ) : ViewModel() {

    private val poiMutableState = mutableStateOf(GuidePOIState())
    /**
     * Shown as State so the screen can read it but not assign it. The same pattern is used for
     * every pair below.
     */
    val poiState: State<GuidePOIState> = poiMutableState

    private val accomplishmentsFabMutableState = mutableStateOf(AccomplishmentsState())
    val accomplishmentsFabState: State<AccomplishmentsState> = accomplishmentsFabMutableState

    private val poiAccomplishmentsMutableState = mutableStateOf(AccomplishmentsState())
    val poiAccomplishmentsState: State<AccomplishmentsState> = poiAccomplishmentsMutableState

    /**
     * Derived in loadAccomplishments from the first accomplishment each time the flow emits.
     */
    private val hasAccomplishmentsMutableState = mutableStateOf(false)
    val hasAccomplishmentsState: State<Boolean> = hasAccomplishmentsMutableState

    private val headerImageMutableState = mutableStateOf(HeaderImageState())
    val headerImageState: State<HeaderImageState> = headerImageMutableState

    private val campaignOptInMutableState = mutableStateOf(CampaignOptInState())
    val campaignOptInState: State<CampaignOptInState> = campaignOptInMutableState

    private val accomplishmentResultMutableState = mutableStateOf(AccomplishmentSyncResult())
    val accomplishmentResultState: State<AccomplishmentSyncResult> = accomplishmentResultMutableState

    /**
     * Holds the default VisitedPoiState until loadVisitedPlaces assigns a value with isLoading set
     * to false.
     */
    private val visitedPlacesMutableState = mutableStateOf(VisitedPoiState())
    val visitedPlacesState: State<VisitedPoiState> = visitedPlacesMutableState

    private val bookmarkedPoisMutableState = mutableStateOf(BookmarkedPoisState())
    val bookmarkedPoisState: State<BookmarkedPoisState> = bookmarkedPoisMutableState

    // The collector of the current POI's accomplishments; the previous one is cancelled on a change.
    private var accomplishmentsJob: Job? = null

    val showFabMutableState = mutableStateOf(true)

    val showBadgeDialogState = mutableStateOf(true)

    /**
     * The three loads launch separate coroutines, so none waits for another and they can finish in
     * any order.
     */
    init {
        loadVisitedPlaces()
        loadBookmarks()
        loadCampaignOptIn()
    }

    private fun loadVisitedPlaces() {
        viewModelScope.launch {
            val visitedPlaces = getVisitedPlacesSetUseCase()
            // isLoading becomes false whatever the use case returns, including a null set.
            visitedPlacesMutableState.value = VisitedPoiState(
                isLoading = false,
                value = visitedPlaces,
                ""
            )
        }
    }

    private fun loadBookmarks() {
        viewModelScope.launch {
            val bookmarks = getAllBookmarksPOISUseCase.load()
            bookmarkedPoisMutableState.value = BookmarkedPoisState(bookmarks)
        }
    }

    /**
     * A null POI, or one without images, gives an empty hint. For images [a(hint = "x"), b], the
     * hint is "x".
     */
    fun onPoiChanged(poi: POI?) {
        loadAccomplishments(poi)
        val hint = poi?.images?.firstOrNull()?.hint ?: ""
        loadHeaderImage(hint)
    }

    /**
     * Matches the exact name only. Any other string, such as "badge_visited_11" or "Badge_scout",
     * falls to badge_locked.
     */
    fun getBadgeDrawable(name: String): Int {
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
     * Earlier launches are not cancelled, so when calls overlap, the header image set last is the
     * one that stays.
     */
    fun loadHeaderImage(hint: String) {
        viewModelScope.launch {
            val headerImages = getHeaderImageForPOIUseCase.getHeaderImage(
                hint
            )
            headerImageMutableState.value = HeaderImageState(headerImages)
        }
    }

    fun loadAccomplishments(poi: POI?) {
        // Cancelling first stops a flow for a previous POI from overwriting the state of the
        // current one after a switch.
        accomplishmentsJob?.cancel()
        accomplishmentsJob = viewModelScope.launch {
            // A null POI is queried as id 0.
            val poiId = poi?.id ?: 0
            getAccomplishmentsByIdUseCase.load(poiId).collect { accomplishments ->
                poiAccomplishmentsMutableState.value = AccomplishmentsState(accomplishments)
                // Reads back the list that was just assigned, so the flag and the list come from
                // the same emission.
                val firstAccomplishment = poiAccomplishmentsMutableState.value.accomplishments.firstOrNull()
                // The flag follows the first accomplishment only. It is true only when
                // that item's list is non-empty, and an empty emission resets it to false.
                hasAccomplishmentsMutableState.value = !firstAccomplishment?.accomplishments.isNullOrEmpty()
            }
        }
    }

    /**
     * The use case may return null, and that null is stored with isLoading false.
     */
    fun loadPoi(region: Region) {
        viewModelScope.launch {
            val poi = getPoiForRegionUseCase.getPoiForRegion(region)
            poiMutableState.value = GuidePOIState(
                isLoading = false,
                poi = poi
            )
        }
    }

    /**
     * The list comes back empty before any load finishes. Items are added in the order their loads
     * complete, not the order of relatedPois. Lookups that return null are skipped. Each call
     * builds a new list and starts new loads.
     */
    fun getRelatedPoisFor(poi: POI?): List<POI> {
        // A snapshot list filled as each related POI loads, so the screen reading it shows them as
        // they arrive.
        val relatedPoisList = mutableStateListOf<POI>()

        poi?.relatedPois?.forEach { relatedPOI ->
            viewModelScope.launch {
                // getPoiForRegion takes the related item here just as loadPoi passes a Region, so
                // relatedPois holds values of that type.
                getPoiForRegionUseCase.getPoiForRegion(relatedPOI)?.let {
                    relatedPoisList.add(it)
                }
            }
        }

        return relatedPoisList
    }

    /**
     * Public, so it can be called again to refresh the opt-in flag after construction.
     */
    fun loadCampaignOptIn() {
        viewModelScope.launch {
            campaignOptInMutableState.value = CampaignOptInState(
                isOptedIn = getIsOptedInForCampaignsUseCase.isOptedIn()
            )
        }
    }

    /**
     * A null POI creates the accomplishment with id 0, an empty title and park id 0. The
     * collection runs until the flow completes or viewModelScope is cancelled.
     */
    fun createAccomplishment(
        poi: POI?,
        createdAt: Long,
        isVerified: Boolean
    ) {
        viewModelScope.launch {
            val poiId = poi?.id ?: 0
            val title = poi?.name ?: ""
            val parkId = poi?.parkID ?: 0
            createAccomplishmentUseCase.create(
                poiId = poiId,
                title = title,
                parkId = parkId,
                isVerified = isVerified,
                createdAt = createdAt
            ).collect { accomplishment ->
                // Once synced, the POI's name is added to the stored visited places
                if (accomplishment.isSynced) {
                    // A new set is rebuilt from storage on every synced emission, so writes made
                    // elsewhere since the last read are kept. Because it is a set, a name that is
                    // already stored is not added twice. For example, stored {"A", "B"} and POI
                    // "B" write back {"A", "B"}.
                    val mutableSet = mutableSetOf<String>()
                    getVisitedPlacesSetUseCase()?.let { mutableSet.addAll(it) }
                    // A null POI or name adds nothing, and the stored set is still written back.
                    poi?.name?.let { mutableSet.add(it) }
                    setVisitedPlacesSetUseCase(mutableSet)
                    // Only synced results reach accomplishmentResultState, so unsynced emissions never
                    // replace the last shown result.
                    accomplishmentResultMutableState.value = accomplishment
                }
            }
        }
    }
}
