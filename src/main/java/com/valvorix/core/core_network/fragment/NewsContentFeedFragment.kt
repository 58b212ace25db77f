/*
 * Holds one news feed entry as immutable Apollo fragment data; the nested Sport wraps a Name with
 * an optional defaultValue, and publicationTime and MainPhoto.webp are typed Any, so readers must
 * cast them themselves.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class NewsContentFeedFragment(
    val id: String,
    val link: String?,
    val titleAlias: com.valvorix.core.core_network.fragment.TitleAlias,
    val sports: List<NewsContentFeedFragment.Sport>,
    val publicationTime: Any?,
    val commentsCount: Int,
    val isMain: Boolean,
    val isMainSection: Boolean,
    val label: String?,
    val mainPhoto: MainPhoto?
) : Fragment.Data {

    data class TitleAlias(
        val defaultValue: String?
    )

    data class Sport(
        val name: Name
    )

    data class Name(
        val defaultValue: String?
    )

    data class MainPhoto(
        val webp: Any
    )
}
