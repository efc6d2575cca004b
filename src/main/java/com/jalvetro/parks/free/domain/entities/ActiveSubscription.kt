/*
 * Subscription package type, with its expiry held both as a Date and as text.
 */
package com.jalvetro.parks.free.domain.entities

import java.util.Date

data class ActiveSubscription(
    val packageType: SubscriptionsType?,
    var expirationDate: Date?,
    var expirationDateString: String?
)
