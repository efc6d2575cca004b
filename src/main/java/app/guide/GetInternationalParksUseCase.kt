/*
 * Selects National Park entries outside the United States, dropping id 70, and returns them sorted
 * by name. GetNationalParksUseCase adds id 70 back, so that entry lands on its list instead.
 */
package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class GetInternationalParksUseCase constructor(
    private val guideRepository: GuideRepository
) {
    suspend fun getInternationalParks(): List<AlsaVia> {
        return guideRepository.loadAlsaVia()
            .filter {
                // Category and country must match exactly, so differently spelled or cased values
                // are left out.
                it.category == "National Park"
                        && it.country != "United States" && it.id != 70
            }
            .sortedWith(InternationalParkNameComparator())
    }

    class InternationalParkNameComparator : Comparator<AlsaVia> {
        /**
         * A null entry yields a null name, which compareValues sorts first.
         */
        override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
            compareValues(o1?.name, o2?.name)
    }
}
