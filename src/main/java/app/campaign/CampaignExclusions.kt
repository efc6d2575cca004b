package app.campaign

import app.campaign2.MenuItems

/**
 * Content areas that belong to the campaign menu (the guide's Resources tab) and get no card on
 * the guide home.
 */
object CampaignExclusions {
    /**
     * Returns MenuItems.menuItems as it is, so any change there changes the exclusions.
     */
    fun excludedContentAreas(): Collection<String> = MenuItems.menuItems
}
