/*
 * Runs the park use cases against ParksRepository's bundled data under Robolectric: loading every
 * park, searching by a fragment of a name, and listing nearby parks within a stored radius. The
 * search and nearby tests call GetAllPoisUseCase first, before querying the same repository.
 */
package app.campaign2

import app.parks.usecase.SetNearbyRadiusUseCase
import kotlinx.coroutines.runBlocking
import nearby.NearbyListParksUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import poi.GetAllPoisUseCase
import poiusecases.GetPOISforSearchedNameUseCase

@RunWith(RobolectricTestRunner::class)
class ParksRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own repository.
     */
    private val repository = ParksRepository(RuntimeEnvironment.getApplication())

    @Test
    fun bundledParksLoadWithTagsRegionsAndImages() = runBlocking {
        val parks = GetAllPoisUseCase(repository)()
        assertEquals(6, parks.size)
        assertTrue(parks.all { !it.tripPlanningTags.isNullOrEmpty() && it.region != null && !it.images.isNullOrEmpty() })
    }

    @Test
    fun searchByPartOfTheNameFindsThePark() = runBlocking {
        GetAllPoisUseCase(repository)()
        // The lowercase "castle lake" is expected to match inside "Ferncastle Lakes", so the
        // search is checked across case and word boundaries.
        val found = GetPOISforSearchedNameUseCase(repository)("castle lake")
        assertEquals(listOf("Ferncastle Lakes National Park"), found.map { it.name })
    }

    @Test
    fun nearbyParksComeNearestFirstWithinTheStoredRadius() = runBlocking {
        GetAllPoisUseCase(repository)()
        SetNearbyRadiusUseCase(repository).set(150f)
        // Obsidian Spire lies about 178 mi away: inside the default 400 mi, outside the stored 150.
        val nearby = NearbyListParksUseCase(repository)(37.0, -113.5)
        assertEquals(listOf("Silverpine National Forest", "Quillrock Canyon National Park"), nearby.map { it.poi.name })
        assertTrue(nearby[0].distance < nearby[1].distance && nearby[1].distance < 150)
    }
}
