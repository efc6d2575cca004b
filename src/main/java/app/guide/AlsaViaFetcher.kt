package app.guide

import com.jalvetro.parks.free.domain.entities.AlsaVia
import java.util.Comparator

class AlsaViaFetcher(
    private val parkRepository: GuideRepository
) {

    suspend operator fun invoke(): ArrayList<AlsaVia> {
        val result = arrayListOf<AlsaVia>()
        val alsaVia = parkRepository
            .loadAlsaVia()
        // topUSParks is computed but never read; the result does not depend on it.
        val topUSParks = alsaVia
            .filter {
                ( it.category == "National Park"
                        && it.country == "United States" )
                        || it.id == 70
            }

        // The found guide is discarded, so this line has no effect.
        alsaVia.find{ it.id==70 }

        // All guides are returned sorted by name, not only the filtered ones
        result.addAll(alsaVia.sortedWith(FeaturedGuideNameComparator()))
        return result
    }

    /**
     * compareValues puts null names first, then orders by natural string order.
     */
    class FeaturedGuideNameComparator : Comparator<AlsaVia> {
        override fun compare(o1: AlsaVia?, o2: AlsaVia?): Int =
            compareValues(o1?.name, o2?.name)
    }
}
