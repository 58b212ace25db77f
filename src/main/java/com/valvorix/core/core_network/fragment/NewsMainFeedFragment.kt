/*
 * Holds a GraphQL fragment for the news main feed: a list of items plus pagination info taken from
 * PaginatedFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class NewsMainFeedFragment(
    val items: List<NewsMainFeedFragment.Item>,
    val paginationInfo: PaginatedFragment.PaginationInfo
) : Fragment.Data {

    /**
     * Each item keeps its id, title and sports, a comment count and two main flags; label, link,
     * main photo and the title's value may be null, and publicationTime is untyped.
     */
    data class Item(
        val id: String,
        val title: Title,
        val sports: List<NewsMainFeedFragment.Sport>,
        val publicationTime: Any?,
        val commentsCount: Int,
        val isMain: Boolean,
        val isMainSection: Boolean,
        val label: String?,
        val link: String?,
        val mainPhoto: DefaultValueHolder.MainPhoto?
    )

    data class PaginationInfo(
        val __typename: String,
        val paginationInfoFragment: PaginationInfoFragment?
    )

    data class Name(
        val defaultValue: String?
    )

    data class Title(
        val defaultValue: String?
    )

    data class MainPhoto(
        val webp: Any
    )

    data class Sport(
        val name: CareerTransfer.InterfaceTitleValue
    )
}
