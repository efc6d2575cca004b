/*
 * Holds the state for a parks screen: a nearby-parks list built from the device's last known
 * location, a campaign-hidden flag, an overlay-seen flag and a location-permission flag.
 * Construction starts all loading on the IO dispatcher. Each loader launches its own coroutine in
 * viewModelScope, so the loaders run concurrently and end when the view model is cleared. Results
 * reach the UI only through the Compose state fields.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guides.state.IsCampaignHidden
import app.guides.state.NearbyState
import app.repository.ParkRepository
import nearby.NearbyListParksUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import usecase.HasUserSeenOverlayUseCase
import app.teldedor.usecase.GetAllBookmarksUseCase
import app.teldedor.usecase.LoadTeldedorProgress
import app.teldedor.usecase.SetHasUserSeenOverlayUseCase
import com.jalvetro.parks.free.JalvetroApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParksViewModel(
    private val getAllBookmarksUseCase: GetAllBookmarksUseCase,
    private val getCurrentSubscriptionInfoUseCase: LoadTeldedorProgress,
    private val parkRepository: ParkRepository,
    private val jalvetroApplication: JalvetroApplication,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase,
    private val getNearbyListParksUseCase: NearbyListParksUseCase,
    private val getHasUserSeenOverlayUseCase: HasUserSeenOverlayUseCase,
    private val setHasUserSeenOverlayUseCase: SetHasUserSeenOverlayUseCase,
) : ViewModel() {
    /**
     * The radius is read from the repository once, when the view model is built.
     */
    private var nearbyRadiusState = mutableFloatStateOf(parkRepository.nearbyRadius)

    /**
     * The default IsCampaignHidden stays in place until observeOptInStatus writes its value.
     */
    private val campaignHiddenState: MutableState<IsCampaignHidden> = mutableStateOf(IsCampaignHidden())

    /**
     * The default NearbyState stays in place until a successful location lookup replaces it in
     * onLastLocationComplete.
     */
    private val locationState: MutableState<NearbyState> = mutableStateOf(NearbyState())

    /**
     * This starts as true, so the overlay counts as seen until the stored value is first
     * emitted.
     */
    private val overlaySeenState: MutableState<Boolean> = mutableStateOf(true)
    val overlaySeen: State<Boolean> = overlaySeenState

    /** Whether the fine location permission is granted. */
    var locationPermissionState: MutableState<Boolean> = mutableStateOf(false)
        private set

    /**
     * The order of calls below does not set an order of completion. Four of the methods only
     * launch a child coroutine and return. fetchLastLocation only registers a listener, so this
     * block finishes almost at once.
     */
    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadBookmarks()
                observeOptInStatus()
                loadSubscriptionInfo()
                fetchLastLocation()
                observeOverlaySeen()
            }
        }
    }

    private fun observeOptInStatus() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // isOptedIn is read once per view model and inverted. An opted-in user gets
                // isHidden = false.
                campaignHiddenState.value = IsCampaignHidden(isHidden = !getIsOptedInForCampaignsUseCase.isOptedIn())
            }
        }
    }

    private fun fetchLastLocation() {
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(jalvetroApplication)
        // Only the coarse permission is checked here, independently of locationPermissionState.
        // Without it no lookup happens and locationState keeps its default.
        if (ContextCompat.checkSelfPermission(
                jalvetroApplication, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnCompleteListener {
                onLastLocationComplete(fusedLocationClient, it)
            }
        }
    }

    private fun onLastLocationComplete(
        fusedLocationClient: FusedLocationProviderClient,
        locationTask: Task<Location>
    ) {
        // A failed or cancelled task has no result to read; locationState keeps its default.
        if (!locationTask.isSuccessful) return
        // A successful task can still carry a null result when no location is cached.
        if (locationTask.result != null) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The nearby list is computed from the same coordinates that are stored as
                    // userLat and userLong. isLoading is set to false only on this path.
                    locationState.value = NearbyState(
                        isLoading = false,
                        pois = getNearbyListParksUseCase.invoke(
                            locationTask.result.latitude,
                            locationTask.result.longitude
                        ),
                        userLat = locationTask.result.latitude,
                        userLong = locationTask.result.longitude
                    )
                }
            }

        } else {
            // No cached location: request a fresh one, result is ignored
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                CancellationTokenSource().token,
            ).addOnSuccessListener {  }.addOnFailureListener {  }
        }
    }

    private fun loadBookmarks() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collecting with an empty lambda runs the flow for its side effects and drops
                // every value.
                getAllBookmarksUseCase.load().collect { }
            }
        }
    }

    /**
     * This is public, and each call starts one more collector in addition to the one started from
     * init.
     */
    fun loadSubscriptionInfo() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getCurrentSubscriptionInfoUseCase.load().collect()
            }
        }
    }

    /**
     * Each call adds another collector. Several collectors would write the same values to
     * overlaySeenState.
     */
    fun observeOverlaySeen() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The collection runs until viewModelScope is cancelled, and every emission
                // overwrites the flag.
                getHasUserSeenOverlayUseCase.invoke().collect { overlaySeenState.value = it }
            }
        }
    }

    /**
     * This writes through the use case. The seen state changes only when observeOverlaySeen
     * receives the new value from its flow.
     */
    fun setOverlaySeen(seen: Boolean) {
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher, unlike the
        // loaders.
        viewModelScope.launch {
            setHasUserSeenOverlayUseCase.setSeen(seen)
        }
    }

    /**
     * The result is true only for PERMISSION_GRANTED and false for any other result. Callers must
     * call this again after a permission change, because nothing here observes the permission.
     */
    fun updateLocationPermission(context: Context) {
        locationPermissionState.value =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }
}
