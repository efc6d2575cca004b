package app.pridavia

import androidx.compose.ui.Modifier
import c0.d0_2
import c0.e0_2
import d1.j1_2
import l0.e1_2
import l0.o2_2
import n0.i2_2
import n0.i_2
import n0.k3_2
import n0.l_2
import n0.n_2
import z.o_2

/**
 * Same pattern as the accomplishment composables. Each key given to u0.c_2.c must equal the key
 * given to n_2.T in its body.
 */
object TeldedorProfileComposables {

    /**
     * Identical in colour, style and flags to the accomplishment cancel button. Only the key and
     * trace label differ.
     */
    object ProfileCancelButton : (d0_2, l_2, Int) -> Unit {
        override fun invoke(buttonScope: d0_2, composer: l_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        757078937,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorProfileScreenKt.lambda-1.<anonymous> (TeldedorProfileScreen.kt:205)")
                }
                o2_2.b("Cancel",
                    null,
                    j1_2.b.a(),
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e1_2.a.c(composer, e1_2.b).d(),
                    composer,
                    390,
                    0,
                    65530)
                if (n_2.I()) {
                    n_2.S()
                }
            }
        }

    }

    /**
     * Lays out two text items in a row with padding of 15 and 10 passed to d_2.j.
     */
    object AppVersionContent : (l_2, Int) -> Unit {
        override fun invoke(composer: l_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        -1507259763,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorProfileScreenKt.lambda-2.<anonymous> (TeldedorProfileScreen.kt:371)")
                }
                val verticalAlignment = y0.b_2.a.k()
                val modifier = androidx.compose.foundation.layout.d_2.j(
                    Modifier,
                    l2.g_2.i(15),
                    l2.g_2.i(10))
                val arrangement = c0.b_2.a.e()
                // Layout node holding the version label and value
                composer.e(693286680)
                val measurePolicy = c0.c0_2.a(arrangement, verticalAlignment, composer, 6)
                composer.e(-1323940314)
                val compositeKeyHash = i_2.a(composer, 0)
                val localMap = composer.G()
                val nodeCompanion = s1.g_2.U
                val nodeConstructor = nodeCompanion.a()
                val materializer = q1.v_2.b(modifier)
                // When composer.y() is not an n0.e_2, i_2.c() runs before any node is created.
                if (composer.y() !is n0.e_2) i_2.c()
                composer.t()
                // Depending on composer.n(), the node is either built with nodeConstructor or
                // handled by composer.I().
                if (composer.n()) composer.o(nodeConstructor) else composer.I()
                val updater = k3_2.a(composer)
                k3_2.b(updater, measurePolicy, nodeCompanion.e())
                k3_2.b(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // The key hash is written only when updater.n() is true or when the stored value
                // differs from the current one. Otherwise an unchanged hash is left alone.
                if (updater.n() || updater.f() != compositeKeyHash) {
                    updater.J(compositeKeyHash)
                    updater.O(compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(i2_2.a(i2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                val rowScope = e0_2.a
                // The colour is picked by o_2.a(composer, 0) on each recomposition, so it follows
                // that flag for both texts.
                o2_2.b("App version:",
                    null,
                    if (o_2.a(composer, 0)) j1_2.b.i() else j1_2.b.a(),
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e1_2.a.c(composer, e1_2.b).j(),
                    composer,
                    6,
                    0,
                    65530)
                // The version text is a fixed literal and changes only when it is edited here.
                o2_2.b("6.0.28",
                    null,
                    if (o_2.a(composer, 0)) j1_2.b.i() else j1_2.b.a(),
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e1_2.a.c(composer, e1_2.b).j(),
                    composer,
                    6,
                    0,
                    65530)
                // These must close the groups in reverse order of opening. The trace end follows,
                // guarded the same way as its start.
                composer.N()
                composer.P()
                composer.N()
                composer.N()
                if (n_2.I()) {
                    n_2.S()
                }
            }
        }

    }

    var cancelButton: (d0_2, l_2, Int) -> Unit = u0.c_2.c(
        757078937,
        false,
        ProfileCancelButton
    )
    var appVersionContent: (l_2, Int) -> Unit = u0.c_2.c(
        -1507259763,
        false,
        AppVersionContent
    )
}
