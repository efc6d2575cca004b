/*
 * Holds the screen state for a park guide and the status of its offline map. Each load method
 * launches a coroutine in viewModelScope, waits for one use case, and then replaces a Compose
 * State value with a new state object, which makes observers recompose. Creating the view model
 * starts the login, subscription and bookmark loads; the other loads run only when the UI calls
 * them. filterPoisWithRegion and resetContentArea both build their state from regionsState, so
 * they have POIs to work with only after loadRegions has stored its result. The offline-map fields
 * are written by callers, and updateDownloadStatus combines them into one MapDownloadStatus, using
 * getGuideKey to match downloaded keys to the loaded guide.
 */
package com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import app.di.StylePackProgress
import app.di.TileRegionProgress
import app.guide.GetParkForGuideUseCase
import app.guide.GetImageForContentAreaUseCase
import app.guide.GetPoisForContentAreaUseCase
import app.guide.GetPoisForGuideUseCase
import app.guides.ui.DetailList
import app.guides.offline.MapDownloadStatus
import app.guides.ui.UserSubscriptionState
import app.torranor.TorraNorImageState
import app.torranor.TorraNorState
import app.torranor.GuideRegionState
import app.torranor.GuideSpecificPoisState
import app.poi.VisitedPoiState
import app.teldedor.usecase.IsUserLoggedInUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.LoadTeldedorProgress
import com.mapbox.common.Cancelable
import com.mapbox.maps.StylePack
import app.bookmarks.LoggedInState
import kotlinx.coroutines.launch
import app.parks.usecase.GetVisitedPlacesSetUseCase

/**
 * Each use case feeds exactly one method. getCurrentSubscriptionInfoUseCase returns a flow that
 * observeSubscription collects, while the others return a single value that is awaited once.
 */
class TorraNorViewModel(
    private val getParkForGuideUseCase: GetParkForGuideUseCase,
    private val getPoisForGuideUseCase: GetPoisForGuideUseCase,
    private val getImageForContentAreaUseCase: GetImageForContentAreaUseCase,
    private val getPoisForContentAreaUseCase: GetPoisForContentAreaUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getCurrentSubscriptionInfoUseCase: LoadTeldedorProgress,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase

) : ViewModel()  {

    /**
     * Keeps the default TorraNorState until loadParkGuide completes, and getGuideKey reads the
     * guide from it.
     */
    private val _parkGuideState = mutableStateOf(TorraNorState())
    val parkGuideState: State<TorraNorState> = _parkGuideState

    private val _contentAreaState = mutableStateOf(TorraNorImageState())
    val contentAreaState: State<TorraNorImageState> = _contentAreaState

    // The image of each content area loaded so far, by its name, so every card shows its own.
    val contentAreaImages = mutableStateMapOf<String, String>()

    private val _regionsState = mutableStateOf(GuideRegionState())
    val regionsState: State<GuideRegionState> = _regionsState

    private val _filteredPoisState = mutableStateOf(GuideRegionState())
    val filteredPoisState: State<GuideRegionState> = _filteredPoisState

    private val _guideContentState = mutableStateOf(DetailList())
    val guideContentState: State<DetailList> = _guideContentState

    private val _loggedInState = mutableStateOf(LoggedInState())
    val loggedInState: State<LoggedInState> = _loggedInState

    private val _subscriptionState = mutableStateOf(UserSubscriptionState())
    val subscriptionStateFlow: State<UserSubscriptionState> = _subscriptionState

    private val _poisForGuideState = mutableStateOf(GuideSpecificPoisState())
    val poisForGuideState: State<GuideSpecificPoisState> = _poisForGuideState

    /**
     * No method in this class reads or writes these Cancelable handles; they are public so callers
     * can hold the running map jobs.
     */
    var stylePackJob: Cancelable? = null
    var tileRegionJob: Cancelable? = null


    /**
     * isParkDownloaded and isDownloadInProgress read these two progress values, and
     * resetDownloadState clears them to null.
     */
    var stylePackDownloadState = mutableStateOf<StylePackProgress?>(null)
    var regionDownloadState = mutableStateOf<TileRegionProgress?>(null)
    var downloadStatus = mutableStateOf(MapDownloadStatus.UNKNOWN)
    var downloadFailed = mutableStateOf(false)
    /**
     * A null value means the list is not known yet: while either this list or downloadedFiles is
     * null, updateDownloadStatus reports UNKNOWN.
     */
    var downloadedKeys = mutableStateOf<List<String>?>(null)
    var downloadedFiles = mutableStateOf<List<StylePack>?>(null)
    var downloadComplete = mutableStateOf(false)
    // Set by the guide home's delete button; the delete dialog shows while it is true.
    var showMapDeletionDialog = mutableStateOf(false)

    private val _visitedPlacesState = mutableStateOf(VisitedPoiState())
    val visitedPlacesState: State<VisitedPoiState> = _visitedPlacesState

    private val _bookmarksState = mutableStateOf(BookmarkedPoisState())
    val bookmarksState: State<BookmarkedPoisState> = _bookmarksState


    /**
     * All three loads are launched here one after another, but nothing in this code makes them
     * finish in that order.
     */
    init {
        loadLoggedInState()
        observeSubscription()
        loadBookmarks()
    }

    private fun loadBookmarks(){
        viewModelScope.launch {
            val result = getAllBookmarksPOISUseCase.load()

            _bookmarksState.value = BookmarkedPoisState(result)
        }
    }

    /**
     * The collector runs until viewModelScope is cancelled when the view model is cleared, and
     * each further call adds another collector.
     */
    fun observeSubscription(){
        viewModelScope.launch {
            getCurrentSubscriptionInfoUseCase.load().collect {
                _subscriptionState.value = UserSubscriptionState(it)
            }
        }
    }



    /**
     * The state is replaced in a single step with isLoading false and an empty error, so observers
     * see only the final result.
     */
    fun loadParkGuide(folder: String, jsonName: String) {

        viewModelScope.launch {
            val result = getParkForGuideUseCase.getParkForGuide(folder, jsonName)

            _parkGuideState.value = TorraNorState(isLoading = false, parkGuide = result, error = "")
        }
    }

    fun loadPoisForGuide(folder: String, jsonName: String) {

        viewModelScope.launch {
            val result = getPoisForGuideUseCase.getPoisForGuide(folder, jsonName)

            _poisForGuideState.value = GuideSpecificPoisState(isLoading = false, pois = result, error = "")
        }
    }

    /**
     * If several areas load at once, contentAreaState ends with whichever finished last, while
     * contentAreaImages keeps a separate entry for each name.
     */
    fun loadContentArea(contentArea: String) {

        viewModelScope.launch {
            val result = getImageForContentAreaUseCase.getImageForContentArea(contentArea)

            _contentAreaState.value = TorraNorImageState(isLoading = false, image = result, error = "")
            contentAreaImages[contentArea] = result
        }
    }

    /**
     * A guide with id 7 and name "Falls" gives "7_Falls". Before any guide has loaded, both parts
     * are null and the key is "null_null".
     */
    fun getGuideKey(): String {
        val guide = parkGuideState.value.parkGuide
        return  "${guide?.id}_${guide?.name}"
    }


    /**
     * Runs synchronously on the regionsState value present at call time, so a call made before
     * loadRegions finishes filters stale or empty data.
     */
    fun filterPoisWithRegion() {
        // These writes change fields on the existing state object instead of assigning a new one,
        // so only the final assignment below notifies observers of the state value.
        _filteredPoisState.value.isLoading = true
        // keep only the POIs that have a region
        val list = regionsState.value.pois.filter { it.region != null }

        _filteredPoisState.value.isLoading = false
        _filteredPoisState.value = GuideRegionState(isLoading = false, pois = list, error = "")
    }


    /**
     * onLoaded runs in the same coroutine after regionsState is set, which makes it the point at
     * which callers can run filterPoisWithRegion or resetContentArea.
     */
    fun loadRegions(contentArea: String, onLoaded: () -> Unit = {}) {

        viewModelScope.launch {
            val result = getPoisForContentAreaUseCase.getPoisForContentArea(contentArea)
            _regionsState.value = GuideRegionState(isLoading = true, pois = result, error = "")
            _regionsState.value.isLoading = false
            onLoaded()
        }
    }



    fun loadVisitedPlaces() {
        viewModelScope.launch {
            val result = getVisitedPlacesSetUseCase.invoke()

            _visitedPlacesState.value = VisitedPoiState(isLoading = false, value = result, error = "")
        }
    }



    /**
     * The order of the checks decides the result. A failure outranks everything else, and unknown
     * lists come before any completion check. A finished download outranks one in progress, so
     * progress that is both complete and has required resources reads as finished.
     */
    fun updateDownloadStatus() {
        if (downloadFailed.value) {
            downloadStatus.value = MapDownloadStatus.DOWNLOAD_FAILED
        } else if (downloadedKeys.value == null || downloadedFiles.value == null) {
            downloadStatus.value = MapDownloadStatus.UNKNOWN
        } else if (isParkDownloaded() || isGuideDownloaded()) {
            downloadStatus.value = MapDownloadStatus.DOWNLOAD_FINISHED_SUCCESSFULLY
        } else if (isDownloadInProgress()) {
            downloadStatus.value = MapDownloadStatus.DOWNLOAD_IN_PROGRESS
        } else {
            downloadStatus.value = MapDownloadStatus.NOT_DOWNLOADED
        }
    }

    /**
     * Both the style pack and the tile region must report complete; a null progress value counts
     * as not complete.
     */
    fun isParkDownloaded(): Boolean {
        return   stylePackDownloadState.value?.isComplete == true &&
                regionDownloadState.value?.isComplete == true
    }

    /**
     * Either part having its required resources is enough to count as in progress.
     */
    fun isDownloadInProgress(): Boolean {
        return  stylePackDownloadState.value?.hasRequiredResources == true ||
                regionDownloadState.value?.hasRequiredResources == true
    }

    /**
     * The guide's key must be among the downloaded keys, and at least one style pack must exist.
     */
    fun isGuideDownloaded(): Boolean {
        val key = getGuideKey()

        return  downloadedKeys.value?.contains(key) == true &&
                downloadedFiles.value?.isNotEmpty() == true
    }




    fun loadLoggedInState() {
        viewModelScope.launch {
            val result = isUserLoggedInUseCase.isLoggedIn()
            _loggedInState.value = LoggedInState(result)
        }
    }

    /**
     * Because downloadedKeys becomes an empty list and not null, isGuideDownloaded returns false
     * until new keys arrive.
     */
    fun resetDownloadState() {
        downloadStatus.value = MapDownloadStatus.NOT_DOWNLOADED
        downloadFailed.value = false
        downloadedKeys.value = emptyList()
        stylePackDownloadState.value = null
        regionDownloadState.value = null
    }

    /**
     * Copies the POIs that regionsState holds when the coroutine runs into guideContentState, with
     * isLoading false and an empty error.
     */
    fun resetContentArea() {
        viewModelScope.launch {
            _guideContentState.value = DetailList(isLoading = false, pois = regionsState.value.pois, error = "")
        }
    }


}
