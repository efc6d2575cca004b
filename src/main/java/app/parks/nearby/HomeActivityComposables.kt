package app.parks.nearby

import n0.l_2
import n0.n_2
import p4.i_2
import screensaver.TvScreenSaver

internal object HomeActivityComposables {
    val lambda1 = u0.c_2.c(261990952, false) { entry: i_2, composer: l_2, changed: Int ->
        if (n_2.I()) {
            n_2.T(261990952, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$HomeActivityKt.lambda-1.<anonymous> (HomeActivity.kt:562)")
        }
        // Each field is null when the entry's bundle is absent or lacks the key.
        var title : String? = entry.d()?.getString("title")
        // Plus signs in the author are turned back into spaces.
        var credit : String? = entry.d()?.getString("author")?.replace("+", " ")
        var imageURL : String? = entry.d()?.getString("imageURL")

        // The screen saver is drawn only when all three values are present; otherwise nothing
        // renders.
        if(title != null && imageURL != null && credit != null) {
            TvScreenSaver.show(title, credit, imageURL, composer, 0)
        }
        if (n_2.I()) {
            n_2.S()
        }
    }
}
