package com.test.parks.test.ui.activities.Guides.FeaturedColumn

import androidx.lifecycle.ViewModel
import app.guide.IsCampaignHiddenUseCase

/**
 * View model of one guide category row. The row screen obtains it but reads nothing from it, so it
 * only holds the use case the dependency graph passes in.
 */
class FeaturedGuideListCardViewModel(
    private val isCampaignHiddenUseCase: IsCampaignHiddenUseCase,
) : ViewModel()
