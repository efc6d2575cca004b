package app.parks.nearby

import androidx.compose.foundation.layout.e_2
import androidx.compose.ui.Modifier
import com.jalvetro.parks.free.R
import d1.j1_2
import l0.a1_2
import l0.e1_2
import l0.o2_2
import l0.x_2
import l0.y_2
import n0.l_2
import n0.n_2
import n0.u_2
import n0.w1_2
import z.o_2

internal object GuideTopBarComposables {

    /**
     * Title lambda: centred single-line "Guides" label, full width, colour switched by the
     * composer-dependent check.
     */
    val lambda1 = u0.c_2.c(-90141924, false) { composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            // Trace markers are emitted only when tracing is active; each T is paired with the S
            // below.
            if (n_2.I()) {
                n_2.T(-90141924, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$GuideTopBarKt.lambda-1.<anonymous> (GuideTopBar.kt:39)")
            }
            val modifier = e_2.h(Modifier, 0.0f, 1, null)
            val textAlign = k2.j_2.b.a()
            val style = e1_2.a.c(composer, e1_2.b).f()
            val fontWeight = e2.p_2.b.e()
            o2_2.b(
                "Guides",
                modifier,
                if (o_2.a(composer, 0)) j1_2.b.i() else j1_2.b.a(),
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                k2.j_2.g(textAlign),
                0L,
                0,
                false,
                1,
                0,
                null,
                style,
                composer, 196662, 3072, 56792
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }

    val lambda2 = u0.c_2.c(-395712932, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-395712932, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$GuideTopBarKt.lambda-2.<anonymous> (GuideTopBar.kt:36)")
            }
            // Provides a value to lambda1, so the title is drawn inside that provided scope.
            u_2.a(arrayOf<w1_2>(y_2.a().c(x_2.a.c(composer, x_2.b))), GuideTopBarComposables.lambda1, composer, 56)
            if (n_2.I()) {
                n_2.S()
            }
        }
    }

    val lambda3 = u0.c_2.c(-606864322, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-606864322, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$GuideTopBarKt.lambda-3.<anonymous> (GuideTopBar.kt:73)")
            }
            // Icon lambda: fills its size and draws the person icon with a fixed tint.
            val tint = j1_2.b.f()
            val modifier = e_2.d(Modifier, 0.0f, 1, null)
            a1_2.a(
                w1.c_2.d(R.drawable.ic_person, composer, 6),
                "Avatar",
                modifier,
                tint,
                composer, 3512, 0
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }
}
