package com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import app.guides.state.NearbyState
import app.poi.VisitedPoiState
import app.teldedor.usecase.IsMapOnboardHiddenUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.SetMapOnboardHiddenUseCase
import app.teldedor.usecase.GetAccomplishmentsForPoisUseCase
import com.jalvetro.parks.free.JalvetroApplication
import com.jalvetro.parks.free.domain.entities.NearByFilterEnum
import com.jalvetro.parks.free.domain.entities.POIWithDistance
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import usecases.GetImageForParkUseCase
import usecases.GetNearbyParksUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import states.LoadingState
import states.OnboardHiddenState

class NearbyListParksViewModel(
    private val getNearbyListParksUseCase: GetNearbyParksUseCase,
    private val getImageForParkUseCase: GetImageForParkUseCase,
    private val jalvetroApplication: JalvetroApplication,
    private val getAccomplishmentsForPoisUseCase: GetAccomplishmentsForPoisUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase,
    private val isMapOnboardHiddenUseCase: IsMapOnboardHiddenUseCase,
    private val setMapOnboardHiddenUseCase: SetMapOnboardHiddenUseCase) : ViewModel() {

    /**
     * POIs that are nearby
     */
    private val _nearbyParksState = mutableStateOf(NearbyState())
    /**
     * Read-only views of the mutable holders; only this class writes the states.
     */
    val nearbyParksState: State<NearbyState> = _nearbyParksState

    /**
     * Loading state
     */
    private val _loadingState = mutableStateOf(LoadingState())
    /**
     * Kept private and never written here, so the loading state stays at its default.
     */
    private val loadingState: State<LoadingState> = _loadingState

    private val _onboardHiddenState = mutableStateOf(OnboardHiddenState())
    private val onboardHiddenState: State<OnboardHiddenState> = _onboardHiddenState

    /**
     * POIs that have been visited
     */
    private val _visitedPoiState = mutableStateOf(VisitedPoiState())
    val visitedPoiState: State<VisitedPoiState> = _visitedPoiState

    /**
     * Bookmarked POIs
     */
    private val _bookmarksState = mutableStateOf(BookmarkedPoisState())
    val bookmarksState: State<BookmarkedPoisState> = _bookmarksState

    /**
     * Whether the map onboarding is hidden
     */
    private val _mapOnboardHiddenState = mutableStateOf(false)
    val mapOnboardHiddenState: State<Boolean> = _mapOnboardHiddenState

    /**
     * The four loads launch independently, so their states may fill in any order; observers must
     * handle each one still holding its default.
     */
    init {
        requestLastLocation()
        loadOnboardHidden()
        loadVisitedPlaces()
        loadBookmarks()
    }

    /**
     * Load POIs that have been bookmarked
     */
    private fun loadBookmarks() {
        viewModelScope.launch {
            _bookmarksState.value = BookmarkedPoisState(
                getAllBookmarksPOISUseCase.load()
            )
        }
    }

    /**
     * Load POIs that have been visited by the user
     */
    fun loadVisitedPlaces() {
        viewModelScope.launch {
            // The empty string fills the state's third field on every successful load.
            _visitedPoiState.value = VisitedPoiState(
                false,
                getVisitedPlacesSetUseCase.invoke(),
                ""
            )
        }
    }

    /**
     * Request the location of the current user. If we've permissions, we'll just request the last location.
     * This will not request high accuracy.
     */
    fun requestLastLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(jalvetroApplication)

        // Only coarse permission is checked; without it nothing is requested and the nearby state
        // keeps its defaults, with no error surfaced.
        if (ContextCompat.checkSelfPermission(
                jalvetroApplication,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ){
            fusedLocationClient.lastLocation
                .addOnCompleteListener { task ->
                    onLocationTaskComplete(
                        this,
                        fusedLocationClient,
                        task
                    )
                }
        }
    }

    /**
     * Stores whether the map onboarding is hidden, then reloads it
     */
    fun setMapOnboardHidden(hidden: Boolean) {
        // The reload runs after the store call in the same coroutine, so the exposed flag reflects
        // what was persisted rather than the requested value.
        viewModelScope.launch {
            setMapOnboardHiddenUseCase.setHidden(hidden)
            loadOnboardHidden()
        }
    }

    /**
     * Filters POIs based on user selection of tag
     */
    fun filterPoisByTag(filter: NearByFilterEnum?): List<POIWithDistance> {
        // A null filter returns every POI unfiltered; otherwise the enum name is lowercased to
        // match tags, so NearByFilterEnum.FOOD matches the tag "food" but not "Food". POIs with
        // null tags never match a filter.
        return if (filter != null) {
            nearbyParksState.value.pois.filter { poi ->
                poi.poi.tripPlanningTags?.contains(filter.name.lowercase()) == true
            }
        } else {
            nearbyParksState.value.pois
        }
    }

    /**
     * Loads whether the map onboarding is hidden
     */
    fun loadOnboardHidden() {
        viewModelScope.launch {
            _mapOnboardHiddenState.value = isMapOnboardHiddenUseCase.isHidden()
        }
    }

    /**
     * Loads POIs around the given coordinates
     */
    fun loadNearbyParks(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // The first argument false is the state's leading flag, and the queried coordinates
            // are stored with the results so observers know which point they describe.
            _nearbyParksState.value = NearbyState(
                false,
                getNearbyListParksUseCase.getNearbyParks(latitude, longitude),
                latitude,
                longitude
            )
        }
    }

    /**
     * Defines what actions to take when a location is given
     */
    private fun onLocationTaskComplete(
        vm: NearbyListParksViewModel,
        fusedLocationClient: FusedLocationProviderClient,
        task: Task<Location>) {

        // Task.result throws if the task failed or was cancelled, so it is read only after a successful
        // completion; a null result means no cached fix exists yet.
        if (!task.isSuccessful) return
        if (task.result != null) {
            // Launched on the view model's scope so the query is cancelled if the view model is
            // cleared before the listener fires.
            vm.viewModelScope.launch {
                vm._nearbyParksState.value = NearbyState(
                    false,
                    vm.getNearbyListParksUseCase.getNearbyParks(
                        task.result.latitude,
                        task.result.longitude
                    ),
                    task.result.latitude,
                    task.result.longitude
                )
            }
        } else {
            // With no cached fix, a one-off balanced-power request is made; its result is
            // discarded, so the nearby list stays empty until requestLastLocation or
            // loadNearbyParks runs again.
            fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                CancellationTokenSource().token
            )
                .addOnSuccessListener { _ -> }
                .addOnFailureListener { e ->
                    // Failure to get the location is ignored
                }
        }
    }

    companion object {
        /**
         * Not used in this class.
         */
        const val initialIndex = 0
    }
}
