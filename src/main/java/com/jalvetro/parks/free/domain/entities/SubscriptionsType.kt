package com.jalvetro.parks.free.domain.entities

/**
 * The subscription kinds; the names are matched against RevenueCat product identifiers.
 */
enum class SubscriptionsType {
    /**
     * Renaming or recasing a constant changes which product identifier it matches.
     */
    free, annual, lifetime
}
