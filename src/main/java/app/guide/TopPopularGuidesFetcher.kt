/*
 * Orders the loaded AlsaVia list by popularity, lowest first, and keeps at most the first 100000
 * entries.
 */
package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class TopPopularGuidesFetcher(private val guideRepository: GuideRepository)
{
    /**
     * take returns shorter lists whole and caps longer ones at 100000 entries.
     */
    suspend fun getTopPopularGuides(): List<AlsaVia> = guideRepository
        .loadAlsaVia()
        .sortedWith(PopularityComparator())
        .take(100000)

      class PopularityComparator : Comparator<AlsaVia> {
          // A null entry yields a null key, which compareValues sorts first; ties keep load order.
          override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
              compareValues(o1?.popularity, o2?.popularity)
      }
}
