package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.tags.feature_tag_career.LayoutIds
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.EmptyItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.LoaderItem

object CareerCommonDelegates {
    /**
     * Static empty-state layout; there is nothing to bind.
     */
    fun emptyDelegate() = adapterDelegate<EmptyItem, ListItem>(LayoutIds.layoutTagHeader) {
        // no binding
    }

    /**
     * Static loading layout; there is nothing to bind.
     */
    fun loaderDelegate() = adapterDelegate<LoaderItem, ListItem>(LayoutIds.layoutTagFlexible) {
    }
}
