package app.screen

/**
 * Base of a screen route: a screen known by its title.
 */
open class BaseScreen(val title: String)
