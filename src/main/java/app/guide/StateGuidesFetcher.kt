/*
 * Loads the AlsaVia list, keeps only entries whose category is exactly "State", and returns them
 * sorted by name.
 */
package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class StateGuidesFetcher(
    private val guideRepository: GuideRepository
) {
    suspend fun getStateGuides(): List<AlsaVia> =
        guideRepository
            .loadAlsaVia()
          .filter { it.category == "State" }
          .sortedWith(StateGuideNameComparator())


    class StateGuideNameComparator : Comparator<AlsaVia> {
        // Null names sort before non-null ones, and equal names keep their load order.
        override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
           compareValues(o1?.name, o2?.name)
    }
}
