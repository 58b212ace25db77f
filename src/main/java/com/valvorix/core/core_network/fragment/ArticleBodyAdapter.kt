/*
 * Converts one article body element between JSON and BettingOddsOutcomeFragment.BettingOddsMarket,
 * choosing the fragment adapter from the __typename value. Reading takes two passes. The first
 * pass pulls out only __typename and skips every other key. Then, for the one type name that
 * matches, the reader is rewound and that fragment's adapter reads the same object again. The
 * result holds the type name plus ten nullable fragment fields, and since each check names a
 * different type, at most one of them is filled; writing emits __typename and then lets the
 * present fragment add its own fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ArticleBodyAdapter : Adapter<BettingOddsOutcomeFragment.BettingOddsMarket> {
    /**
     * Only __typename is selected on the first pass; selectName skips the values of every other
     * key, so the loop ends once the object's fields are used up.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BettingOddsOutcomeFragment.BettingOddsMarket {
        // One holder per inline fragment; each stays null unless the type check for its own type
        // passes below.
        var bodyAd: BettingOddsOutcomeFragment.Data? = null
        var bettingOddsOutcomes: BettingOddsOutcomeFragment.BettingOddsOutcomes? = null
        var textBlock: TextBlockFragment.TextBlock? = null
        var bodyImage: BettingOddsOutcomeFragment.Image? = null
        var bodyList: BodyContentFragment.BodyList? = null
        var sourceData: BettingOddsOutcomeFragment.SourceData? = null
        var idFragment: BettingOddsOutcomeFragment.IdFragment? = null
        var link: ImageLinkFragment.Link? = null
        var startSourceData: BettingOddsOutcomeFragment.StartSourceData? = null
        var bodyInstagram: BettingOddsOutcomeFragment.Url? = null

        // If the key repeats, the last value read wins; an object with no __typename throws
        // IllegalStateException instead of yielding an element of unknown type.
        val __typename: String = run {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            typename
        } ?: throw IllegalStateException("__typename was not found")

        // Each matching inline fragment re-reads the object from its start.
        if (possibleTypes("BodyAd").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            // Rewinding is needed because the typename pass has already moved past every field,
            // and the fragment adapter has to find its keys from the first one on.
            reader.rewind()
            bodyAd = BodyAdSizeFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyParagraph").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            bettingOddsOutcomes = ElementsAdapter2.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodySubtitle").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            textBlock = TextBlockAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyImage").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            // For example, a typename of "BodyImage" fails the BodyAd, BodyParagraph and
            // BodySubtitle checks, passes this one so ImageFragmentAdapter fills bodyImage, and
            // fails the six checks after it, leaving the other nine fields null.
            bodyImage = ImageFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyList").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            bodyList = BodyListAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyIframe").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            sourceData = SourceAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyTwitter").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            idFragment = IdFragmentAdapter5.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyLinkedImage").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            link = LinkImageAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyYoutube").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            startSourceData = StartSourceAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BodyInstagram").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            bodyInstagram = UrlAdapter2.fromJson(reader, customScalarAdapters)
        }
        // A typename matching none of the ten types is not an error: the object carries only
        // __typename, with every fragment field null.
        return BettingOddsOutcomeFragment.BettingOddsMarket(
            __typename = __typename,
            bodyAd = bodyAd,
            bettingOddsOutcomes = bettingOddsOutcomes,
            textBlock = textBlock,
            bodyImage = bodyImage,
            bodyList = bodyList,
            sourceData = sourceData,
            idFragment = idFragment,
            link = link,
            startSourceData = startSourceData,
            bodyInstagram = bodyInstagram
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.BettingOddsMarket
    ) {
        // No beginObject or endObject is written here, so the type name and the fragment's fields
        // go into whatever object the writer already has open, the same flat shape fromJson reads.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each fragment is written only when non-null and in this fixed order; a value built by
        // fromJson has at most one, so its output is __typename followed by that fragment's
        // fields.
        if (value.bodyAd != null) {
            BodyAdSizeFragmentAdapter.toJson(writer, customScalarAdapters, value.bodyAd)
        }
        if (value.bettingOddsOutcomes != null) {
            ElementsAdapter2.toJson(writer, customScalarAdapters, value.bettingOddsOutcomes)
        }
        if (value.textBlock != null) {
            TextBlockAdapter.toJson(writer, customScalarAdapters, value.textBlock)
        }
        if (value.bodyImage != null) {
            ImageFragmentAdapter.toJson(writer, customScalarAdapters, value.bodyImage)
        }
        if (value.bodyList != null) {
            BodyListAdapter.toJson(writer, customScalarAdapters, value.bodyList)
        }
        if (value.sourceData != null) {
            SourceAdapter.toJson(writer, customScalarAdapters, value.sourceData)
        }
        if (value.idFragment != null) {
            IdFragmentAdapter5.toJson(writer, customScalarAdapters, value.idFragment)
        }
        if (value.link != null) {
            LinkImageAdapter.toJson(writer, customScalarAdapters, value.link)
        }
        if (value.startSourceData != null) {
            StartSourceAdapter.toJson(writer, customScalarAdapters, value.startSourceData)
        }
        if (value.bodyInstagram != null) {
            UrlAdapter2.toJson(writer, customScalarAdapters, value.bodyInstagram)
        }
    }
}
