/*
 * Loads park points of interest, their images and featured parks from bundled JSON assets with
 * Gson, and answers lookups and searches from in-memory copies. Calling loadPois fills the POI,
 * minimal-POI and image caches, so the query methods only return data after that call has run.
 * Nearby searches combine those cached POIs with a radius and unit kept in the "parks"
 * SharedPreferences file. The same preferences also store the set of visited place ids.
 */
package app.campaign2

import android.content.Context
import android.content.SharedPreferences
import app.di.GeoUtils
import app.search.browse.ParkCategory
import app.search.browse.toLabel
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.FeaturedItem
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.POIMinimal
import com.jalvetro.parks.free.domain.entities.POIWithDistance
import com.jalvetro.parks.free.domain.entities.PoiImage
import com.google.gson.Gson
import app.repository.ParkRepository
import java.io.IOException

class ParksRepository(val context: Context) : ParkRepository {
    private val preferences: SharedPreferences = context.getSharedPreferences("parks", Context.MODE_PRIVATE)
    /**
     * One editor is shared by every setter, and each setter puts one key and then calls apply,
     * which saves in the background.
     */
    private val preferencesEditor: SharedPreferences.Editor = preferences.edit()

    /**
     * Filled only by loadPoiImages; until then, findImagesByHint returns null.
     */
    private var poiImages: Array<PoiImage> = emptyArray()
    private var pois: Array<POI> = emptyArray()
    private var minimalPois: Array<POIMinimal> = emptyArray()

    override suspend fun loadPois(): List<POI> {
        val json = readAssetText(context, "NationalParks/14-national-parks-pois.json")
        val gson = Gson()
        val jsonArray = gson.fromJson(json, Array<POI>::class.java)
        pois = jsonArray
        // Cleared before the loop so that calling loadPois again replaces the minimal list instead
        // of appending to it.
        minimalPois = emptyArray()

        jsonArray.forEach { poi ->
            minimalPois += POIMinimal(
                id = poi.id,
                parkID = poi.parkID,
                name = poi.name,
                latitude = poi.latitude,
                longitude = poi.longitude
            )
        }
        // Images are reloaded with every POI load, so the two caches are refreshed together.
        loadPoiImages()
        // The returned list comes from a second parse, so its items are separate from the cached ones
        return gson.fromJson(json, Array<POI>::class.java).toList()
    }

    fun loadPoiImages() {
        val json = readAssetText(context, "NationalParks/14-national-parks-images.json")
        val gson = Gson()
        poiImages = gson.fromJson(json, Array<PoiImage>::class.java)
    }

    override suspend fun loadFeaturedParks(): List<Featured> {
        val json = readAssetText(context, "resources/features_parks.json")
        val gson = Gson()
        val jsonArray = gson.fromJson(json, Array<Featured>::class.java)
        return jsonArray.toList()
    }

    override suspend fun getMinimalPois(): List<POIMinimal> {
        return minimalPois.toList()
    }

    override suspend fun findPoiById(id: Int): POI? {
        // Returns the first POI whose id matches, or null when none does or nothing has been
        // loaded yet.
        return pois.filter { it.id == id }.firstOrNull()
    }

    override suspend fun getPoiById(id: Int): POI? {
        return pois.find { it.id == id }
    }

    override suspend fun getPoiSnapshot(): List<POI> = pois.toList()

    override suspend fun findPoiIdByName(name: String): Int? {
        return pois.filter { it.name == name }.firstOrNull()?.id
    }

    override suspend fun findImagesByHint(hint: String): PoiImage? {
        return poiImages.filter { it.hint == hint }.firstOrNull()
    }

    override suspend fun getPoisByTripTag(tripTag: String): List<POI> {
        return pois.filter { it.tripPlanningTags?.contains(tripTag) == true }
    }

    override suspend fun getPoisNearby(latitude: Double, longitude: Double): List<POIWithDistance> {
        val radius = getNearbyParksRadius()
        val unit = getNearbyParksRadiusUnit()
        // A POI with no latitude or longitude is measured as if it sat at 0.0, 0.0.
        val nearby = pois
            .map { poi ->
                val distance = GeoUtils.distance(latitude, longitude, poi.latitude ?: 0.0, poi.longitude ?: 0.0, unit)
                Pair(poi, distance)
            }
            .map { v -> POIWithDistance(v.first, v.second, unit) }
            .filter { v -> v.distance < radius }
            .sortedWith { a, b -> compareValues(a.distance, b.distance) }
        return nearby
    }

    override fun getNearbyParksRadius(): Float {
        // Falls back to 400 when the key has never been set.
        return preferences.getFloat("nearbyParksRadius", 400f)
    }

    override fun getNearbyParksRadiusUnit(): String {
        val unit = preferences.getString("nearbyParksRadiusUnitKey", "mi")
        return unit ?: "mi"
    }

    override suspend fun setNearbyParksRadius(radius: Float) {
        preferencesEditor.putFloat("nearbyParksRadius", radius)
        preferencesEditor.apply()
    }

    override suspend fun setNearbyParksRadiusUnit(unit: String) {
        preferencesEditor.putString("nearbyParksRadiusUnitKey", unit)
        preferencesEditor.apply()
    }

    override suspend fun getVisitedPlaces(): Set<String> {
        // An absent key gives an empty set rather than null.
        return preferences.getStringSet("visitedPlacesSetKey", setOf<String>()) ?: setOf<String>()
    }

    override suspend fun setVisitedPlaces(placeIds: Set<String>) {
        preferencesEditor.putStringSet("visitedPlacesSetKey", placeIds)
        preferencesEditor.apply()
    }

    override suspend fun searchPoisByName(name: String): List<POI> {
        // Matches a case-insensitive substring of the name, so "yose" finds "Yosemite". POIs with
        // no name never match.
        val pois = pois.filter { poi -> poi.name?.lowercase()?.contains(name, ignoreCase = true) == true }
        return if (pois.isEmpty()) emptyList() else pois
    }

    override suspend fun getPoisByRegionAndArea(regionId: Int, regionName: String, areaName: String): List<POI> {
        // All three conditions must hold, and only the POI's first content area is compared with
        // areaName.
        return pois.filter { poi -> poi.region?.id == regionId && poi.region.name == regionName && poi.contentAreas?.firstOrNull()?.name == areaName }
    }

    override suspend fun getPois(): List<POI> = pois.toList()

    override suspend fun getFeaturedPois(parksList: List<FeaturedItem>): List<POI> {
        // Results keep the order of parksList, and ids with no loaded POI are skipped instead of
        // producing nulls.
        return parksList.mapNotNull { park -> pois.filter { poi -> poi.id == park.id }.firstOrNull() }
    }

    override suspend fun getPoisByContentArea(contentArea: ParkCategory): List<POI> {
        val categoryName = contentArea.toLabel()
        // Only a POI's first content area counts, and it must equal the category's label exactly.
        return pois.filter { poi -> poi.contentAreas?.firstOrNull()?.name == categoryName }
    }

    fun readAssetText(context: Context, fileName: String): String? {
        return try {
            // use closes the reader even if reading fails. An IOException is printed and turned
            // into a null result.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
