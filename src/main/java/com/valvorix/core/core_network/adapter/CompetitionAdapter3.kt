/*
 * Converts a tournament JSON object to and from GetMatchesBySeasonsIdPagedQuery.Tournament.
 * fromJson collects four fields in whatever order they arrive and passes the nested tag object to
 * IdTitleAdapter10. It builds the result only after the object's listed names run out. toJson
 * writes the same four names back in a fixed order.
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
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

object CompetitionAdapter3 : Adapter<GetMatchesBySeasonsIdPagedQuery.Tournament> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesBySeasonsIdPagedQuery.Tournament {
        var id: String? = null
        var name: String? = null
        var competitionFormat: String? = null
        var tag: GetMatchesBySeasonsIdPagedQuery.Tag? = null
        while (true) {
            // selectName gives the position of the field name in RESPONSE_NAMES, so 0 to 3 map to
            // id, name, competitionFormat and tag; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
                // tag may be absent or JSON null: nullable() turns a JSON null into null, and
                // obj() handles the braces of the nested object.
                3 -> tag = IdTitleAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name and competitionFormat are required, and missingField throws, naming the field,
        // when one was never read; tag simply stays null.
        return GetMatchesBySeasonsIdPagedQuery.Tournament(id = id ?: missingField(reader, "id"), name = name ?: missingField(reader, "name"), competitionFormat = competitionFormat ?: missingField(
            reader,
            "competitionFormat"
        ), tag = tag)
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * object, as obj() does when this file wraps IdTitleAdapter10.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesBySeasonsIdPagedQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("competitionFormat")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
        writer.name("tag")
        IdTitleAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    /**
     * The order of this list fixes the indices used in fromJson; reordering it without changing
     * the when branches would put values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "competitionFormat",
        "tag"
    )
}
