package app.parks.nearby

import c0.d0_2
import e2.p_2
import l0.e1_2
import l0.o2_2
import n0.l_2
import n0.n_2

internal object SubscriptionViewComposables {
    val lambda1 = u0.c_2.c(
        1299643460,
        false
    ) { _: d0_2, composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(
                    1299643460,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$SubscriptionViewKt.lambda-1.<anonymous> (SubscriptionView.kt:74)"
                )
            }
            // The style is read from the composer's current theme at composition time.
            val style = e1_2.a.c(composer, e1_2.b).c()
            // "Try it free" label; only the weight and style are set, with the 65502 mask leaving
            // every other argument at its default.
            o2_2.b(
                "Try it free",
                null,
                0L,
                0L,
                null,
                p_2.b.b(),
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
                style,
                composer,
                196614,
                0,
                65502
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }
}
