/*
 * Converts a tag of GetPersonCostTabDataQuery, an id string plus a title object, between JSON and
 * its model. Both fields are required: fromJson accepts them in either order and fails through
 * missingField if either is absent. toJson always writes id and then title, with the title
 * delegated to DefaultValueDataAdapter inside obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object IdTitleAdapter4 : Adapter<GetPersonCostTabDataQuery.Tag> {

    private val ID_TITLE_NAMES = listOf("id", "title")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPersonCostTabDataQuery.Tag {
        var id: String? = null
        var title: GetPersonCostTabDataQuery.Title? = null
        while (true) {
            when (reader.selectName(ID_TITLE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"title":{...},"id":"7"} yields Tag(id = "7", title = ...). Arguments are
        // evaluated in order, so if both keys are missing, the error is raised for id before title
        // is checked.
        return GetPersonCostTabDataQuery.Tag(
          id = id ?: missingField(reader, "id"),
          title = title ?: missingField(reader, "title")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueDataAdapter.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
