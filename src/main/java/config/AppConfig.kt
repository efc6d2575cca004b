package config

import app.campaign2.MenuItems

/**
 * App-wide settings read by the guide screens.
 */
object AppConfig {
    /**
     * Content-area names the app has a card layout for; other areas are drawn dimmed.
     */
    val supportedContentAreas: Collection<String?> = MenuItems.amenities.toList()
}
