/*
 * Adapts the view model's setChallengesOptOut into a (Boolean) callback, passing each new switch
 * value straight through.
 */
package app.pridavia

import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

class ChallengesOptOutHandler(private val model: TeldedorMainProfileViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        model.setChallengesOptOut(value)
    }
}
