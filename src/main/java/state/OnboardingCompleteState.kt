package state

/**
 * What the splash screen knows of the start: whether the onboarding is complete, null until read.
 */
data class OnboardingCompleteState(val isOnboardingComplete: Boolean? = null)
