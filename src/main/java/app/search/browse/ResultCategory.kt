package app.search.browse

/**
 * The browse-by labels, one for each park category that has one, in the enum's order.
 */
object ResultCategory {
    /**
     * Categories without a label are dropped, so the list may be shorter than the enum.
     */
    fun getAllCategories(): List<String> = ParkCategory.values().mapNotNull { it.toLabel() }
}
