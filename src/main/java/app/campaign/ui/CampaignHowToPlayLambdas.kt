package app.campaign.ui

import c0.d0_2
import l0.o2_2
import n0.l_2
import n0.n_2
import qf.q_2
import u0.c_2

/**
 * Cached composable lambda instances for CampaignHowToPlayScreen.
 * Each lambda is created once at class load time using stateless object types.
 */
object CampaignHowToPlayLambdas {

    /**
     * The key passed to c_2.c must stay unique per lambda and match the key passed to n_2.T below;
     * reusing a key would make two lambdas share identity.
     */
    var playNowButton = c_2.c(
        1529830939, false,
        object : q_2<d0_2, l_2, Int, Unit> {
            override fun invoke(button: d0_2, composer: l_2, changed: Int) {
                // The body is skipped only when the masked changed bits equal 0b0010000 and
                // composer.u() returns true; otherwise the text is emitted.
                if ((changed and 0b1010001) != 0b0010000 || !composer.u()) {
                    // n_2.T and n_2.S are both guarded by the same n_2.I() check, so a call made
                    // on one side is always paired on the other.
                    if (n_2.I()) n_2.T(1529830939, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignHowToPlayScreenKt.lambda-1.<anonymous> (CampaignHowToPlayScreen.kt:107)")
                    // The final three integers are bit masks tied to which arguments are passed;
                    // changing any argument without updating them would misread defaults.
                    o2_2.b(
                        "Play now!", null, 0L,
                        l2.s_2.d(30), null,
                        e2.p_2.b.b(),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199686, 0, 131030
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )

    var prizingButton = c_2.c(
        1517378706, false,
        object : q_2<d0_2, l_2, Int, Unit> {
            override fun invoke(button: d0_2, composer: l_2, changed: Int) {
                // Same skip rule as playNowButton; only the key, label and trace string differ.
                if ((changed and 0b1010001) != 0b0010000 || !composer.u()) {
                    if (n_2.I()) n_2.T(1517378706, changed, -1, "com.example.guideapp.ui.activities.Guides.Campaign.ComposableSingletons\$CampaignHowToPlayScreenKt.lambda-2.<anonymous> (CampaignHowToPlayScreen.kt:138)")
                    o2_2.b(
                        "Prizing", null, 0L,
                        l2.s_2.d(30), null,
                        e2.p_2.b.b(),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199686, 0, 131030
                    )
                    if (n_2.I()) n_2.S()
                } else {
                    composer.D()
                }
            }
        }
    )
}
