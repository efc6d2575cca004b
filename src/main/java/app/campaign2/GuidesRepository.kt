/*
 * Loads park guide data from bundled JSON assets with Gson and answers lookups against what the
 * last loads cached. loadPois fills pois and then images for one park folder, loadPark runs
 * loadPois before parsing its own park file, and loadAlsaVia fills alsaVia. findPoiForRegion,
 * findPoisByRoute, findRouteIcon, findImagesByHint and matchAlsaVia read those fields, so they
 * give null or empty results until the matching load has run. The campaign-hidden flag is kept in
 * the private "campaigne" preferences under the key "hideCampaign".
 */
package app.campaign2

import android.content.Context
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.FeaturedItem
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.ParkGuide
import com.jalvetro.parks.free.domain.entities.PoiImage
import com.jalvetro.parks.free.domain.entities.Region
import com.google.gson.Gson
import java.io.IOException
import app.repository.GuideRepository

class GuidesRepository(val context: Context) : GuideRepository {
    private val prefs = context.getSharedPreferences("campaigne", Context.MODE_PRIVATE)
    /**
     * One editor is created with the repository and reused by every setCampaignHidden call.
     */
    private val prefsEditor = prefs.edit()
    var alsaVia: List<AlsaVia> = listOf()
    private var campaignHidden: Boolean? = false
    private var images: Array<PoiImage> = arrayOf()
    private var park: ParkGuide? = null
    private var pois: List<POI>? = null

    override suspend fun findImagesByHint(hint: String): PoiImage? {
        // Regroups all images by hint on each call and takes the first of that group, so with
        // duplicate hints the earliest in the array wins; an unmatched hint, or no images loaded,
        // gives null.
        return images.groupBy { it.hint }[hint]?.firstOrNull()
    }

    override suspend fun loadPois(parkID: String, parkName: String): List<POI> {
        // Dots are stripped from the id to form the asset folder, e.g. parkID "1.2" with parkName
        // "x" reads "12/x-pois.json".
        val parkId = parkID.replace(".", "")
        val poiPath = "$parkId/$parkName-" + "pois.json"
        val jsonStr = readAssetText(context, poiPath)
        val poisList = Gson().fromJson(jsonStr, Array<POI>::class.java)
        pois = poisList.toList()
        // Images are read from the same folder and name, so after this call pois and images
        // describe the same park.
        loadPoiImages(parkID, parkName)
        return pois ?: listOf()
    }

    override suspend fun findPoiForRegion(region: Region): POI? {
        return pois?.firstOrNull { poi -> poi.id == region.id }
    }

    override suspend fun loadAlsaVia(): List<AlsaVia> {
        val jsonStr = readAssetText(context, "resources/guides_data.json")
        val guideArray = Gson().fromJson(jsonStr, Array<AlsaVia>::class.java)
        alsaVia = guideArray.toList()
        return alsaVia
    }

    override suspend fun loadPark(parkID: String, parkName: String): ParkGuide {
        // Runs loadPois first so region, route and image lookups work once a park is open.
        loadPois(parkID, parkName)
        val parkId = parkID.replace(".", "")
        val parkJsonFileName = "$parkId/$parkName-" + "park.json"
        val parkJsonStr = readAssetText(context, parkJsonFileName)
        park = Gson().fromJson(parkJsonStr, ParkGuide::class.java)
        return Gson().fromJson(parkJsonStr, ParkGuide::class.java)
    }

    override suspend fun loadFeatures(): List<Featured> {
        val jsonStr = readAssetText(context, "resources/features_guides.json")
        val featureArray = Gson().fromJson(jsonStr, Array<Featured>::class.java)
        return featureArray.toList()
    }


    override suspend fun findPoisByRoute(routeName: String): List<POI> {
        val poiList = mutableListOf<POI>()
        // A POI is added once per content area whose name equals routeName, so a POI with two such
        // areas appears twice; order follows pois.
        pois?.forEach { poi ->
            poi.contentAreas?.forEach { contentArea ->
                if (contentArea.name == routeName) {
                    poiList.add(poi)
                }
            }
        }
        return poiList
    }

    override suspend fun findRouteIcon(routeName: String): String {
        val poiList = mutableListOf<POI>()
        pois?.forEach { poi ->
            poi.contentAreas?.forEach { contentArea ->
                if (contentArea.name == routeName) {
                    poiList.add(poi)
                }
            }
        }

        val gallery = mutableListOf<PoiImage>()
        poiList.forEach { poi ->
            poi.images?.forEach {
                if (it.gallery == true) gallery.add(it)
            }
        }
        // The icon comes from the first gallery image of the first matching POI in list order; no
        // match or no gallery image gives an empty string.
        return gallery.firstOrNull()?.icon ?: ""
    }

    override suspend fun setCampaignHidden(hidden: Boolean) {
        prefsEditor.putBoolean("hideCampaign", hidden)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isCampaignHidden sees the new value straight away.
        prefsEditor.apply()
    }

    override suspend fun filterGuidesByName(
        name: String,
        guides: List<AlsaVia>
    ): List<AlsaVia> {
        // Matching ignores case because contains gets ignoreCase true; an empty name matches every
        // guide.
        return guides.filter { it.name.lowercase().contains(name, true) }.ifEmpty {
            listOf()
        }
    }

    override suspend fun matchAlsaVia(items: List<FeaturedItem>): List<AlsaVia> {
        // Keeps the order of items and drops ids with no loaded guide; depends on
        // loadAlsaVia having run first.
        return items.mapNotNull { featuredItem ->
            alsaVia.filter {
                it.id == featuredItem.id
            }.firstOrNull()
        }
    }

    fun loadPoiImages(folder: String, jsonName: String) {
        val parkId = folder.replace(".", "")
        val imagesPath = "$parkId/$jsonName-" + "images.json"
        val jsonStr = readAssetText(context, imagesPath)
        val imageList = Gson().fromJson(jsonStr, Array<PoiImage>::class.java)
        // Replaces the cached images wholesale with the parsed array for the given park.
        images = imageList
    }

    override suspend fun isCampaignHidden(): Boolean {
        // Returns false when setCampaignHidden has never been called.
        return prefs.getBoolean("hideCampaign", false)
    }

    fun readAssetText(context: Context, fileName: String): String? {
        try {
            // use closes the reader whether reading succeeds or throws.
            return context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (exc: IOException) {
            // A missing or unreadable asset is only logged here, and the method then returns null.
            exc.printStackTrace()
        }
        return null
    }

}
