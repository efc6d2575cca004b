package com.jalvetro.parks.free.ui.activities.onboard

import androidx.lifecycle.ViewModel
import app.teldedor.usecase.SetOnboardingCompleteUseCase
import app.teldedor.usecase.IsOnboardingCompleteUseCase

/**
 * Onboarding pager: finishing marks the onboarding complete, so the splash screen goes straight
 * to the main screen on the next start.
 */
class OnboardScreenViewModel(
    private val isOnboardingCompleteUseCase: IsOnboardingCompleteUseCase,
    private val setOnboardingCompleteUseCase: SetOnboardingCompleteUseCase,
) : ViewModel() {
    fun finishOnboarding() {
        // Runs synchronously on the caller's thread and starts no coroutine, so it returns when
        // the use case does.
        setOnboardingCompleteUseCase()
    }
}
