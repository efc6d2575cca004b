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

internal object ParksTopBarComposables {

    /**
     * Same layout as the guide title but with the text "Parks": full width, centred, one line.
     */
    val lambda1 = u0.c_2.c(-937823172, false) { composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-937823172, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksTopBarKt.lambda-1.<anonymous> (ParksTopBar.kt:43)")
            }
            val modifier = e_2.h(Modifier, 0.0f, 1, null)
            val textAlign = k2.j_2.b.a()
            val style = e1_2.a.c(composer, e1_2.b).f()
            val fontWeight = e2.p_2.b.e()
            o2_2.b(
                "Parks", 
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

    /**
     * Wraps lambda1 in a provided value, so the title draws inside that scope.
     */
    val lambda2 = u0.c_2.c(-1243394180, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-1243394180, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksTopBarKt.lambda-2.<anonymous> (ParksTopBar.kt:40)")
            }
            u_2.a(arrayOf<w1_2>(y_2.a().c(x_2.a.c(composer, x_2.b))), ParksTopBarComposables.lambda1, composer, 56)
            if (n_2.I()) {
                n_2.S()
            }
        }
    }

    /**
     * The icon lambdas differ only in drawable and description; each fills its size and uses a
     * fixed tint.
     */
    val lambda3 = u0.c_2.c(-1454545570, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-1454545570, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksTopBarKt.lambda-3.<anonymous> (ParksTopBar.kt:77)")
            }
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

    val lambda4 = u0.c_2.c(-290964385, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-290964385, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksTopBarKt.lambda-4.<anonymous> (ParksTopBar.kt:104)")
            }
            val tint = j1_2.b.f()
            val modifier = e_2.d(Modifier, 0.0f, 1, null)
            // This map icon reuses the "Avatar" description, so accessibility services announce it
            // as Avatar.
            a1_2.a(
                w1.c_2.d(R.drawable.ic_map, composer, 6), 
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

    val lambda5 = u0.c_2.c(-1290169697, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                n_2.T(-1290169697, changed, -1, "com.jalvetro.parks.free.ui.activities.Parks.ComposableSingletons\$ParksTopBarKt.lambda-5.<anonymous> (ParksTopBar.kt:124)")
            }
            val tint = j1_2.b.f()
            val modifier = e_2.d(Modifier, 0.0f, 1, null)
            // The search icon is the only one described as "Search".
            a1_2.a(
                w1.c_2.d(R.drawable.ic_search, composer, 6), 
                "Search", 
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
