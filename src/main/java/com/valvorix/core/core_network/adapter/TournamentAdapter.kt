/*
 * Maps the tournament branch of the tag/tournament header query to and from
 * GetTagTournamentHeaderDataByIdQuery.OnStatTournament. fromJson keeps one local per key and fills
 * it when selectName reports that key's index. After the loop it requires id and competitionFormat
 * and leaves the four nested objects optional. toJson writes all six keys in RESPONSE_KEYS order,
 * writing JSON null for any absent nested object. Each nested object goes through its own adapter,
 * wrapped in obj() and nullable().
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

object TournamentAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.OnStatTournament> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentHeaderDataByIdQuery.OnStatTournament {
        var _id: String? = null
        var _competitionFormat: String? = null
        var _country: GetTagTournamentHeaderDataByIdQuery.Country? = null
        var _area: GetTagTournamentHeaderDataByIdQuery.Area? = null
        var _champion: GetTagTournamentHeaderDataByIdQuery.Champion? = null
        var _currentSeason: GetTagTournamentHeaderDataByIdQuery.CurrentSeason? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_KEYS: "area" is index 3 and goes to
            // NameAdapter4, while index 2, "country", goes to NameAdapter5.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _country = NameAdapter5.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                3 -> _area = NameAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _champion = IdTagAdapter4.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                5 -> _currentSeason = TourEventAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For input {"id":"7","competitionFormat":"x","country":null} this yields country, area,
        // champion and currentSeason all null, since an absent key and an explicit null end the
        // same way; leaving out id or competitionFormat instead fails in missingField.
        return GetTagTournamentHeaderDataByIdQuery.OnStatTournament(
            id = _id ?: missingField(reader, "id"),
            competitionFormat = _competitionFormat ?: missingField(reader, "competitionFormat"),
            country = _country,
            area = _area,
            champion = _champion,
            currentSeason = _currentSeason
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.OnStatTournament
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("competitionFormat")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
        writer.name("country")
        NameAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.country)
        writer.name("area")
        NameAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.area)
        writer.name("champion")
        IdTagAdapter4.obj().nullable()
            .toJson(writer, customScalarAdapters, value.champion)
        writer.name("currentSeason")
        TourEventAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.currentSeason)
    }

    /**
     * Adding a key here needs a when branch at the same index and a matching write in toJson.
     */
    private val RESPONSE_KEYS =
        listOf("id", "competitionFormat", "country", "area", "champion", "currentSeason")
}
