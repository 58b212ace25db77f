/*
 * Converts GetTournamentCostTabDataQuery.TeamSummary between JSON and its model. id and name are
 * plain strings, and tag is an optional nested object read through
 * TypenameAndOtherFragmentAdapter2. fromJson fills local variables in whatever order the keys
 * arrive and only then checks the required ones. write always emits id, name and tag in that
 * order.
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
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object NamedTagAdapter : Adapter<GetTournamentCostTabDataQuery.TeamSummary> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.TeamSummary) =
        write(writer, customScalarAdapters, value)

    /**
     * These positions must match the when branches below: 0 is id, 1 is name and 2 is tag.
     */
    private val keys = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.TeamSummary {
        var id: String? = null
        var name: String? = null
        var tag: GetTournamentCostTabDataQuery.Tag? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) asks for a buffered object, which lets the inner adapter go back over
                // the tag object's fields; nullable() outside it turns a JSON null into a null
                // tag.
                2 -> tag = TypenameAndOtherFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The id check is evaluated first, so an object that lacks both id and name reports id as
        // the missing field.
        return GetTournamentCostTabDataQuery
            .TeamSummary(id = id ?: missingField(reader, "id"), name = name ?: missingField(reader, "name"), tag = tag)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.TeamSummary) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TypenameAndOtherFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
