/*
 * Declares a screen type that only passes its title on to BaseScreen.
 */
package app.screen

class ScreenRoute(title:String) : BaseScreen(
    title
) {
    companion object{  }
}
