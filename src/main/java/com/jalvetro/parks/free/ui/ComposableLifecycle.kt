package com.jalvetro.parks.free.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Bridges the host lifecycle into composition; the observer lives exactly as long as this call
 * stays composed with the same owner.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // If `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner) {
        // Create an observer that forwards every lifecycle event to onEvent
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            // Without this removal, the old owner keeps the lambda and still calls onEvent after
            // the composable is gone.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
