/*
 * Maps SportsField, which combines its __typename with the fields parsed by SportListAdapter.
 * fromJson reads the object twice. The first pass only looks for __typename, and after a rewind
 * SportListAdapter consumes the full object. toJson emits __typename and then SportListAdapter's
 * fields into the object the caller already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.NewsAndSportsQuery.SportsField
import com.valvorix.core.core_network.fragment.SportListAdapter

object TypedFragmentWrapperAdapter : Adapter<SportsField> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsField {
        var typename: String? = null
        // Stops at the first selectName result other than 0, in practice the end of the object; if
        // __typename repeats, the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val sportsFragment = SportListAdapter.fromJson(reader, customScalarAdapters)
        return SportsField(
            typename = typename ?: missingField(reader, "__typename"),
            sportsFragment = sportsFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsField) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // SportListAdapter appends its fields to the same open object instead of nesting a new
        // one.
        SportListAdapter.toJson(writer, customScalarAdapters, value.sportsFragment)
    }
}
