/*
 * Groups an ad's active status, display order and view type.
 */
package com.jalvetro.parks.free.domain.entities

data class AdInfoModel(
    val status: AdActiveStatus,
    val order: AdOrder,
    val type: AdsViewType
)
