/*
 * Carries a list of ListItem entries, a hasMore flag, an optional error and optional blog info;
 * defaults make BlogResponseModel() an empty result.
 */
package com.valvorix.common.common_models.domain.content_subscriptions

import com.valvorix.common.common_models.domain.ListItem

data class BlogResponseModel(
    val data: List<ListItem> = emptyList(),
    val hasMore: Boolean = false,
    val error: Throwable? = null,
    val blogInfoModel: BlogInfoModel? = null,
) {
    override fun toString(): String = "BlogResponseModel(data=$data, hasMore=$hasMore, error=$error, blogInfoModel=$blogInfoModel)"
}
