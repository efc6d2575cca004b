package app.search

import com.jalvetro.parks.free.R
import d1.j1_2
import l0.a1_2
import l0.o2_2
import n0.l_2
import n0.n_2
import qf.p_2
import z.o_2

object PoiSearchComposables {

    /**
     * Created once when the object initializes, so every access returns this same lambda instance.
     */
    val searchIconLambda: p_2 = u0.c_2.c(
        -283745029,
        false
    ) { composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                // This key matches the one passed to u0.c_2.c above; change them together.
                n_2.T(
                    -283745029,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Search.SearchScreen.ComposableSingletons\$SearchScreenKt.lambda-1.<anonymous> (SearchScreen.kt:83)"
                )
            }
            a1_2.a(
                w1.c_2.d(R.drawable.ic_search, composer, 6),
                "",
                null,
                if (o_2.a(composer, 0)) j1_2.b.e() else j1_2.b.a(),
                composer,
                56,
                4
            )
            // Closes the n_2.T call made above under the same n_2.I() check; keep the two
            // balanced.
            if (n_2.I()) {
                n_2.S()
            }
        }
    }

    /**
     * Differs from guidesLabelLambda only in key, text and trace string; keep their styling in
     * step.
     */
    val parksLabelLambda: p_2 = u0.c_2.c(
        1763334523,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                // Same key as the u0.c_2.c call; keep both in sync.
                n_2.T(
                    1763334523,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Search.SearchScreen.ComposableSingletons\$SearchScreenKt.lambda-2.<anonymous> (SearchScreen.kt:132)"
                )
            }
            // The label text is a literal, not a string resource, so it isn't localized.
            o2_2.b(
                "Parks",
                androidx.compose.foundation.layout.d_2.i(androidx.compose.ui.e_2.a_5, l2.g_2.i(
                    5
                )),
                if (o_2.a(composer, 0)) j1_2.b.i() else j1_2.b.a(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                k2.j_2.g(k2.j_2.b.a()),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                54,
                0,
                130552
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }

    val guidesLabelLambda: p_2 = u0.c_2.c(
        -885772942,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.D()
        } else {
            if (n_2.I()) {
                // Key must match the -885772942 passed to u0.c_2.c above.
                n_2.T(
                    -885772942,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Search.SearchScreen.ComposableSingletons\$SearchScreenKt.lambda-3.<anonymous> (SearchScreen.kt:154)"
                )
            }
            o2_2.b(
                "Guides",
                androidx.compose.foundation.layout.d_2.i(androidx.compose.ui.e_2.a_5, l2.g_2.i(
                    5
                )),
                if (o_2.a(composer, 0)) j1_2.b.i() else j1_2.b.a(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                k2.j_2.g(k2.j_2.b.a()),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                54,
                0,
                130552
            )
            if (n_2.I()) {
                n_2.S()
            }
        }
    }
}
