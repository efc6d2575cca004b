/*
 * Parses a one-element JSON array of guides with AlsaViaAssetParamType, stores the result in a
 * Bundle and reads it back. The test checks that the guide's name and id survive both steps.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlsaViaAssetParamTypeTest {
    @Test
    fun featuredGuidesArgumentSurvivesTheRouteAndTheBundle() {
        val json = """[{"name":"Coastal Trails","category":"Featured","city":"Bay","state":"CA","country":"USA","id":70,
            "db":"coastal","jsonFolder":"coastal","isFeatured":true,"popularity":3,"centerLatitude":36.5,
            "centerLongitude":-121.9,"initialZoomLevel":9.0,"description":"Cliffs","imageURL":"img"}]"""
        val type = AlsaViaAssetParamType()
        val parsed = type.parseValue(json)
        val bundle = Bundle()
        // The value goes through the Bundle under the key "featured" and is read back with the
        // same key.
        type.put(bundle, "featured", parsed)
        val back = type.get(bundle, "featured")
        // A null result from get makes both assertions fail, because back?.map gives null.
        assertEquals(listOf("Coastal Trails"), back?.map { it.name })
        assertEquals(70, back?.single()?.id)
    }
}
