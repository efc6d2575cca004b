/*
 * Builds the national-park list from United States entries in the National Park category. It also
 * takes the entry with id 70, whatever its category or country, and sorts the result by name.
 * GetInternationalParksUseCase excludes id 70, so that entry appears only here.
 */
package app.guide

import app.repository.GuideRepository
import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class GetNationalParksUseCase(
    private val guideRepository: GuideRepository
) {

    suspend operator fun invoke(): ArrayList<AlsaVia> {
        // A new ArrayList is created on each call and filled from the sorted copy.
        val result = arrayListOf<AlsaVia>()
        val alsaVia = guideRepository
            .loadAlsaVia()
        // US national parks, plus the campaign guide (id 70).
        val topUSParks = alsaVia
            .filter {
                ( it.category == "National Park"
                        && it.country == "United States" )
                        || it.id == 70
            }

        result.addAll(topUSParks.sortedWith(FeaturedGuideNameComparator()))
        return result
    }

    class FeaturedGuideNameComparator : Comparator<AlsaVia> {
        /**
         * sortedWith is stable, so entries with equal names keep their load order.
         */
        override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
            compareValues(o1?.name, o2?.name)
    }
}
