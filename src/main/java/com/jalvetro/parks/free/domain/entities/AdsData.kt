package com.jalvetro.parks.free.domain.entities

/**
 * Holds the Advertising Data
 */
data class AdsData(
    val campaignAdData : AdInfoModel =
        AdInfoModel(
            AdActiveStatus(true, "05/06/2022", "08/31/2022"),
            AdOrder(0),
            AdsViewType.CAMPAIGNVIEW
        ),
    val advertisement1Data : AdInfoModel =
        AdInfoModel(
            AdActiveStatus(true, "05/01/2022", "08/31/2022"),
            AdOrder(1),
            AdsViewType.ADVIEW1
        ),
    val advertisement2Data : AdInfoModel =
        AdInfoModel(
            AdActiveStatus(true, "03/15/2022", "08/31/2022"),
            AdOrder(2),
            AdsViewType.ADVIEW2
        ),
    val advertisement3Data : AdInfoModel =
        AdInfoModel(
            AdActiveStatus(true, "03/15/2022", "08/31/2022"),
            AdOrder(3),
            AdsViewType.ADVIEW2
        ),
    val subscriptionAdData : AdInfoModel =
        AdInfoModel(
            AdActiveStatus(true, "01/01/2000", "01/01/2999"),
            AdOrder(4),
            AdsViewType.SUBSCRIPTION
        ),
    val allAvailableAds : List<AdInfoModel> = listOf(
        campaignAdData, advertisement1Data, advertisement2Data, advertisement3Data, subscriptionAdData
    ),
    val adsWithoutCampaign : List<AdInfoModel> = listOf(
        advertisement1Data, advertisement2Data, advertisement3Data, subscriptionAdData
    )
)
