/*
 * Declares five singleton objects, each of which passes one fixed label ("SHARE", "DELETE",
 * "Delete badge?", "Cancel" or "Delete") to o2_2.b along with the composer. Five fields then hand
 * those objects to u0.c_2.c. Every invoke runs in the same order: first a bitmask test on changed,
 * which may end with composer.D() alone. Otherwise n_2.T runs before o2_2.b and n_2.S runs after
 * it, both only when n_2.I() is true. The four button objects receive a d0_2 they never read, and
 * the dialog object receives only composer and changed.
 */
package app.pridavia

import c0.d0_2
import l0.e1_2
import l0.o2_2
import n0.l_2
import n0.n_2
import d1.j1_2
import k2.j_2
import androidx.compose.ui.Modifier

/**
 * The only state here is the five var fields. Because the nested objects are singletons, each
 * field's initializer passes along the one shared instance.
 */
object PridaViaComposables {
    object AccomplishmentShareButton : (d0_2, l_2, Int) -> Unit {
        override fun invoke(buttonScope: d0_2, composer: l_2, changed: Int) {
            // The mask 0x51 keeps bits 0, 4 and 6, so the result is 16 only when bit 4 is set and
            // bits 0 and 6 are clear. For example, changed 16 gives 16 and can take this branch,
            // while 17 gives 17 and 80 gives 80, so both of those go to the else path. The branch
            // also needs composer.u() to return true.
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    // The first number equals the key that shareButton passes to u0.c_2.c for this
                    // object. The string names a source location, and both are passed only when
                    // n_2.I() is true.
                    n_2.T(
                        1911002252,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorPridaViaScreenKt.lambda-1.<anonymous> (TeldedorPridaViaScreen.kt:219)")
                }
                // Apart from the label, this call has the same arguments as the DELETE call in the
                // next object, including 6, 0 and 131070 in the last three slots.
                o2_2.b("SHARE",
                    null,
                    0,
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
                    null,
                    composer,
                    6,
                    0,
                    131070)
                // This closing call sits behind the same n_2.I() check as n_2.T above, which keeps
                // the two calls paired on each pass.
                if (n_2.I()) {
                    n_2.S()
                }
            }
        }
    }

    object AccomplishmentDeleteButton : (d0_2, l_2, Int) -> Unit {
        override fun invoke(buttonScope: d0_2, composer: l_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        428330186,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorPridaViaScreenKt.lambda-2.<anonymous> (TeldedorPridaViaScreen.kt:233)")
                }
                o2_2.b("DELETE",
                    null,
                    0,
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
                    null,
                    composer,
                    6,
                    0,
                    131070)
                if (n_2.I()) {
                    n_2.S()
                }
            }
        }
    }

    object AccomplishmentDeleteDialog : (l_2, Int) -> Unit {
        override fun invoke(composer: l_2, changed: Int) {
            // Unlike the button objects, this test masks with 0xb, which keeps bits 0, 1 and 3.
            // The result equals 2 only when bit 1 is set and bits 0 and 3 are clear, so changed 2
            // passes the test and 3 does not.
            if ((changed and 0xb) == 2 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        987400167,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorPridaViaScreenKt.lambda-5.<anonymous> (TeldedorPridaViaScreen.kt:249)")
                }
                // This is the only call that fills the second, sixth, tenth and seventeenth slots:
                // a Modifier from e_2.h, e2.p_2.b.e(), j_2.g(j_2.b.a()) and a value read through
                // e1_2 with composer. It also passes 196662 and 64988, where the share and delete
                // buttons pass 6 and 131070.
                o2_2.b("Delete badge?",
                    androidx.compose.foundation.layout.e_2.h(Modifier, 0f, 1, null),
                    0,
                    0,
                    null,
                    e2.p_2.b.e(),
                    null,
                    0,
                    null,
                    j_2.g(j_2.b.a()),
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e1_2.a.c(composer, e1_2.b).f(),
                    composer,
                    196662,
                    0,
                    64988)
                if (n_2.I()) {
                    n_2.S()
                }
            }
        }

    }

    object AccomplishmentCancelButton : (d0_2, l_2, Int) -> Unit {
        override fun invoke(buttonScope: d0_2, composer: l_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        -593611050,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorPridaViaScreenKt.lambda-3.<anonymous> (TeldedorPridaViaScreen.kt:275)")
                }
                // The cancel and confirm calls differ only in their label and in the third
                // argument, j1_2.b.a() here versus j1_2.b.f() there. Both calls pass 390 and 65530
                // in their last slots.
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

    object AccomplishmentDeleteConfirmButton : (d0_2, l_2, Int) -> Unit {
        override fun invoke(buttonScope: d0_2, composer: l_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.D()
            } else {
                if (n_2.I()) {
                    n_2.T(
                        -1257603368,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ComposableSingletons\$TeldedorPridaViaScreenKt.lambda-4.<anonymous> (TeldedorPridaViaScreen.kt:299)")
                }
                o2_2.b("Delete",
                    null,
                    j1_2.b.f(),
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
     * Each field gives u0.c_2.c the same key number that the matching object passes to n_2.T, with
     * false as the second argument, so edit both numbers together. Because these fields are var,
     * reassigning one replaces what later readers get.
     */
    var shareButton: (d0_2, l_2, Int) -> Unit = u0.c_2.c(
        1911002252,
        false,
        AccomplishmentShareButton
    )
    var deleteButton: (d0_2, l_2, Int) -> Unit = u0.c_2.c(
        428330186,
        false,
        AccomplishmentDeleteButton
    )
    var cancelButton: (d0_2, l_2, Int) -> Unit = u0.c_2.c(
        -593611050,
        false,
        AccomplishmentCancelButton
    )
    var deleteConfirmButton: (d0_2, l_2, Int) -> Unit = u0.c_2.c(
        -1257603368,
        false,
        AccomplishmentDeleteConfirmButton
    )
    /**
     * This is the only field of type (l_2, Int) -> Unit, which matches the two-parameter invoke of
     * AccomplishmentDeleteDialog.
     */
    var deleteBadgeDialog: (l_2, Int) -> Unit = u0.c_2.c(
        987400167,
        false,
        AccomplishmentDeleteDialog
    )
}
