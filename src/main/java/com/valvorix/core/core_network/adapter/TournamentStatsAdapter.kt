/*
 * Converts the MoneyStat object of the tournament cost query, and all seven of its fields are
 * required. fromJson stores each field in a nullable local when its key appears, then checks every
 * local before building the result. toJson writes the same seven names in the order of
 * FIELD_NAMES. Nested objects and list entries are passed to their own adapters through obj() and
 * list() wrappers, and these wrappers supply the object and array brackets.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object TournamentStatsAdapter : Adapter<GetTournamentCostTabDataQuery.MoneyStat> {
    /**
     * The branches below match positions in this list, so reordering entries without renumbering
     * those branches would send keys to the wrong adapter.
     */
    private val FIELD_NAMES = listOf(
        "tournamentPlayersAverageAge",
        "tournamentPlayersCount",
        "averageGoalsPerMatch",
        "top20playersByAnnualGrossEUR",
        "top20playersByMarketValueEUR",
        "financials",
        "teams"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.MoneyStat {
        var tournamentPlayersAverageAge: GetTournamentCostTabDataQuery.TournamentPlayersAverageAge? =
            null
        var tournamentPlayersCount: Int? = null
        var averageGoalsPerMatch: Double? = null
        var top20playersByAnnualGrossEUR: List<GetTournamentCostTabDataQuery.AnnualGrossPlayerEntry>? =
            null
        var top20playersByMarketValueEUR: List<GetTournamentCostTabDataQuery.MarketValuePlayerEntry>? =
            null
        var financials: GetTournamentCostTabDataQuery.Financials? = null
        var teams: List<GetTournamentCostTabDataQuery.Team>? = null
        // The loop ends when selectName returns an index outside 0..6, such as -1 at the end of
        // the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the whole object first, which a nested adapter needs if it
                // rewinds the reader to read the object a second time.
                0 -> tournamentPlayersAverageAge =
                    TypenameFragmentAdapter25.obj(true).fromJson(reader, customScalarAdapters)

                1 -> tournamentPlayersCount = IntAdapter.fromJson(reader, customScalarAdapters)

                2 -> averageGoalsPerMatch = DoubleAdapter.fromJson(reader, customScalarAdapters)

                // list() reads a JSON array one element at a time with CareerAdapter3, so an empty
                // array gives an empty list, and an empty list passes the null check below.
                3 -> top20playersByAnnualGrossEUR =
                    CareerAdapter3.obj().list().fromJson(reader, customScalarAdapters)

                4 -> top20playersByMarketValueEUR =
                    CareerAdapter4.obj().list().fromJson(reader, customScalarAdapters)

                5 -> financials = PortfolioTotalsAdapter.obj().fromJson(reader, customScalarAdapters)

                6 -> teams = TeamStatsAdapter.obj().list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The checks run in field order and the first failure throws, so if both "financials" and
        // "teams" are absent, the error names "financials".
        if (tournamentPlayersAverageAge == null) {
            missingField(reader, "tournamentPlayersAverageAge")
        }
        // missingField returns Nothing, so after these checks every local is smart-cast to
        // non-null for the constructor.
        if (tournamentPlayersCount == null) {
            missingField(reader, "tournamentPlayersCount")
        }
        if (averageGoalsPerMatch == null) {
            missingField(reader, "averageGoalsPerMatch")
        }
        if (top20playersByAnnualGrossEUR == null) {
            missingField(reader, "top20playersByAnnualGrossEUR")
        }
        if (top20playersByMarketValueEUR == null) {
            missingField(reader, "top20playersByMarketValueEUR")
        }
        if (financials == null) {
            missingField(reader, "financials")
        }
        if (teams == null) {
            missingField(reader, "teams")
        }
        return GetTournamentCostTabDataQuery.MoneyStat(
            tournamentPlayersAverageAge = tournamentPlayersAverageAge,
            tournamentPlayersCount = tournamentPlayersCount,
            averageGoalsPerMatch = averageGoalsPerMatch,
            top20playersByAnnualGrossEUR = top20playersByAnnualGrossEUR,
            top20playersByMarketValueEUR = top20playersByMarketValueEUR,
            financials = financials,
            teams = teams
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.MoneyStat
    ) {
        writer.name("tournamentPlayersAverageAge")
        TypenameFragmentAdapter25.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.tournamentPlayersAverageAge
        )
        writer.name("tournamentPlayersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.tournamentPlayersCount)
        writer.name("averageGoalsPerMatch")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageGoalsPerMatch)
        // List entries are written in the order given; nothing here sorts them or limits how many
        // there are.
        writer.name("top20playersByAnnualGrossEUR")
        CareerAdapter3.obj().list().toJson(
            writer,
            customScalarAdapters,
            value.top20playersByAnnualGrossEUR
        )
        writer.name("top20playersByMarketValueEUR")
        CareerAdapter4.obj().list().toJson(
            writer,
            customScalarAdapters,
            value.top20playersByMarketValueEUR
        )
        writer.name("financials")
        PortfolioTotalsAdapter.obj().toJson(writer, customScalarAdapters, value.financials)
        writer.name("teams")
        // Each team is written in list order inside one JSON array.
        TeamStatsAdapter.obj().list().toJson(writer, customScalarAdapters, value.teams)
    }
}
