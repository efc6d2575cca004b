/*
 * Drives a floating check-in button for a park point of interest, holding Compose state that the
 * UI reads and filling it from injected use cases in viewModelScope coroutines. Creating the view
 * model starts loads of login status, reminder visibility and click count, and a confirmed login
 * then triggers the campaign opt-in load. Loading accomplishments for a POI keeps the first
 * accomplishment group, which later decides whether a nearby user may check in again. A check-in
 * first requires POI coordinates, a logged-in user and fine location permission. It then fetches
 * the current location, measures its distance to the POI and writes a CheckInStatus plus a show
 * flag into state owned by the caller.
 */
package com.jalvetro.parks.free.ui.activities.Parks.FabButton

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui.social.CheckInStatus
import com.jalvetro.parks.free.domain.entities.POI
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.launch
import state.AccomplishmentSyncResult
import state.AccomplishmentsState
import state.BooleanState
import state.CampaignOptInState
import app.auth.TeldedorSource
import app.auth.toSourceString
import app.teldedor.usecase.IsUserLoggedInUseCase
import app.teldedor.usecase.SetCampaignReminderUseCase
import app.teldedor.usecase.CreateAccomplishmentUseCase
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.GetAccomplishmentsByIdUseCase
import app.teldedor.usecase.NumberOfClicksUseCase
import app.teldedor.usecase.IsCampaignReminderHiddenUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.parks.usecase.SetVisitedPlacesSetUseCase
import java.util.Date
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Each private MutableState is exposed through a read-only State view so only this class writes
 * it; showCheckInScreenState is the exception, being public and writable.
 */
class FabViewModel constructor(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getAccomplishmentsByIdFirebaseUseCase: GetAccomplishmentsByIdUseCase,
    private val createAccomplishmentUseCase: CreateAccomplishmentUseCase,
    private val getIsOptedInForCampaignsUseCase: GetIsOptedInForCampaignsUseCase,
    private val numberOfClicksUseCase: NumberOfClicksUseCase,
    private val setVisitedPlacesSetUseCase: SetVisitedPlacesSetUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getCampaignReminderHiddenUseCase: IsCampaignReminderHiddenUseCase,
    private val setCampaignReminderUseCase: SetCampaignReminderUseCase
) : ViewModel() {

    private val _isUserLoggedInState = mutableStateOf(BooleanState())
    val isUserLoggedInState: State<BooleanState> = _isUserLoggedInState

    private val _hasAccomplishmentsState = mutableStateOf(false)
    val hasAccomplishmentsState: State<Boolean> = _hasAccomplishmentsState

    private val _campaignReminderHiddenState = mutableStateOf(true)
    val campaignReminderHiddenState: State<Boolean> = _campaignReminderHiddenState

    private val _checkInResultState = mutableStateOf(AccomplishmentSyncResult())
    val checkInResultState: State<AccomplishmentSyncResult> = _checkInResultState

    private val _accomplishmentsState = mutableStateOf(AccomplishmentsState())
    val accomplishmentsState: State<AccomplishmentsState> = _accomplishmentsState

    private val _campaignOptInState = mutableStateOf(CampaignOptInState())
    val campaignOptInState: State<CampaignOptInState> = _campaignOptInState

    private val _numberOfClicksState = mutableStateOf(0)
    val numberOfClicksState: State<Int> = _numberOfClicksState

    val showCheckInScreenState = mutableStateOf(false)

    /**
     * The three loads start as separate coroutines, so their results may arrive in any order and
     * the states hold their defaults until then.
     */
    init {
        loadLoggedInStatus()
        loadCampaignReminderHidden()
        loadNumberOfClicks()
    }

    fun loadNumberOfClicks() {
        viewModelScope.launch {
            _numberOfClicksState.value = numberOfClicksUseCase.execute()
        }
    }

    fun loadAccomplishmentsForPoi(poi: POI?) {
        viewModelScope.launch {
            // A null POI loads accomplishments for id 0.
            val id = poi?.id ?: 0
            // collect keeps running for as long as the flow emits, replacing both states on each
            // emission; calling this again starts another collector alongside the earlier one.
            getAccomplishmentsByIdFirebaseUseCase.load(id).collect { result ->
                _accomplishmentsState.value = AccomplishmentsState(result)
                // Only the first group is examined: the flag is true when its list has at least
                // one entry, and false when there are no groups or the first group's list is null
                // or empty.
                _hasAccomplishmentsState.value = !_accomplishmentsState.value.accomplishments.firstOrNull()?.accomplishments.isNullOrEmpty()
            }
        }
    }

    /**
     * A missing or empty list counts as expired; otherwise the newest createdOn timestamp must lie
     * more than 24 hours in the past.
     */
    fun isLastAccomplishmentExpired() : Boolean{
        val accomplishments = _accomplishmentsState.value.accomplishments.firstOrNull()?.accomplishments
        if (accomplishments.isNullOrEmpty()) return true
        // createdOn is force-unwrapped, so a record without a timestamp throws here.
        val latestCreatedOn = accomplishments.maxOf { it.createdOn!! }
        // 24 * 60 * 60 * 1000 is 86,400,000 milliseconds; a newest record made 90,000,000 ms ago
        // counts as expired, one made 3,600,000 ms ago does not.
        return Date().time - latestCreatedOn > 24 * 60 * 60 * 1000
    }

    fun loadCampaignReminderHidden() {
        viewModelScope.launch {
            _campaignReminderHiddenState.value = getCampaignReminderHiddenUseCase.isHidden()
        }
    }

    fun loadCampaignOptIn() {
        viewModelScope.launch {
            // The opt-in state is built from the campaign opt-in use case result.
            _campaignOptInState.value = CampaignOptInState(getIsOptedInForCampaignsUseCase.isOptedIn())
        }
    }

    private fun loadLoggedInStatus() {
        viewModelScope.launch {
            _isUserLoggedInState.value = BooleanState(isUserLoggedInUseCase.isLoggedIn())
            // The opt-in load runs only after login is confirmed, so for a logged-out user
            // campaignOptInState keeps its default.
            if (_isUserLoggedInState.value.value == true) {
                loadCampaignOptIn()
            }
        }
    }


    // Spherical law of cosines; the distance is in statute miles.
    fun isNearPoi(poiLat: Double, poiLon: Double, userLocation: Location): Boolean {
        val theta = poiLon - userLocation.longitude
        var dist = sin(deg2rad(poiLat)) * sin(deg2rad(userLocation.latitude)) +
                cos(deg2rad(poiLat)) * cos(deg2rad(userLocation.latitude)) * cos(deg2rad(theta))
        // acos turns the cosine sum into the central angle between the two points, in radians.
        dist = acos(dist)
        dist = rad2deg(dist)
        // The arc in degrees is multiplied by 60 nautical miles per degree and 1.1515 statute
        // miles per nautical mile, so one degree becomes 69.09 miles.
        dist *= (60.0 * 1.1515)
        // Points closer than 1.86 miles count as near; a POI 0.02 degrees of latitude north of the
        // user on the same longitude is about 1.38 miles away and passes.
        return if (dist < 1.86f) {
            true
        } else false
    }

    fun deg2rad(deg: Double): Double {
        return deg * PI / 180.0
    }

    fun rad2deg(rad: Double): Double {
        return rad * 180.0 / PI
    }

    /**
     * Sets the view model's own flag; performCheckIn resets it to false once a location request
     * succeeds.
     */
    fun showCheckInScreen() {
        showCheckInScreenState.value = true
    }

    /**
     * Reads proximity and accomplishments through the passed fabViewModel rather than this
     * instance, and every branch sets showCheckInScreen to true so the caller always shows a
     * result.
     */
    private fun evaluateNearbyStatus(
        fabViewModel: FabViewModel,
        location: Location,
        poi: POI,
        currentCheckInStatus: MutableState<CheckInStatus>,
        showCheckInScreen: MutableState<Boolean>
    ) {
        // A POI with a null latitude or longitude is measured as if that coordinate were 0.0.
        if (
            fabViewModel.isNearPoi(
                poi.latitude ?: 0.0,
                poi.longitude ?: 0.0,
                location
            )
        ) {
            // NEAR is chosen when there is no accomplishment within the last 24 hours; a nearby
            // user with a more recent one gets NEARTIMELIMIT.
            if(fabViewModel.accomplishmentsState.value.accomplishments.firstOrNull()?.accomplishments?.isEmpty() == true ||
                fabViewModel.isLastAccomplishmentExpired()) {
                currentCheckInStatus.value = CheckInStatus.NEAR
                showCheckInScreen.value = true
            } else {
                currentCheckInStatus.value = CheckInStatus.NEARTIMELIMIT
                showCheckInScreen.value = true
            }
        } else {
            currentCheckInStatus.value = CheckInStatus.NOTNEAR
            showCheckInScreen.value = true
        }
    }

    /**
     * Results go into the caller's currentCheckInStatus and showCheckInScreen states; checks run
     * in the order POI location, login, permission, and only the last path is asynchronous.
     */
    fun performCheckIn(
        hasPoiLocation: Boolean,
        fabViewModel: FabViewModel,
        context: Context,
        activity: AppCompatActivity,
        poi: POI,
        currentCheckInStatus: MutableState<CheckInStatus>,
        showCheckInScreen: MutableState<Boolean>,
        navController: NavController,
        onCurrentLocationNotFound: () -> Unit,
    ) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        if (hasPoiLocation) {
            // When the login flag is neither true nor false, neither branch runs and nothing
            // changes.
            if (fabViewModel.isUserLoggedInState.value.value == true) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The token passed here reports that cancellation is never requested.
                    fusedLocationProviderClient.getCurrentLocation(
                        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        object : CancellationToken() {
                            override fun isCancellationRequested() = false
                            override fun onCanceledRequested(p0: OnTokenCanceledListener) =
                                CancellationTokenSource().token
                        }
                    ).addOnSuccessListener(activity) { location ->
                        location?.let {
                            evaluateNearbyStatus(
                                fabViewModel,
                                it,
                                poi,
                                currentCheckInStatus,
                                showCheckInScreen
                            )
                        }
                        if (location == null) {
                            // A null location leaves currentCheckInStatus as it was and only
                            // invokes the callback.
                            onCurrentLocationNotFound.invoke()
                        }
                        // Runs after every successful request, with or without a location, and
                        // clears the view model's own flag rather than the showCheckInScreen
                        // parameter.
                        showCheckInScreenState.value = false
                    }.addOnFailureListener { exception -> }
                } else {
                    currentCheckInStatus.value = CheckInStatus.LOCATIONNOTPROVIDED
                    showCheckInScreen.value = true
                }
            } else if (fabViewModel.isUserLoggedInState.value.value == false) {
                // This pops the back stack up to and including the "parks" destination before
                // opening the teldedor route.
                navController.popBackStack("parks", true)
                navController.navigate("teldedor/" + toSourceString(TeldedorSource.OTHER))
            }
        } else {
            // Without POI coordinates no location is requested and the login state is not checked.
            currentCheckInStatus.value = CheckInStatus.POIDONTHAVELOCATION
            showCheckInScreen.value = true
        }
    }
}
