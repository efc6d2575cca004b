package com.jalvetro.parks.free.domain.entities

/**
 * The ad slots of AdsData.
 */
enum class AdsViewType {
    /**
     * Declaration order fixes each ordinal and the order values() returns.
     */
    CAMPAIGNVIEW, ADVIEW1, ADVIEW2, SUBSCRIPTION
}
