/*
 * Maps the Champion object of GetTagTournamentHeaderDataByIdQuery, which has a required string
 * "id" and an optional nested "tag" read by IdTitleAdapter3. The nested adapter is wrapped first
 * by obj(), which handles the braces around the object, and then by nullable(), which passes JSON
 * null through as Kotlin null in both directions.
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
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

internal object IdTagAdapter4 : Adapter<GetTagTournamentHeaderDataByIdQuery.Champion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Champion {
        var id: String? = null
        var tag: GetTagTournamentHeaderDataByIdQuery.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Because of nullable(), "tag": null gives null instead of failing inside
                // IdTitleAdapter3.
                1 -> tag = IdTitleAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is enforced, so a missing "tag" key leaves tag null, just as an explicit null
        // does.
        return GetTagTournamentHeaderDataByIdQuery.Champion(
            id = id ?: missingField(reader, "id"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Champion) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "tag")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Champion) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        // A null tag is written as JSON null, so the key is still present in the output.
        IdTitleAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
