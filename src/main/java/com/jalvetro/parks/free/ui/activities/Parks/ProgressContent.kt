/*
 * Reads the AccomplishmentProgressModel parcelled under "accomplishment" in a back stack entry and
 * shows it in TeldedorAccomplishmentScreen with the held navigation controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pridavia.TeldedorAccomplishmentScreen
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel

internal class ProgressContent(private val navController: NavHostController) {
        @Composable
        fun renderProgress(backStackEntry: NavBackStackEntry) {
            // When the arguments or the "accomplishment" entry are absent, the let block is
            // skipped and the destination stays empty.
            backStackEntry.arguments?.getParcelable<AccomplishmentProgressModel>("accomplishment")?.let{ model ->
                TeldedorAccomplishmentScreen(navController = navController, accomplishment = model)
            }
        }

        @Composable
        operator fun invoke(backStackEntry: NavBackStackEntry) =
                renderProgress(backStackEntry)
        }
