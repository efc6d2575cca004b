/*
 * Hilt ViewModel behind a search screen and its map, holding Compose state for POI and guide
 * search results, full and minimal POI location data, subscription, visited places, bookmarks and
 * the map onboarding flag. The init block starts the loaders, and each loader runs in its own
 * viewModelScope coroutine and replaces one state holder when it finishes, so results can arrive
 * in any order and each holder shows its default until then. Plain fields and small accessor pairs
 * keep map details such as camera point, zoom, indicator listener, annotation views and the
 * last-seen visited and bookmark values. Because they live in the ViewModel, they outlive the
 * composables that read them.
 */
package com.jalvetro.parks.free.ui.activities.Search.SearchScreen

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import com.jalvetro.parks.free.domain.entities.POI
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import dagger.hilt.android.lifecycle.HiltViewModel
import app.guide.GetGuideForSearchNameUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import poiusecases.GetAllPOISLocationInfoUseCase
import poiusecases.GetAllPOISMinimalLocationInfoUseCase
import poiusecases.GetPOISforSearchedNameUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.search.AllPOISMapInfo
import app.search.AllPOISMinimalMapInfo
import app.search.LatestFoundPOI
import app.search.SearchGuidesScreenState
import app.search.SearchParksScreenState
import app.guides.ui.UserSubscriptionState
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.LoadTeldedorProgress as GetCurrentSubscriptionInfoUseCase
import app.teldedor.usecase.IsMapOnboardHiddenUseCase
import app.teldedor.usecase.SetMapOnboardHiddenUseCase
import app.poi.VisitedPoiState

@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    private val getPOISforSearchedNameUseCase: GetPOISforSearchedNameUseCase,
    private val getGuideForSearchNameUseCase: GetGuideForSearchNameUseCase,
    private val getAllPOISLocationInfoUseCase: GetAllPOISLocationInfoUseCase,
    private val getAllPOISMinimalLocationInfoUseCase: GetAllPOISMinimalLocationInfoUseCase,
    private val getCurrentSubscriptionInfoUseCase: GetCurrentSubscriptionInfoUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase,
    private val isMapOnboardHiddenUseCase: IsMapOnboardHiddenUseCase,
    private val setMapOnboardHiddenUseCase: SetMapOnboardHiddenUseCase
) : ViewModel() {
    val searchCache = mutableMapOf<String, List<Any>>()

    /**
     * Each state pairs a private MutableState, written only inside this class, with a read-only
     * State for the UI, so a write here recomposes any reader.
     */
    private val _poiSearchState = mutableStateOf(SearchParksScreenState())
    val poiSearchStateView: State<SearchParksScreenState> = _poiSearchState

    private val _guideSearchState = mutableStateOf(SearchGuidesScreenState())
    val guideSearchStateView: State<SearchGuidesScreenState> = _guideSearchState

    private val _allPoisLocationState = mutableStateOf(AllPOISMapInfo())
    val allPoisLocationState: State<AllPOISMapInfo> = _allPoisLocationState

    private val _allPoisMinimalState = mutableStateOf(AllPOISMinimalMapInfo())
    val allPoisMinimalState: State<AllPOISMinimalMapInfo> = _allPoisMinimalState

    private val _pendingState = mutableStateOf(LatestFoundPOI())
    val pendingState: State<LatestFoundPOI> = _pendingState

    private val _subscriptionState = mutableStateOf(UserSubscriptionState())
    val subscriptionState: State<UserSubscriptionState> = _subscriptionState

    private val _visitedPlacesState = mutableStateOf(VisitedPoiState())
    val visitedPlacesState: State<VisitedPoiState> = _visitedPlacesState

    private val _bookmarksState = mutableStateOf(BookmarkedPoisState())
    val bookmarksState: State<BookmarkedPoisState> = _bookmarksState

    private val _isOnboardHiddenState = mutableStateOf(false)
    val isOnboardHiddenState: State<Boolean> = _isOnboardHiddenState

    /**
     * Reading either lateinit field before it is assigned throws, so the map reads them only
     * through currentVisited and currentBookmarks, which check isInitialized and return null
     * instead.
     */
    lateinit var previousVisitedPOIState: Set<String>
    lateinit var previousBookmarksValueState: List<POI>
    // Initialised with the MapView companion object, not with a MapView instance
    var mapViewState = mutableStateOf(MapView) as MutableState<MapView>
    var mapperVisibilityState = mutableStateOf(true)
    /**
     * Null until a zoom has been saved; holders of this ViewModel set it, as with
     * lastLocation and positionListener.
     */
    var currentZoom: Double? = null
    var lastLocation: Point? = null
    var positionListener: OnIndicatorPositionChangedListener? = null

    /** True until the search map has been built once; later visits restore the saved camera. */
    private val updateLocation = mutableStateOf(true)
    /**
     * Starts false, and only setLocationPromptShown changes it.
     */
    private val locationPromptShownState = mutableStateOf(false)
    /**
     * Keyed by Point, so two annotations at equal coordinates share one entry and the later put
     * replaces the earlier view.
     */
    private val annotationViewsMap = mutableMapOf<Point, View>()

    // The search map reads and writes the holders above through these accessors.
    fun loadVisitedPois() = loadVisitedPlacesSet()
    fun loadBookmarkedPois() = loadBookmarks()
    fun visitedState(): State<VisitedPoiState> = visitedPlacesState
    fun bookmarksState(): State<BookmarkedPoisState> = bookmarksState
    fun poisState(): State<AllPOISMinimalMapInfo> = allPoisMinimalState
    fun updateLocationState(): MutableState<Boolean> = updateLocation
    fun mapViewState(): MutableState<MapView> = mapViewState
    /**
     * Null until setCurrentVisited has run once, letting a caller tell a first load apart from a
     * change against the previously seen set.
     */
    fun currentVisited(): Set<String>? = if (::previousVisitedPOIState.isInitialized) previousVisitedPOIState else null
    fun setCurrentVisited(visited: Set<String>) { previousVisitedPOIState = visited }
    fun currentBookmarks(): List<POI>? = if (::previousBookmarksValueState.isInitialized) previousBookmarksValueState else null
    fun setCurrentBookmarks(bookmarks: List<POI>) { previousBookmarksValueState = bookmarks }
    fun locationPromptShown(): State<Boolean> = locationPromptShownState
    fun setLocationPromptShown(shown: Boolean) { locationPromptShownState.value = shown }
    /**
     * Returns the live map itself, not a copy, so a caller's put or remove changes what every
     * later call sees.
     */
    fun annotationViews(): MutableMap<Point, View> = annotationViewsMap
    /**
     * Falls back to a fixed point while no location has been saved. Point.fromLngLat takes
     * longitude first, then latitude.
     */
    fun selectedLocation(): Point = lastLocation ?: Point.fromLngLat(-110.708625, 45.029462)
    fun selectedZoom(): Double? = currentZoom
    fun setSelectedLocation(point: Point) { lastLocation = point }
    fun setSelectedZoom(zoom: Double) { currentZoom = zoom }
    fun indicatorListener(): OnIndicatorPositionChangedListener? = positionListener
    fun setIndicatorListener(listener: OnIndicatorPositionChangedListener) { positionListener = listener }

    /**
     * Each loader launches its own coroutine and returns at once, so this order sets only when
     * each load starts, not when its state is written.
     */
    init {
        loadOnboardHiddenState()
        loadSubscriptionState()
        loadAllPOILocationInfo()
        loadAllPOIMinimalLocationInfo()

        loadBookmarks()
        loadVisitedPlacesSet()
    }

    private fun loadSubscriptionState() {
        viewModelScope.launch {
            // collect keeps running for the life of viewModelScope and replaces the subscription
            // state on every emission, stopping only when the ViewModel is cleared.
            getCurrentSubscriptionInfoUseCase().collect { userSubscription ->
                _subscriptionState.value = UserSubscriptionState(activeSubscription = userSubscription)
            }
        }
    }

    fun loadBookmarks() {
        viewModelScope.launch {
            // Each call launches a new coroutine with nothing cancelling earlier ones, so with two
            // calls in flight the one that finishes last decides the state.
            _bookmarksState.value = BookmarkedPoisState(allPOIS = getAllBookmarksPOISUseCase.load())
        }
    }

    fun loadVisitedPlacesSet() {
        viewModelScope.launch {
            val currentSet = getVisitedPlacesSetUseCase()
            _visitedPlacesState.value = VisitedPoiState(false, currentSet, "")
        }
    }

    fun searchPOIs(name: String) {
        // Names of zero or one character are ignored and earlier results stay on screen. For
        // example "a" does nothing, while "ab" searches. Searches are not cancelled, so a slow
        // earlier query can overwrite a newer one.
        if (name.length > 1) {
            viewModelScope.launch {
                val poiList = getPOISforSearchedNameUseCase(name)
                _poiSearchState.value = SearchParksScreenState(false, poiList, "")
            }
        }
    }

    fun searchGuides(name: String) {
        // Uses the same length rule as searchPOIs, and overlapping searches can likewise finish
        // out of order.
        if (name.length > 1) {
            viewModelScope.launch {
                val guideList = getGuideForSearchNameUseCase(name)
                _guideSearchState.value = SearchGuidesScreenState(false, guideList, "")
            }
        }
    }

    fun loadOnboardHiddenState() {
        viewModelScope.launch {
            _isOnboardHiddenState.value = isMapOnboardHiddenUseCase.isHidden()
        }
    }

    /**
     * Rather than copying hide into the state, this stores the value and then re-reads it in a new
     * coroutine started after setHidden returns, so the state shows what isHidden reports.
     */
    fun setMapOnboardHidden(hide: Boolean) {
        viewModelScope.launch {
            setMapOnboardHiddenUseCase.setHidden(hide)
            loadOnboardHiddenState()
        }
    }

    /**
     * Replaces the whole AllPOISMapInfo on each call, so any earlier poiData is dropped.
     */
    fun loadAllPOILocationInfo(){
        viewModelScope.launch {
            val pois = getAllPOISLocationInfoUseCase()
            _allPoisLocationState.value = AllPOISMapInfo(poiData = pois)
        }

    }
    /**
     * Fills the separate minimal holder that poisState exposes to the map, independently of the
     * full location load above.
     */
    fun loadAllPOIMinimalLocationInfo(){
        viewModelScope.launch {
            val pois = getAllPOISMinimalLocationInfoUseCase()
            _allPoisMinimalState.value = AllPOISMinimalMapInfo(poiData = pois)
        }

    }
}
