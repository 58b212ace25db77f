/*
 * Reads and writes BettingOddsOutcomeFragment.Item, an object carrying __typename plus fields
 * handled by BodyParagraphFragmentAdapter. fromJson first picks out __typename, then rewinds to
 * the start of the same object so that adapter can parse all of it. toJson writes __typename and
 * then lets that adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter3 : Adapter<BettingOddsOutcomeFragment.Item> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.Item {
        var typename: String? = null
        // With one listed name, index 0 is the only match; the loop stops when no listed name
        // remains.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the fragment fields from the start of the same object
        reader.rewind()
        val paragraphElementFragment = BodyParagraphFragmentAdapter.fromJson(reader, customScalarAdapters)
        return BettingOddsOutcomeFragment.Item(
            typename = typename ?: missingField(reader, "__typename"),
            paragraphElementFragment = paragraphElementFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingOddsOutcomeFragment.Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        BodyParagraphFragmentAdapter.toJson(writer, customScalarAdapters, value.paragraphElementFragment)
    }
}
