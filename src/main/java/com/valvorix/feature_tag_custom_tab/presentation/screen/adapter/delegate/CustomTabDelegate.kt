package com.valvorix.feature_tag_custom_tab.presentation.screen.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.common.common_delegates.R
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem

/**
 * The custom tab's own delegates: the loader row shown while the tab loads.
 */
internal object CustomTabDelegate {
    fun createLoaderDelegate() = adapterDelegate<LoaderItem, ListItem>(
        layout = R.layout.loader_layout,
        on = CustomTabLoaderIsForViewType(),
    ) {}
}
