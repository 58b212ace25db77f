/*
 * Converts GetTagTeamHeaderDataByIdQuery.Player between JSON and Kotlin. fromJson gathers id, the
 * optional nested tag (through TitleIdAdapter) and lastName in any order, then checks the required
 * ones. toJson writes them back in the order id, tag, lastName.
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
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object PlayerAdapter3 : Adapter<GetTagTeamHeaderDataByIdQuery.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.Player {
        var id: String? = null
        var tag: GetTagTeamHeaderDataByIdQuery.Tag? = null
        var lastName: String? = null
        while (true) {
            // The branch numbers follow RESPONSE_NAMES: 0 is id, 1 is tag and 2 is lastName.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // nullable() maps a JSON null tag to null, and obj() reads the braces around
                    // the nested object.
                    tag = TitleIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    // Reached when selectName reports no further listed name, which ends the field
                    // loop.
                    break
                }
            }
        }
        // id and lastName are required and raise missingField when absent, while a missing tag is
        // left null. For example, {"id":"7","lastName":"A"} yields a Player with tag = null.
        return GetTagTeamHeaderDataByIdQuery.Player(id = id ?: missingField(reader, "id"), tag = tag, lastName = lastName ?: missingField(
            reader,
            "lastName"
        ))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.Player) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        TitleIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "tag",
        "lastName"
    )
}
