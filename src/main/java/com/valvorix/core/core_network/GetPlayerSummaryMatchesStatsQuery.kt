package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.StatAdapter21
import com.valvorix.core.core_network.adapter.TournamentIdInputAdapter
import com.valvorix.core.core_network.type.StatRankingAttribute

class GetPlayerSummaryMatchesStatsQuery(
    val playerId: String,
    val tournamentId: String
) : Query<GetPlayerSummaryMatchesStatsQuery.PlayerSummaryStatsData> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean
    ) {
        // The input adapter takes the whole query and writes its two properties under the variable
        // names that the document declares.
        TournamentIdInputAdapter.writeInput(writer, this, customScalarAdapters, withUnknownFields)
    }

    /**
     * obj() wraps the adapter so it reads the fields inside the enclosing data object.
     */
    override fun adapter(): Adapter<PlayerSummaryStatsData> = StatAdapter21.obj()

    override fun name(): String = "GetPlayerSummaryMatchesStats"

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Literal persisted-operation identifier; it is not derived from QUERY_DOCUMENT, so it stays
     * the same if the text changes.
     */
    override fun id(): String =
        "c33d35e064db7577c19c4ff5310c2f6d7759fa8e397e8f20fe36227e9adabe7d"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPlayerSummaryMatchesStatsQuery) return false
        if (playerId != other.playerId) return false
        if (tournamentId != other.tournamentId) return false
        return true
    }

    /**
     * Combines both ids the usual 31-multiplier way, with Int overflow wrapping. If playerId
     * hashes to 2 and tournamentId to 5, the result is 31 * 2 + 5 = 67, and swapping the two ids
     * gives 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = playerId.hashCode()
        result = 31 * result + tournamentId.hashCode()
        return result
    }

    override fun toString(): String = "GetPlayerSummaryMatchesStatsQuery(playerId=$playerId, tournamentId=$tournamentId)"

    companion object {
        /**
         * Each id is wrapped in a one-element list for the server's list arguments, and the four
         * requested attributes decide which RankingPlayerStat entries can come back.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetPlayerSummaryMatchesStats(${'$'}id: String!, ${'$'}tournamentId: String!)" +
                " { stat { football" +
                " { stat_season(id: [${'$'}tournamentId])" +
                " { rankingPlayerStat(input: { players: [${'$'}id]" +
                " attribute: [TOTAL_YELLOW_CARD,TOTAL_RED_CARD,TOTAL_ASSISTS,TOTAL_GOALS] } )" +
                " { attribute items" +
                " { rank value player" +
                " { id } } } } } } }"
    }

    class PlayerSummaryStatsData(
        val stat: Stat
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerSummaryStatsData) return false
            if (stat != other.stat) return false
            return true
        }

        override fun hashCode(): Int = stat.hashCode()

        override fun toString(): String = "Data(stat=$stat)"
    }

    class Stat(
        val football: Football
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false
            if (football != other.football) return false
            return true
        }

        override fun hashCode(): Int = football.hashCode()

        override fun toString(): String = "Stat(football=$football)"
    }

    /**
     * Both the list and its elements are nullable, so callers must handle a missing season list
     * and null entries inside it; a null list hashes to 0.
     */
    class Football(
        val statSeason: List<StatSeason?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false
            if (statSeason != other.statSeason) return false
            return true
        }

        override fun hashCode(): Int = statSeason?.hashCode() ?: 0

        override fun toString(): String = "Football(stat_season=$statSeason)"
    }

    /**
     * Unlike the list above, rankingPlayerStat is non-null, so the adapter expects it in every
     * season object.
     */
    class StatSeason(
        val rankingPlayerStat: List<RankingPlayerStat>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatSeason) return false
            if (rankingPlayerStat != other.rankingPlayerStat) return false
            return true
        }

        override fun hashCode(): Int = rankingPlayerStat.hashCode()

        override fun toString(): String = "Stat_season(rankingPlayerStat=$rankingPlayerStat)"
    }

    /**
     * attribute is parsed into the StatRankingAttribute type, and items holds the ranked entries
     * for that attribute.
     */
    class RankingPlayerStat(
        val attribute: StatRankingAttribute,
        val items: List<Item>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankingPlayerStat) return false
            if (attribute != other.attribute) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = attribute.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String = "RankingPlayerStat(attribute=$attribute, items=$items)"
    }

    /**
     * rank is always present, while value and player may be null, so code that reads a stat value
     * has to expect null.
     */
    class Item(
        val rank: Int,
        val value: String?,
        val player: Player?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (rank != other.rank) return false
            if (value != other.value) return false
            if (player != other.player) return false
            return true
        }

        /**
         * rank seeds the hash directly, and each null field adds 0. For rank 3 with value and
         * player both null: 3, then 31 * 3 + 0 = 93, then 31 * 93 + 0 = 2883.
         */
        override fun hashCode(): Int {
            var result = rank
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (player?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Item(rank=$rank, value=$value, player=$player)"
    }

    /**
     * The property is named playerId, and it is parsed from the id field that the document selects
     * under player.
     */
    class Player(
        val playerId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false
            if (playerId != other.playerId) return false
            return true
        }

        override fun hashCode(): Int = playerId.hashCode()

        override fun toString(): String = "Player(playerId=$playerId)"
    }
}
