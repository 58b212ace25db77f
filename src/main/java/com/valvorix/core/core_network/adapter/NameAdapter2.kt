/*
 * Reads and writes GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw, whose JSON
 * form carries one required name string. Parsing fills a local variable in a selectName loop and
 * validates it when building the result, and writing goes through write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

object NameAdapter2 : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw> {
    private val RESPONSE_FIELDS = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw {
        var name: String? = null
        while (true) {
            // Only a result of 0 stores the value, and any other result stops reading, so a
            // duplicate name key would simply overwrite the earlier value.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is required: when it was never read, missingField throws rather than returning an
        // object with no name.
        return GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw(name = name ?: missingField(reader, "name"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes the single field inside an object opened by the caller, in the same shape fromJson
     * expects.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
