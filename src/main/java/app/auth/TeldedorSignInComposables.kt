package app.auth

import c0.d0_2
import d1.j1_2
import e2.p_2
import k2.j_2
import l0.e1_2
import l0.o2_2
import n0.n_2
import u0.c_2

object TeldedorSignInComposables {
    /**
     * Takes a receiver plus composer and flags. The body is skipped only when, of bits 0x01, 0x10
     * and 0x40 in the flags, exactly 0x10 is set and composer.u() also returns true. For example,
     * 0x10 can skip, while 0x11 or 0x50 always draws.
     */
    val cancelButtonContent: Function3<*, *, *, *> = c_2.c(
        -1579998810, false
    ) { OutlinedButton: d0_2, composer: n0.l_2, i: Int ->
        if ((i and 0x51) == 0x10 && composer.u()) {
            // The early return leaves the label undrawn on this pass, so composer.D() must run
            // before it.
            composer.D()
            return@c
        }
        // The n_2.T/n_2.S pair is only entered when n_2.I() holds. Both checks read n_2.I()
        // separately, so T and S stay paired only while it returns the same value across the body.
        if (n_2.I()) {
            // The first argument repeats the key passed to c_2.c above. Keep the two equal if
            // either changes.
            n_2.T(
                -1579998810,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-1.<anonymous> (TeldedorSignInScreen.kt:85)"
            )
        }
        // The trailing 390, 0, 65530 are tied to which of the preceding arguments are passed.
        // Changing an argument to or from its default without updating them mismatches the call.
        o2_2.b(
            "Cancel",
            null,
            j1_2.b.f(),  // Access the static property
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
            65530
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Two-argument form with no receiver. The skip test uses mask 0xb, so flags of exactly 2 in
     * bits 0x1, 0x2 and 0x8 permit skipping. For example, 2 can skip and 3 cannot.
     */
    val emptyContent: Function2<*, *, *> = c_2.c(
        1085395638, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        // Draws nothing. Only the optional trace pair runs.
        if (n_2.I()) {
            n_2.T(
                1085395638,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-2.<anonymous> (TeldedorSignInScreen.kt:93)"
            )
        }
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Same text and arguments as uhOhMessageContent, differing only in key. Edit both to keep the
     * two error headings alike.
     */
    val uhOhErrorContent: Function2<*, *, *> = c_2.c(
        -728397065, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                -728397065,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-3.<anonymous> (TeldedorSignInScreen.kt:63)"
            )
        }
        // The second argument takes e_2.h of the base value with 0f and flags 1. The trailing
        // numbers 196662 and 64988 reflect that it, p_2.b.e() and j_2.g(...) are supplied.
        o2_2.b(
            "Uh-oh!",
            androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_5, 0f, 1, null),
            0,
            0,
            null,
            p_2.b.e(),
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
            64988
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Identical to cancelButtonContent apart from its key. The two must keep distinct keys.
     */
    val cancelActionContent: Function3<*, *, *, *> = c_2.c(
        905064901, false
    ) { OutlinedButton: d0_2, composer: n0.l_2, i: Int ->
        if ((i and 0x51) == 0x10 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                905064901,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-4.<anonymous> (TeldedorSignInScreen.kt:123)"
            )
        }
        o2_2.b(
            "Cancel",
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
            65530
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Like emptyContent, this renders nothing, under a separate key.
     */
    val blankContent: Function2<*, *, *> = c_2.c(
        -724507947, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                -724507947,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-5.<anonymous> (TeldedorSignInScreen.kt:131)"
            )
        }
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Duplicate body of uhOhErrorContent. See the note there about keeping them in step.
     */
    val uhOhMessageContent: Function2<*, *, *> = c_2.c(
        1756666646, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                1756666646,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-6.<anonymous> (TeldedorSignInScreen.kt:101)"
            )
        }
        o2_2.b(
            "Uh-oh!",
            androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_5, 0f, 1, null),
            0,
            0,
            null,
            p_2.b.e(),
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
            64988
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * The style argument is null here rather than e1_2 lookup, which is why the last mask is
     * 131066 instead of 65530.
     */
    val emailLabelContent: Function2<*, *, *> = c_2.c(
        -377760042, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                -377760042,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-7.<anonymous> (TeldedorSignInScreen.kt:184)"
            )
        }
        // passwordLabelContent shares this exact argument list, so a change here usually belongs
        // there too.
        o2_2.b(
            "Email",
            null,
            j1_2.b.e(),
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
            390,
            0,
            131066
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    val passwordLabelContent: Function2<*, *, *> = c_2.c(
        572344575, false
    ) { composer: n0.l_2, i: Int ->
        if ((i and 0xb) == 2 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                572344575,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-8.<anonymous> (TeldedorSignInScreen.kt:210)"
            )
        }
        o2_2.b(
            "Password",
            null,
            j1_2.b.e(),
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
            390,
            0,
            131066
        )
        if (n_2.I()) {
            n_2.S()
        }
    }

    /**
     * Unlike the cancel labels, this one also passes p_2.b.e() and a different e1_2 style. Hence
     * 196998 and 65498 in the trailing numbers.
     */
    val signInButtonContent: Function3<*, *, *, *> = c_2.c(
        1183569434, false
    ) { OutlinedButton: d0_2, composer: n0.l_2, i: Int ->
        if ((i and 0x51) == 0x10 && composer.u()) {
            composer.D()
            return@c
        }
        if (n_2.I()) {
            n_2.T(
                1183569434,
                i,
                -1,
                "com.jalvetro.parks.free.ui.activities.Teldedor.ComposableSingletons\$TeldedorSignInScreenKt.lambda-9.<anonymous> (TeldedorSignInScreen.kt:245)"
            )
        }
        o2_2.b(
            "Sign in",
            null,
            j1_2.b.i(),
            0,
            null,
            p_2.b.e(),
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
            e1_2.a.c(composer, e1_2.b).g(),
            composer,
            196998,
            0,
            65498
        )
        if (n_2.I()) {
            n_2.S()
        }
    }
}
