/*
 * Holds the user's active subscription, or null when none is set.
 */
package app.guides.ui

import com.jalvetro.parks.free.domain.entities.ActiveSubscription

data class UserSubscriptionState(
    val activeSubscription: ActiveSubscription? = null,
)
