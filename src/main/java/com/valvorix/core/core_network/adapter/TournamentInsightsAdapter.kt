/*
 * Maps money statistics to and from JSON: a required list of insights plus eight optional integer
 * rankings. fromJson walks the object once and dispatches each recognised key by its index in
 * RESPONSE_NAMES. Afterwards, only the insights list is checked for presence. toJson writes all
 * nine keys in list order, so a null ranking becomes a JSON null rather than being left out.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery.Insight
import com.valvorix.core.core_network.GetPersonCostTabDataQuery.MoneyStat

object TournamentInsightsAdapter : Adapter<MoneyStat> {
    /**
     * The position of each name is the index selectName returns and the number used in the when
     * below; for example, "placeInTop5TournamentsByMarketValue" is index 7. Inserting or
     * reordering names without renumbering the branches would route values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "insights",
        "placeInHomeTournamentByAnnualGross",
        "placeInHomeTournamentByAnnualGrossByPosition",
        "placeInTop5TournamentsByAnnualGross",
        "placeInTop5TournamentsByAnnualGrossByPosition",
        "placeInHomeTournamentByMarketValue",
        "placeInHomeTournamentByMarketValueByPosition",
        "placeInTop5TournamentsByMarketValue",
        "placeInTop5TournamentsByMarketValueByPosition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoneyStat {
        // Every variable starts null, so a ranking key absent from the response simply remains
        // null in MoneyStat.
        var insights: List<Insight>? = null
        var placeInHomeTournamentByAnnualGross: Int? = null
        var placeInHomeTournamentByAnnualGrossByPosition: Int? = null
        var placeInTop5TournamentsByAnnualGross: Int? = null
        var placeInTop5TournamentsByAnnualGrossByPosition: Int? = null
        var placeInHomeTournamentByMarketValue: Int? = null
        var placeInHomeTournamentByMarketValueByPosition: Int? = null
        var placeInTop5TournamentsByMarketValue: Int? = null
        var placeInTop5TournamentsByMarketValueByPosition: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each insight before GroupFragmentAdapter reads it, so that
                // adapter may rewind within one element. Unlike the rankings, the list and its
                // elements carry no nullable wrapper.
                0 -> insights =
                    GroupFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // The rankings use NullableIntAdapter, so a JSON null and an absent key end up the
                // same: a null Int.
                1 -> placeInHomeTournamentByAnnualGross = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> placeInHomeTournamentByAnnualGrossByPosition =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> placeInTop5TournamentsByAnnualGross = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> placeInTop5TournamentsByAnnualGrossByPosition =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> placeInHomeTournamentByMarketValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> placeInHomeTournamentByMarketValueByPosition =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> placeInTop5TournamentsByMarketValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> placeInTop5TournamentsByMarketValueByPosition =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only insights is required: missingField throws when it was absent, while an empty array
        // passes and yields an empty list.
        insights ?: missingField(reader, "insights")

        // Example: {"insights": [], "placeInHomeTournamentByMarketValue": 3} gives an empty
        // insights list, 3 for that ranking and null for the other seven.
        return MoneyStat(
            insights = insights,
            placeInHomeTournamentByAnnualGross = placeInHomeTournamentByAnnualGross,
            placeInHomeTournamentByAnnualGrossByPosition = placeInHomeTournamentByAnnualGrossByPosition,
            placeInTop5TournamentsByAnnualGross = placeInTop5TournamentsByAnnualGross,
            placeInTop5TournamentsByAnnualGrossByPosition = placeInTop5TournamentsByAnnualGrossByPosition,
            placeInHomeTournamentByMarketValue = placeInHomeTournamentByMarketValue,
            placeInHomeTournamentByMarketValueByPosition = placeInHomeTournamentByMarketValueByPosition,
            placeInTop5TournamentsByMarketValue = placeInTop5TournamentsByMarketValue,
            placeInTop5TournamentsByMarketValueByPosition = placeInTop5TournamentsByMarketValueByPosition
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MoneyStat
    ) {
        writer.name("insights")
        // Uses the same buffered list adapter as fromJson, so the written shape matches what is
        // read.
        GroupFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.insights)
        writer.name("placeInHomeTournamentByAnnualGross")
        // Each ranking is preceded by its name and written even when null, which keeps all nine
        // keys in the output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByAnnualGross)
        writer.name("placeInHomeTournamentByAnnualGrossByPosition")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByAnnualGrossByPosition)
        writer.name("placeInTop5TournamentsByAnnualGross")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByAnnualGross)
        writer.name("placeInTop5TournamentsByAnnualGrossByPosition")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByAnnualGrossByPosition)
        writer.name("placeInHomeTournamentByMarketValue")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByMarketValue)
        writer.name("placeInHomeTournamentByMarketValueByPosition")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByMarketValueByPosition)
        writer.name("placeInTop5TournamentsByMarketValue")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByMarketValue)
        writer.name("placeInTop5TournamentsByMarketValueByPosition")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByMarketValueByPosition)
    }
}
