package app.search.browse

/**
 * Browse-by categories; toLabel gives the content-area name a park POI lists first.
 */
enum class ParkCategory {
    NATIONALPARKS,
    NATIONALFORESTS,
    NATIONALMONUMENTS,
    STATEPARKS,
    WILDLIFEREFUGES,
    COMMERCIALLOCAL;

    companion object {
        /**
         * Delegates to the top-level fromLabel in this package. Null means no category matches the
         * label.
         */
        fun fromLabel(label: String): ParkCategory? = app.search.browse.fromLabel(label)
    }
}
