package app.campaign.ui

import c0.d0_2
import d1.j1_2
import l0.e1_2
import l0.o2_2
import n0.l_2
import n0.n_2
import qf.p_2
import qf.q_2
import u0.c_2

/**
 * Cached composable lambda instances for CampaignRegistrationScreen.
 * Each lambda is created once at class load time using stateless object types.
 */
object CampaignRegistrationLambdas {

    /**
     * Emits nothing besides the n_2.T/n_2.S pair, so it acts as an empty slot for a caller that
     * needs a lambda argument.
     */
    var registrationEmptyLambda = c_2.c(
        -1048724151, false,
        object : p_2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                // Lambdas without the leading d0_2 parameter test mask 0b1011 against 0b0010
                // instead of 0b1010001 against 0b0010000, since there is one fewer parameter.
                if ((changed and 0b1011) != 0b0010 || !composer.u()) {
                    if (n_2.I()) n_2.T(-1048724151, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignRegistrationScreenKt.lambda-1.<anonymous> (CampaignRegistrationScreen.kt:70)")
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )

    /**
     * Unlike the text-only lambdas, this one passes a colour from j1_2.b.a() and a style read from
     * e1_2 through the composer, so the masks 390 and 65530 differ.
     */
    var dismissButtonLambda = c_2.c(
        -533485611, false,
        object : q_2<d0_2, l_2, Int, Unit> {
            override fun invoke(button: d0_2, composer: l_2, changed: Int) {
                // When the check fails, composer.D() skips the call so the previous output stays.
                if ((changed and 0b1010001) != 0b0010000 || !composer.u()) {
                    if (n_2.I()) n_2.T(-533485611, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignRegistrationScreenKt.lambda-2.<anonymous> (CampaignRegistrationScreen.kt:82)")
                    o2_2.b(
                        "Dismiss", null,
                        j1_2.b.a(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        e1_2.a.c(composer, e1_2.b).d(),
                        composer, 390, 0, 65530
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )

    /**
     * Passes a modifier, a weight from e2.p_2.b.e(), a k2.j_2 value and a style from e1_2; the
     * mask 64988 reflects those non-default slots.
     */
    var uhOhTitleLambda = c_2.c(
        1236919782, false,
        object : p_2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0b1011) != 0b0010 || !composer.u()) {
                    if (n_2.I()) n_2.T(1236919782, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignRegistrationScreenKt.lambda-3.<anonymous> (CampaignRegistrationScreen.kt:59)")
                    o2_2.b(
                        "Uh-oh!",
                        androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null),
                        0L,
                        0L, null,
                        e2.p_2.b.e(),
                        null,
                        0L, null,
                        k2.j_2.g(k2.j_2.b.a()),
                        0L, 0, false, 0, 0, null,
                        e1_2.a.c(composer, e1_2.b).f(),
                        composer, 196662, 0, 64988
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )

    /**
     * Only the text is supplied; mask 131070 leaves every other argument at its default.
     */
    var registrationErrorTextLambda = c_2.c(
        1998801093, false,
        object : p_2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0b1011) != 0b0010 || !composer.u()) {
                    if (n_2.I()) n_2.T(1998801093, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignRegistrationScreenKt.lambda-4.<anonymous> (CampaignRegistrationScreen.kt:67)")
                    o2_2.b(
                        "Registration issue, please try again later", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131070
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )

    /**
     * Same argument pattern as registrationErrorTextLambda, with a d0_2 receiver like the dismiss
     * button.
     */
    var submitButtonLambda = c_2.c(
        -313377445, false,
        object : q_2<d0_2, l_2, Int, Unit> {
            override fun invoke(button: d0_2, composer: l_2, changed: Int) {
                // The d0_2 parameter is not read in the body, but its bits still take part in the
                // skip check.
                if ((changed and 0b1010001) != 0b0010000 || !composer.u()) {
                    if (n_2.I()) n_2.T(-313377445, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignRegistrationScreenKt.lambda-5.<anonymous> (CampaignRegistrationScreen.kt:254)")
                    o2_2.b(
                        "Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )
}
