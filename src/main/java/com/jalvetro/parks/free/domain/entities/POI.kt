package com.jalvetro.parks.free.domain.entities

/**
 * Returns false when tags is null.
 */
fun POI.hasCampaignTag() = tags?.let { tags ->
    "".equals(tags, true)
} ?: false
