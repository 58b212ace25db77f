/*
 * Maps the CurrentClub object of GetPersonCostTabDataQuery to and from JSON, handing each nested
 * field to its own adapter: TeamAdapter2 for homeTournament, MainNameAdapter for logo,
 * IdTypenameAdapter for tag and PlayersAdapter for squad. Only name and logo are required; the
 * other three may be absent or null. toJson writes all five fields in RESPONSE_NAMES order and
 * emits JSON null for optional fields that are empty.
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
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object HomeTournamentAdapter2 : Adapter<GetPersonCostTabDataQuery.CurrentClub> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.CurrentClub {
        var homeTournament: GetPersonCostTabDataQuery.HomeTournament? = null
        var name: String? = null
        var logo: GetPersonCostTabDataQuery.ClubLogo? = null
        var tag: GetPersonCostTabDataQuery.TagTeam? = null
        var squad: GetPersonCostTabDataQuery.Squad? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null become a Kotlin null instead of being handed to the
                // object adapter.
                0 -> homeTournament = TeamAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logo = MainNameAdapter.obj().fromJson(reader, customScalarAdapters)
                // obj(true) asks for a buffered read of the tag object, unlike the plain obj()
                // used for the other nested fields here.
                3 -> tag = IdTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> squad = PlayersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: club JSON with name and logo but no squad key yields squad = null. Leaving out
        // logo instead makes missingField throw.
        return GetPersonCostTabDataQuery.CurrentClub(
            homeTournament = homeTournament,
            name = name ?: missingField(reader, "name"),
            logo = logo ?: missingField(reader, "logo"),
            tag = tag,
            squad = squad
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.CurrentClub,
    ) {
        val homeTournamentAdapter = TeamAdapter2.obj().nullable()
        writer.name("homeTournament")
        homeTournamentAdapter.toJson(writer, customScalarAdapters, value.homeTournament)

        val nameAdapter = StringAdapter
        writer.name("name")
        nameAdapter.toJson(writer, customScalarAdapters, value.name)

        val logoAdapter = MainNameAdapter.obj()
        writer.name("logo")
        logoAdapter.toJson(writer, customScalarAdapters, value.logo)

        val tagAdapter = IdTypenameAdapter.obj(true).nullable()
        writer.name("tag")
        tagAdapter.toJson(writer, customScalarAdapters, value.tag)

        val squadAdapter = PlayersAdapter.obj().nullable()
        writer.name("squad")
        squadAdapter.toJson(writer, customScalarAdapters, value.squad)
    }

    /**
     * This order must match the when branches in fromJson, where index 2 is logo and index 3 is
     * tag.
     */
    private val RESPONSE_NAMES: List<String> = listOf("homeTournament", "name", "logo", "tag", "squad")
}
