package com.jalvetro.parks.free.ui.activities.Helpers

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo
import java.util.regex.Pattern
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import state.OnboardingCompleteState
import usecase.RemoteConfigAppInfoUseCase
import app.teldedor.usecase.IsOnboardingCompleteUseCase

class SplashScreenViewModel(
    private val isOnboardingCompleteUseCase: IsOnboardingCompleteUseCase,
    private val getRemoteConfigAppInfo: RemoteConfigAppInfoUseCase
) : ViewModel() {

    private val onboardingState = mutableStateOf(OnboardingCompleteState())
    val onboarding: State<OnboardingCompleteState> = onboardingState


    val remoteConfigState = mutableStateOf<RemoteConfigAppInfo>(RemoteConfigAppInfo())
    val updateRequired = mutableStateOf(false)

    // Compares the numeric parts of two version strings; falls back to a plain string comparison.
    private fun compareNumericVersions(version1: String, version2: String): Int {
        val pattern = Pattern.compile("[^0-9]")
        val tokens2 = version2.split(pattern)
        // Tokens are the digit runs between non-digit characters; a token of version1 that is not
        // a number (such as the empty one from "6..1") is skipped, and a missing token in version2
        // counts as 0. Example: "6.0.28" vs "6.1.0" gives 6=6, then 0<1, so -1.
        version1.split(pattern).forEachIndexed { index, token ->
            val number = token.toIntOrNull()
            if (number != null) {
                val otherToken = tokens2.getOrNull(index)
                val otherNumber = otherToken?.toIntOrNull() ?: 0
                if (number.compareTo(otherNumber) != 0) {
                    return number.compareTo(otherNumber)
                }
            }
        }
        // Reached when every numeric token matches, e.g. "6.0" vs "6.0.5", whose extra tokens are
        // never read; the plain string comparison then decides.
        // Only its sign is kept, so the result is -1, 0 or 1 like the numeric steps above.
        return version1.compareTo(version2).sign
    }


    init {
        loadAppInfo()
    }

    private fun loadAppInfo() = viewModelScope.launch {
        // The state writes below run on the IO dispatcher, not the main thread.
        withContext(Dispatchers.IO) {
            getRemoteConfigAppInfo().flatMapConcat {
                it?.let { appInfo ->
                    remoteConfigState.value = appInfo
                    // With no appVersion, neither onboardingState nor updateRequired is touched,
                    // so the check stays false from its initial value.
                    appInfo.appVersion?.let { appVersionInfoRemoteConfig ->
                        val onboardInfo = isOnboardingCompleteUseCase()
                        onboardingState.value = OnboardingCompleteState(onboardInfo)
                        val versionTag = appVersionInfoRemoteConfig.android?.minimumVersion
                        if (versionTag != null) {
                            val versionOrder = compareNumericVersions("6.0.28", versionTag)
                            // True only when the result is exactly -1, i.e. "6.0.28" orders before
                            // the remote minimum.
                            updateRequired.value = versionOrder == -1
                        } else {
                            updateRequired.value = false
                        }
                    }
                }
                // Emitted for every upstream value, null included, so collect() just drains the
                // chain.
                flowOf(true)
            }.collect()
        }
    }


}
