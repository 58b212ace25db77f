/*
 * Reads and writes a Tournament of the team matches filters query: id and name are required
 * strings, and tag is an optional nested object. fromJson collects fields by name in any order and
 * throws through missingField when id or name never arrived. It leaves tag null when tag is absent
 * or JSON null. toJson writes the three names in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object NamedTagAdapter3 : Adapter<GetTeamMatchesTabFiltersDataQuery.Tournament> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamMatchesTabFiltersDataQuery.Tournament {
        var id: String? = null
        var name: String? = null
        var tag: GetTeamMatchesTabFiltersDataQuery.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps the nested adapter with the object's begin and end. nullable() maps
                // a JSON null to a null Tag instead of handing it to IdTitleAdapter8.
                2 -> tag = IdTitleAdapter8.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // tag has no such check, because its type already allows null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        return GetTeamMatchesTabFiltersDataQuery.Tournament(
            id = id,
            name = name,
            tag = tag,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamMatchesTabFiltersDataQuery.Tournament,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // A null tag is written as an explicit JSON null, which matches what fromJson accepts.
        IdTitleAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "tag",
    )
}
