/*
 * Holds one loaded page of tag feed items, whether more can follow, and the optional tag itself.
 */
package com.valvorix.feature_tags_main_feed.domain.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tags.TagShortModel

class TagMainFeedContent(val content: List<ListItem>, val hasMore: Boolean, val tag: TagShortModel? = null)
