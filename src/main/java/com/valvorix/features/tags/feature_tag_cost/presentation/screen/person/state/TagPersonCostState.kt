/*
 * Holds one immutable snapshot of the person cost screen: the object id, the scroll position to
 * restore, the built render items, the load status, the loaded cost data, the optional header and
 * footer banners, and the premium flag.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition

/**
 * Every field has a default, so TagPersonCostState() is an empty screen with status NONE, no data
 * and no banners.
 */
internal data class TagPersonCostState(
    val objectId: String = "",
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val loadUIStateType: LoadUIStateType = LoadUIStateType.NONE,
    val data: TagCostPersonData? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val userHasPremium: Boolean = false,
)
