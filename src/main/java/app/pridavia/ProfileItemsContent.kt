/*
 * Lazy-list item content that lays out the profile screen sections in a fixed order: top bar, user
 * details, a map-options switch, a challenges switch, the distance slider, social links, version
 * and account management. The caller owns the navigation controller, view model, context and state
 * holders, and this item passes them unchanged to the sections that need them. Each section call
 * also receives the shared composer and an integer of flags. Apart from reading the outer
 * challenges state, this item neither reads nor writes any state itself.
 */
package app.pridavia

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.GetProgressCircleDataUseCase
import app.teldedor.usecase.GetRecentBadgeUseCase
import app.teldedor.usecase.GetAccomplishmentCountListenerUseCase
import app.teldedor.usecase.DeleteAccomplishmentUseCase
import app.teldedor.usecase.LoadTeldedorProgress
import app.teldedor.usecase.GetCampaignPointsUseCase
import app.teldedor.usecase.GetBadgeSummaryUseCase
import app.teldedor.usecase.DeleteUserUseCase
import app.teldedor.usecase.SetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.SignOutUserUseCase
import app.teldedor.usecase.GetUserEarnedPointsUseCase
import app.parks.usecase.GetNearbyRadiusUnitUseCase
import app.parks.usecase.GetNearbyRadiusUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.parks.usecase.SetNearbyRadiusUnitUseCase
import app.parks.usecase.SetNearbyRadiusUseCase
import app.parks.usecase.SetVisitedPlacesSetUseCase
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * challengesOptOutState holds a state inside a state. The outer one can be swapped for a new inner
 * Boolean state without rebuilding this object.
 */
class ProfileItemsContent(
    private val navController: NavController,
    private val model: TeldedorMainProfileViewModel,
    private val removeOfflineGuidesState: MutableState<Boolean>,
    private val challengesOptOutState: MutableState<MutableState<Boolean>>,
    private val showInAppPrompt: MutableState<Boolean>,
    private val context: Context
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The whole section list is emitted on every composed call, whatever the index.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Only skip when nothing changed and the composer allows skipping
        if (composer.skipping and ((changed and 641) != 128) || !composer.skipping) {
            // The trace section opened here is closed after the last section, so the trace covers
            // all eight section calls.
            if (isTraceInProgress()) {
                traceEventStart(31114424, changed, -1, "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.TeldedorProfileScreen.<anonymous>.<anonymous> (TeldedorProfileScreen.kt:92)")
            }
            showTopBar(navController, composer, 8)
            // Stability flags of the view model's use cases
            showUserDetailSection(model, navController, composer, GetUserEarnedPointsUseCase.stable or GetAccomplishmentCountListenerUseCase.stable or GetBadgeSummaryUseCase.stable or SignOutUserUseCase.stable or DeleteUserUseCase.stable or GetProgressCircleDataUseCase.stable or GetRecentBadgeUseCase.stable or GetCampaignPointsUseCase.stable or GetIsOptedInForCampaignsUseCase.stable or SetIsOptedInForCampaignsUseCase.stable or LoadTeldedorProgress.stable or DeleteAccomplishmentUseCase.stable or GetNearbyRadiusUseCase.stable or SetNearbyRadiusUseCase.stable or GetNearbyRadiusUnitUseCase.stable or SetNearbyRadiusUnitUseCase.stable or SetVisitedPlacesSetUseCase.stable or GetVisitedPlacesSetUseCase.stable or 64)
            // Switching here always opens the delete-maps dialog, whatever the new switch value
            // is.
            showSwitchSection(
                "MAP OPTIONS",
                "Remove Offline Guides",
                removeOfflineGuidesState,
                ShowDeleteMapsHandler(model),
                composer,
                6 or 432
            )
            // The outer state's value is read during composition. Replacing the inner state
            // therefore recomposes this item, and the switch binds to the new inner state. The
            // flags are 6 or 48, which is 54.
            showSwitchSection(
                "CHALLENGES AND PRIZES",
                "Opt-out of any giveaway challenges",
                challengesOptOutState.value,
                ChallengesOptOutHandler(model),
                composer,
                6 or 48
            )
            // The flags are the OR of the same use case stable fields as in the user-detail call,
            // but without the extra 64 bit.
            showDistanceSlider(model, composer, GetAccomplishmentCountListenerUseCase.stable or GetUserEarnedPointsUseCase.stable or SignOutUserUseCase.stable or GetBadgeSummaryUseCase.stable or DeleteUserUseCase.stable or GetCampaignPointsUseCase.stable or GetIsOptedInForCampaignsUseCase.stable or SetIsOptedInForCampaignsUseCase.stable or GetProgressCircleDataUseCase.stable or GetRecentBadgeUseCase.stable or LoadTeldedorProgress.stable or DeleteAccomplishmentUseCase.stable or GetNearbyRadiusUseCase.stable or SetNearbyRadiusUseCase.stable or GetNearbyRadiusUnitUseCase.stable or SetNearbyRadiusUnitUseCase.stable or SetVisitedPlacesSetUseCase.stable or GetVisitedPlacesSetUseCase.stable)
            // The flags work out as 6 and 14, which is 6, then or 64, giving 70.
            showSocialSection(showInAppPrompt, context, composer, (6 and 14) or 64)
            // The version section takes no arguments apart from the composer and zero flags.
            showVersionSection(composer, 0)
            // The account section gets only the view model and the composer. It gets no navigation
            // controller or context, and the same use case flags as the slider.
            showAccountManagementSection(model, composer, GetUserEarnedPointsUseCase.stable or GetAccomplishmentCountListenerUseCase.stable or GetBadgeSummaryUseCase.stable or SignOutUserUseCase.stable or DeleteUserUseCase.stable or GetProgressCircleDataUseCase.stable or GetRecentBadgeUseCase.stable or GetCampaignPointsUseCase.stable or GetIsOptedInForCampaignsUseCase.stable or SetIsOptedInForCampaignsUseCase.stable or LoadTeldedorProgress.stable or DeleteAccomplishmentUseCase.stable or GetNearbyRadiusUseCase.stable or SetNearbyRadiusUseCase.stable or GetNearbyRadiusUnitUseCase.stable or SetNearbyRadiusUnitUseCase.stable or SetVisitedPlacesSetUseCase.stable or GetVisitedPlacesSetUseCase.stable)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping to the group end keeps all the sections emitted by the last full pass.
            composer.skipToGroupEnd()
        }
    }
}
