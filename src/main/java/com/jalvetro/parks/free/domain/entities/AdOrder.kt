/*
 * Holds the main ordering number used for an ad.
 */
package com.jalvetro.parks.free.domain.entities

data class AdOrder(
    val mainOrder: Int
)
