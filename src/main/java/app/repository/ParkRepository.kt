package app.repository

import app.search.browse.ParkCategory
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.FeaturedItem
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.POIMinimal
import com.jalvetro.parks.free.domain.entities.POIWithDistance
import com.jalvetro.parks.free.domain.entities.PoiImage

/**
 * The national parks: their POIs, images and featured lists, plus the nearby radius and the
 * visited places kept in preferences. Implemented by app.campaign2.ParksRepository; every lookup
 * reads the POIs cached by loadPois.
 */
interface ParkRepository {
    /** The nearby radius, read by ParksViewModel as a Float state. */
    val nearbyRadius: Float
        get() = getNearbyParksRadius()

    suspend fun loadPois(): List<POI>
    suspend fun loadFeaturedParks(): List<Featured>
    suspend fun getMinimalPois(): List<POIMinimal>
    suspend fun findPoiById(id: Int): POI?
    suspend fun getPoiById(id: Int): POI?
    suspend fun getPoiSnapshot(): List<POI>
    suspend fun findPoiIdByName(name: String): Int?
    suspend fun findImagesByHint(hint: String): PoiImage?
    suspend fun getPoisByTripTag(tripTag: String): List<POI>
    suspend fun getPoisNearby(latitude: Double, longitude: Double): List<POIWithDistance>
    fun getNearbyParksRadius(): Float
    fun getNearbyParksRadiusUnit(): String
    suspend fun setNearbyParksRadius(radius: Float)
    suspend fun setNearbyParksRadiusUnit(unit: String)
    suspend fun getVisitedPlaces(): Set<String>
    suspend fun setVisitedPlaces(placeIds: Set<String>)
    suspend fun searchPoisByName(name: String): List<POI>
    suspend fun getPoisByRegionAndArea(regionId: Int, regionName: String, areaName: String): List<POI>
    suspend fun getPois(): List<POI>
    suspend fun getFeaturedPois(parksList: List<FeaturedItem>): List<POI>
    suspend fun getPoisByContentArea(contentArea: ParkCategory): List<POI>
}
