package app.campaign2

import app.guide.GuidesByStateFetcher
import app.guide.RegionGuidesFetcher
import app.guide.StandardGuideFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParkRepositoryTest {
    @Test
    fun campaignGuidePoisLoadByRegion() = runBlocking {
        val repository = ParkRepository(RuntimeEnvironment.getApplication())
        val guide = repository.loadAlsaVia().single { it.id == 70 }
        StandardGuideFetcher(repository).getStandardGuide(guide.db, guide.jsonFolder)

        val trails = GuidesByStateFetcher(repository).getGuidesByState("Trails").filter { it.region != null }
        assertEquals(
            mapOf("North Rim" to listOf("Sagebrush Loop Trail"), "Canyon Floor" to listOf("River Bend Trail")),
            trails.groupBy({ it.region?.name }, { it.name })
        )
        val region = RegionGuidesFetcher(repository).getGuidesByRegion(trails.first().region!!)
        assertEquals("North Rim", region?.name)
    }
}
