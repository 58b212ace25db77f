/*
 * Provides two delegates that only draw a layout. header shows any HeaderItem with the header
 * layout and binds nothing. teaserHeader's check always returns false, so its footer layout is
 * never used.
 */
package com.valvorix.feature_tags_main_feed.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.common.common_models.domain.HeaderItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.feature_tags_main_feed.TagsMainFeedLayouts

object MainFeedDelegates {

    fun header(): AdapterDelegate<List<ListItem>> = adapterDelegate<HeaderItem, ListItem>(
        TagsMainFeedLayouts.headerLayoutId
    ) {
    }

    // Matches no item
    fun teaserHeader(): AdapterDelegate<List<ListItem>> = adapterDelegate<ListItem, ListItem>(
        TagsMainFeedLayouts.footerLayoutId,
        { _, _, _ -> false }
    ) {
    }

}
