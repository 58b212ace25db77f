/*
 * Supplies the career list's empty-state and loading rows. Each delegate matches one marker item
 * type and shows its layout exactly as inflated, binding no data.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.tags.feature_tag_career.LayoutIds
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.CareerEmptyItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.CareerLoaderItem

object CareerCommonDelegates {
    fun emptyDelegate() = adapterDelegate<CareerEmptyItem, Any>(LayoutIds.layoutTagHeader) {
        // no binding
    }

    /**
     * Matches CareerLoaderItem only; nothing is bound, so recycled views need no reset.
     */
    fun loaderDelegate() = adapterDelegate<CareerLoaderItem, Any>(LayoutIds.layoutTagFlexible) {
    }
}
