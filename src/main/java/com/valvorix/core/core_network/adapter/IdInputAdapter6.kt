/*
 * Converts a GetTagTeamHeaderDataByIdQuery.IdInput, an object whose only field is a required
 * string id, to and from JSON with StringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object IdInputAdapter6 : Adapter<GetTagTeamHeaderDataByIdQuery.IdInput> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamHeaderDataByIdQuery.IdInput {
        var id: String? = null

        // Each pass asks selectName for the next listed key. Index 0 reads the id, and any other
        // result ends the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without an id throws through missingField and does not produce an IdInput with
        // no id.
        return GetTagTeamHeaderDataByIdQuery.IdInput(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.IdInput
    ) {
        // toJson always writes the id key, because the built value can never hold a null id.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id")
}
