/*
 * Fragment data holding a required type string and one optional BettingOddsMarket. The market
 * carries a required __typename and ten optional body parts, some typed by other fragment files.
 * Every nested class is a plain data class with no logic.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BodyAdSize
import com.valvorix.core.core_network.type.BodyParagraphPlatform

data class BettingOddsOutcomeFragment(
    val type: String,
    val value: BettingOddsMarket?,
) : Fragment.Data {

    /**
     * The fields mix this file's classes with TextBlockFragment, BodyContentFragment and
     * ImageLinkFragment types, and nothing here requires exactly one of them to be set.
     */
    data class BettingOddsMarket(
        val __typename: String,
        val bodyAd: BettingOddsOutcomeFragment.Data?,
        val bettingOddsOutcomes: BettingOddsOutcomeFragment.BettingOddsOutcomes?,
        val textBlock: TextBlockFragment.TextBlock?,
        val bodyImage: BettingOddsOutcomeFragment.Image?,
        val bodyList: BodyContentFragment.BodyList?,
        val sourceData: BettingOddsOutcomeFragment.SourceData?,
        val idFragment: BettingOddsOutcomeFragment.IdFragment?,
        val link: ImageLinkFragment.Link?,
        val startSourceData: BettingOddsOutcomeFragment.StartSourceData?,
        val bodyInstagram: BettingOddsOutcomeFragment.Url?,
    )

    /**
     * BettingOddsOutcomes holds ItemFragment items, while ElementsData below holds this file's own
     * Item.
     */
    data class BettingOddsOutcomes(
        val elements: List<ItemFragment.Item>,
    )

    data class Data(
        val name: String?,
        val platforms: List<BodyParagraphPlatform>?,
        val size: BodyAdSize,
    )

    data class ElementsData(
        val elements: List<BettingOddsOutcomeFragment.Item>,
    )

    data class IdFragment(
        val id: String,
    )

    /**
     * source is required, while width and height may be null.
     */
    data class Image(
        val source: String,
        val width: Int?,
        val height: Int?,
    )

    data class Item(
        val typename: String,
        val paragraphElementFragment: ParagraphElementFragment,
    )

    data class SourceData(
        val source: String,
    )

    data class StartSourceData(
        val start: Int?,
        val source: String,
    )

    /**
     * url is typed kotlin.Any?, so nothing here fixes its shape.
     */
    data class Url(
        val url: kotlin.Any?,
    )
}
