package app.repository

import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.FeaturedItem
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.ParkGuide
import com.jalvetro.parks.free.domain.entities.PoiImage
import com.jalvetro.parks.free.domain.entities.Region

/**
 * The travel guides: the guide list, the featured guide collections and, per opened guide, its
 * park, POIs and images, plus the campaign-hidden flag. Implemented by app.campaign2.GuidesRepository.
 */
interface GuideRepository {
    /**
     * Nullable, since a hint may match no image. ParkRepository declares the same lookup.
     */
    suspend fun findImagesByHint(hint: String): PoiImage?
    suspend fun loadPois(parkID: String, parkName: String): List<POI>
    suspend fun findPoiForRegion(region: Region): POI?
    suspend fun loadAlsaVia(): List<AlsaVia>
    /**
     * Takes the same parkID and parkName pair as loadPois, which GetAllBookmarksGuidePOIsUseCase
     * fills with a folder and a JSON name.
     */
    suspend fun loadPark(parkID: String, parkName: String): ParkGuide
    suspend fun loadFeatures(): List<Featured>
    suspend fun findPoisByRoute(routeName: String): List<POI>
    suspend fun findRouteIcon(routeName: String): String
    suspend fun setCampaignHidden(hidden: Boolean)
    /**
     * Filters the guides passed in instead of loading them.
     */
    suspend fun filterGuidesByName(name: String, guides: List<AlsaVia>): List<AlsaVia>
    suspend fun matchAlsaVia(items: List<FeaturedItem>): List<AlsaVia>
    suspend fun isCampaignHidden(): Boolean
}
