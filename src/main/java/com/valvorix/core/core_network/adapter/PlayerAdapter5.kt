/*
 * Maps GetTagTeamHeaderDataByIdQuery.Career, whose single player field is an optional person
 * object handled by PersonAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object PlayerAdapter5 : Adapter<GetTagTeamHeaderDataByIdQuery.Career> {
    private val RESPONSE_NAMES = listOf("player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.Career {
        var player: GetTagTeamHeaderDataByIdQuery.PersonValue? = null
        // The loop ends when selectName returns anything other than 0, which happens at the end of
        // the object. player stays null if the key is absent.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // nullable() turns a JSON null into a Kotlin null before obj() would try to open an
            // object. For example, {"player":null} gives Career(player = null).
            player = PersonAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetTagTeamHeaderDataByIdQuery.Career(
            player = player
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTagTeamHeaderDataByIdQuery.Career) {
        writer.name("player")
        PersonAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
