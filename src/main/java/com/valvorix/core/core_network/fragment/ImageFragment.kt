/*
 * Models a published item with its id, link, main sport, authors, display authors, blog, main
 * photo, reactions, title, structured description and body, publication time, comment count, tags,
 * label and url. publicationTime, the photo's webp and the avatar url are typed Any, so callers
 * must cast them before use.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.SportID
import com.apollographql.apollo.api.Fragment

data class ImageFragment(
    val id: String,
    val link: String?,
    val mainSport: ImageFragment.SportIdData,
    val author: List<FragmentWithId.TypenameFragment>?,
    val displayAuthor: List<ImageFragment.TypenameWrapper>?,
    val blog: ImageFragment.BlogRef?,
    val mainPhoto: ImageFragment.ImageFragmentData?,
    val reactions: PostContentFeedFragment.Reactions,
    val title: ArticleFragment.DefaultValue?,
    val structuredDescription: DescriptionFragment.DescriptionRef,
    val structuredBody: FragmentWithTypenameData,
    val publicationTime: Any?,
    val commentsCount: Int,
    val tags: List<TypenameFragment.Typename>?,
    val label: String?,
    val url: String,
) : Fragment.Data {

    data class BlogRef(
        val id: String,
        val avatar: ImageFragment.Url?,
        val title: String,
    )

    data class Dimensions(
        val height: Int,
        val width: Int,
    )

    data class SportIdData(
        val id: SportID,
    )

    /**
     * Differs from FragmentWithId.TypenameFragment only in naming its AuthorShortInfoFragment
     * field user instead of author.
     */
    data class TypenameWrapper(
        val typename: String,
        val user: AuthorShortInfoFragment,
    )

    data class Url(
        val url: Any,
    )

    /**
     * Both the webp value and the height and width meta may be null, so a photo can lack either
     * one.
     */
    data class ImageFragmentData(
        val webp: Any?,
        val meta: ImageFragment.Dimensions?,
    )
}
