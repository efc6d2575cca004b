/*
 * Checks, under Robolectric, that guide POIs loaded through GuidesRepository can then be queried
 * by content area and by region. The test first loads guide 70's POIs from its db and jsonFolder.
 * It then groups the regioned Trails POIs by region name and looks up the first one's region.
 */
package app.campaign2

import app.guide.GetPoisForContentAreaUseCase
import app.guide.GetPoiForRegionUseCase
import app.guide.GetPoisForGuideUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuidesRepositoryTest {
    @Test
    fun campaignGuidePoisLoadByRegion() = runBlocking {
        val repository = GuidesRepository(RuntimeEnvironment.getApplication())
        val guide = repository.loadAlsaVia().single { it.id == 70 }
        GetPoisForGuideUseCase(repository).getPoisForGuide(guide.db, guide.jsonFolder)

        // POIs without a region are dropped, so only regioned trails reach the grouping and the
        // region lookup below.
        val trails = GetPoisForContentAreaUseCase(repository).getPoisForContentArea("Trails").filter { it.region != null }
        assertEquals(
            mapOf("North Rim" to listOf("Sagebrush Loop Trail"), "Canyon Floor" to listOf("River Bend Trail")),
            trails.groupBy({ it.region?.name }, { it.name })
        )
        val region = GetPoiForRegionUseCase(repository).getPoiForRegion(trails.first().region!!)
        assertEquals("North Rim", region?.name)
    }
}
