/*
 * Whether an ad is active, with its start and end dates as text.
 */
package com.jalvetro.parks.free.domain.entities

data class AdActiveStatus(
    val isActive: Boolean,
    val startDate: String,
    val endDate: String
)
