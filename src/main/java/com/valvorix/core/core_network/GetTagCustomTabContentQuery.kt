/*
 * Requests the SEO text of a custom tab on a tag page, returned as structured body blocks such as
 * paragraphs, images, lists and embeds. TagInputAdapter writes tagId, tabHru and language as
 * variables, and TagQueriesAdapter2 reads the reply into the chain Data, TagQueries, GetCustomTab,
 * Seo and Text.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.TagInputAdapter
import com.valvorix.core.core_network.adapter.TagQueriesAdapter2
import com.valvorix.core.core_network.fragment.BettingOddsOutcomeFragment
import com.valvorix.core.core_network.type.Language

/**
 * The document declares all three variables as required (String!, String!, Language!), so here
 * language is a plain value with no Optional wrapper and no default.
 */
data class GetTagCustomTabContentQuery(
    val tagId: String,
    val tabHru: String,
    val language: Language
) : Query<GetTagCustomTabContentQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        TagInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = TagQueriesAdapter2.obj()

    override fun name(): String = "GetTagCustomTabContent"

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Fixed operation identifier that Apollo can send for persisted queries; it pairs with the
     * exact text returned by getDocument.
     */
    override fun id(): String = "ed9879c5a420990d4359502fbb17861123ec10c049d49d6ffde8f659c028c4dd"

    data class Data(val tagQueries: TagQueries) : Query.Data

    data class TagQueries(val getCustomTab: GetCustomTab)

    /**
     * Both seo and its text list may be null, so callers should treat a null at either level as a
     * tab with no text.
     */
    data class GetCustomTab(val seo: Seo?)

    data class Seo(val text: List<Text>?)

    /**
     * typename carries the __typename the document requests beside the fragment spread, telling
     * which concrete body block this entry is.
     */
    data class Text(val typename: String, val structuredBodyFragment: BettingOddsOutcomeFragment)

    companion object {
        /**
         * The three variables are bundled into one input object for getCustomTab; the fragments
         * nest, with StructuredBodyFragment using ParagraphElement, which in turn uses
         * TextFormatFragment for the bold, italic and colour of each text or link.
         */
        fun getDocument(): String = "query GetTagCustomTabContent(\$tagId: String!, \$tabHru: String!, \$language: Language!) { tagQueries { getCustomTab(input: { lang: \$language tagId: \$tagId tabHru: \$tabHru } ) { seo { text { __typename ...StructuredBodyFragment } } } } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }"
    }
}
