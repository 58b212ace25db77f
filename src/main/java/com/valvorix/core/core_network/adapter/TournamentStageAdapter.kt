/*
 * Converts one GetMatchTableTabDataQuery.Season between JSON and its model. fromJson collects
 * seven required fields: four strings, a tournament object via NamedTagAdapter2, a bracketsV2
 * array via TypenameFragmentAdapter11, and __typename. It then rewinds and lets
 * TournamentFragmentAdapter3 read the same object for teamSeasonPromotionFragment. Only then does
 * it check each required field in turn. writeValue emits the seven fields in RESPONSE_NAMES order
 * and then appends the fragment's fields into the same object. The reader must support rewind,
 * because the object is read twice.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter3

internal object TournamentStageAdapter : Adapter<GetMatchTableTabDataQuery.Season> {
    /**
     * Positions 0..6 map to the when branches in fromJson. __typename sits last at index 6, so any
     * change here must keep the branch numbers aligned.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "shortName",
        "startDate",
        "endDate",
        "tournament",
        "bracketsV2",
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Season) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Season  {
        var id: String?  = null
        var shortName: String?  = null
        var startDate: String?  = null
        // startDate and endDate stay plain strings, and no date parsing happens in this adapter.
        var endDate: String?  = null
        var tournament: GetMatchTableTabDataQuery.Tournament?  = null
        // Read as an array whose elements each go through obj(true). An empty JSON array yields an
        // empty list, which passes the null check later.
        var bracketsV2: List<GetMatchTableTabDataQuery.BracketsV2>?  = null
        var typename: String?  = null
        // The loop stops at the first selectName result outside 0..6. A key seen twice keeps its
        // last value.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    id = it
                }
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    shortName = it
                }
                2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    startDate = it
                }
                3 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    endDate = it
                }
                4 -> tournament = NamedTagAdapter2.obj().fromJson(reader, customScalarAdapters).also {
                    tournament = it
                }
                5 -> bracketsV2 = TypenameFragmentAdapter11.obj(true).list().fromJson(reader, customScalarAdapters).also {
                    bracketsV2 = it
                }
                6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    typename = it
                }
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        var result: GetMatchTableTabDataQuery.Season
        // Parsed before the required-field checks, so a failure inside the fragment adapter is
        // reported before any missing field.
        val teamSeasonPromotionFragment = TournamentFragmentAdapter3.fromJson(reader, customScalarAdapters)
        // The checks run in list order and missingField throws on the first failure. So if
        // startDate and tournament are both absent, the error names only "startDate".
        if (id == null) {
            missingField(reader, "id")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (startDate == null) {
            missingField(reader, "startDate")
        }
        if (endDate == null) {
            missingField(reader, "endDate")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        if (bracketsV2 == null) {
            missingField(reader, "bracketsV2")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        result = GetMatchTableTabDataQuery.Season(
            id = id!!,
            shortName = shortName!!,
            startDate = startDate!!,
            endDate = endDate!!,
            tournament = tournament!!,
            bracketsV2 = bracketsV2!!,
            typename = typename!!,
            teamSeasonPromotionFragment = teamSeasonPromotionFragment
        )
        return result
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Season) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)

        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)

        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)

        writer.name("tournament")
        NamedTagAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)

        writer.name("bracketsV2")
        TypenameFragmentAdapter11.obj(true).list().toJson(writer, customScalarAdapters, value.bracketsV2)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No name precedes this call, so the fragment adapter writes its fields directly into the
        // current object after __typename.
        TournamentFragmentAdapter3.toJson(writer, customScalarAdapters, value.teamSeasonPromotionFragment)    }
}
