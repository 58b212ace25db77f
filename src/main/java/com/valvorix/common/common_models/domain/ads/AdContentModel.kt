/*
 * Wraps a native ad unit id and a banner ad unit id, together with request settings, as one list
 * item.
 */
package com.valvorix.common.common_models.domain.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdContentModel(
    override val id: String,
    val nativeAdUnitId: String,
    val bannerAdUnitId: String,
    val adManagerRequestModel: AdManagerRequestModel
) : ListItem(id)
