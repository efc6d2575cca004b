package app.badge

import d1.j1_2
import l0.e1_2
import l0.o2_2
import n0.l_2
import n0.n_2
import qf.p_2
import u0.c_2

/**
 * Cached composable lambda instances for BadgeEarnedScreen.
 * Each lambda is created once at class load time using stateless object types.
 */
object BadgeEarnedLambdas {

    // Text showing "1 pin!" (lambda-1)
    var badgeEarnedLambda = c_2.c(
        -1083328257, false,
        object : p_2<l_2, Int, Unit> {
            // The key -1083328257 appears both in c_2.c and n_2.T and must be kept in step in both
            // places.
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0b1011) != 0b0010 || !composer.u()) {
                    if (n_2.I()) n_2.T(-1083328257, changed, -1, "com.example.guideapp.ui.activities.Parks.ParkPOIDetailScreen.ComposableSingletons\$BadgeEarnedScreenKt.lambda-1.<anonymous> (BadgeEarnedScreen.kt:178)")
                    // Padding is built with l2.g_2.i(50) and l2.g_2.i(10), and colour, weight and
                    // style are supplied, which is why the masks are 197046 and 65496 rather than
                    // the defaults used elsewhere.
                    o2_2.b(
                        "1 pin!",
                        androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.e_2.a_5, l2.g_2.i(50), l2.g_2.i(10)),
                        j1_2.b.f(),
                        0L, null,
                        e2.p_2.b.b(),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        e1_2.a.c(composer, e1_2.b).f(),
                        composer, 197046, 0, 65496
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    // Reached only when the skip check passes; the text from the previous pass
                    // stays in place.
                    composer.D()
                }
            }
        }
    )
}
