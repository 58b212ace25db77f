/*
 * Reads and writes the team-out tag of GetTagTournamentTransfersQuery, made of a string id and a
 * title object whose contents DefaultValueAdapter28 handles. Both fields are mandatory. After the
 * key loop each is checked in turn, and the first one missing triggers missingField, so a tag
 * lacking both reports id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object IdTitleAdapter9 : Adapter<GetTagTournamentTransfersQuery.TeamOutTag> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamOutTag {
        var id: String? = null
        var title: GetTagTournamentTransfersQuery.TeamOutTagTitle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Because obj() is used without nullable(), a JSON null title is not accepted
                // here.
                1 -> title = DefaultValueAdapter28.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        return GetTagTournamentTransfersQuery.TeamOutTag(
            id = id,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.TeamOutTag) {
        // Fields are written in the same order as RESPONSE_NAMES: id first, then title.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter28.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
