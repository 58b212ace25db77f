/*
 * Maps the Tag of GetMatchesBySeasonsIdPagedQuery between JSON and objects, with a required string
 * id and a required nested title object handled by MoneyPlayerInsightCountryAdapter through obj();
 * toJson writes the same two keys in the same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

internal object IdTitleAdapter10 : Adapter<GetMatchesBySeasonsIdPagedQuery.Tag> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesBySeasonsIdPagedQuery.Tag {
        var id: String? = null
        var title: GetMatchesBySeasonsIdPagedQuery.Title? = null
        // The loop assigns each field as its key appears, in any order, and stops once selectName
        // returns something other than 0 or 1, as at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = MoneyPlayerInsightCountryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key never appeared, missingField reports it by name instead of building a Tag
        // with a null id or title.
        return GetMatchesBySeasonsIdPagedQuery.Tag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchesBySeasonsIdPagedQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        MoneyPlayerInsightCountryAdapter.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
