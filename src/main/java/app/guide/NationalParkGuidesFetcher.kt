package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class NationalParkGuidesFetcher constructor(
    private val parkRepository: GuideRepository
) {
    suspend fun getNationalParkGuides(): List<AlsaVia> {
        // Keeps only national parks outside the United States, and always drops id 70.
        return parkRepository.loadAlsaVia()
            .filter {
                it.category == "National Park"
                        && it.country != "United States" && it.id != 70
            }
            .sortedWith(NationalParkGuideNameComparator())
    }

    /**
     * compareValues sorts a null name before any non-null name.
     */
    class NationalParkGuideNameComparator : Comparator<AlsaVia> {
        override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
            compareValues(o1?.name, o2?.name)
    }
}
