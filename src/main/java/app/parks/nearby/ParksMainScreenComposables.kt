package app.parks.nearby

import c0.d0_2
import l0.o2_2
import n0.l_2
import n0.n_2

internal object ParksMainScreenComposables {
    val lambda1 = u0.c_2.c(
        963707781,
        false
    ) { _: d0_2, composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(
                    963707781,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksMainScreenKt.lambda-1.<anonymous> (ParksMainScreen.kt:260)"
                )
            }
            // Plain button label; the 131070 mask tells the callee to use defaults for all
            // optional arguments.
            o2_2.b(
                "Go to Settings",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }
}
