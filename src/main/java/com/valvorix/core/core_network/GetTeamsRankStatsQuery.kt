/*
 * Describes a GraphQL query for football team ranking statistics across one or more seasons. The
 * caller gives season ids plus an optional limit and optional attribute filters.
 * serializeVariables passes all three to SeasonVariablesAdapter, and StatAdapter28, wrapped by
 * obj(), parses the reply into the chain Data, then Stat, then Football, then a list of
 * StatSeason. Each StatSeason holds its tournament and a list of RankingTeamStat, each carrying a
 * SeasonTeamRankingStatFragment. Requests and results are compared field by field.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatRankingTeamAttribute
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonVariablesAdapter
import com.valvorix.core.core_network.adapter.StatAdapter28
import com.valvorix.core.core_network.fragment.SeasonTeamRankingStatFragment

/**
 * seasonId must always be supplied, and it is a list. limit and attributes are Optional, so a
 * caller can leave them Absent or set them explicitly, null included.
 */
class GetTeamsRankStatsQuery(
	val seasonId: List<String>,
	val limit: Optional<Int?>,
	val attributes: Optional<List<StatRankingTeamAttribute>?>,
) : Query<GetTeamsRankStatsQuery.Data> {
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

	override fun id(): String = "c18d8b5e8c33401cdc3a0254f6f0c0be7778dc503eb5179e08b6981d28d266b8"

	override fun name(): String = "GetTeamsRankStats"

	override fun document(): String = DOCUMENT

	override fun adapter(): Adapter<Data> = StatAdapter28.obj()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// The query object is passed whole, so the adapter reads seasonId, limit and attributes
		// from it.
		SeasonVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	class Data(
		val stat: Stat,
	) : Query.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (stat != other.stat) return false
			return true
		}

		override fun hashCode(): Int {
			val result = stat.hashCode()
			return result
		}

		override fun toString(): String = "Data(stat=$stat)"
	}

	class Stat(
		val football: Football,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Stat) return false
			if (football != other.football) return false
			return true
		}

		override fun hashCode(): Int {
			val result = football.hashCode()
			return result
		}

		override fun toString(): String = "Stat(football=$football)"
	}

	/**
	 * Both the list and each of its entries may be null, so a reader must check both levels before
	 * using a season.
	 */
	class Football(
		val statSeason: List<StatSeason?>?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Football) return false
			if (statSeason != other.statSeason) return false
			return true
		}

		override fun hashCode(): Int {
			val result = statSeason.hashCode()
			return result
		}

		override fun toString(): String = "Football(stat_season=$statSeason)"
	}

	/**
	 * Unlike the outer season list, rankingTeamStat and its elements are declared non-null here.
	 */
	class StatSeason(
		val id: String,
		val shortName: String,
		val tournament: Tournament,
		val rankingTeamStat: List<RankingTeamStat>,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is StatSeason) return false
			if (id != other.id) return false
			if (shortName != other.shortName) return false
			if (tournament != other.tournament) return false
			if (rankingTeamStat != other.rankingTeamStat) return false
			return true
		}

		/**
		 * The four fields are folded in declaration order with multiplier 31. Reordering them
		 * changes the hash values but not which objects are equal.
		 */
		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + shortName.hashCode()
			result = 31 * result + tournament.hashCode()
			result = 31 * result + rankingTeamStat.hashCode()
			return result
		}

		override fun toString(): String = "Stat_season(id=$id, shortName=$shortName, tournament=$tournament, rankingTeamStat=$rankingTeamStat)"
	}

	class Tournament(
		val id: String,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Tournament) return false
			if (id != other.id) return false
			return true
		}

		override fun hashCode(): Int {
			val result = id.hashCode()
			return result
		}

		override fun toString(): String = "Tournament(id=$id)"
	}

	/**
	 * __typename is the concrete type name the server sends for each ranking entry. The fragment
	 * fields are read from that same JSON object.
	 */
	class RankingTeamStat(
		val __typename: String,
		val seasonTeamRankingStatFragment: SeasonTeamRankingStatFragment,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is RankingTeamStat) return false
			if (__typename != other.__typename) return false
			if (seasonTeamRankingStatFragment != other.seasonTeamRankingStatFragment) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + seasonTeamRankingStatFragment.hashCode()
			return result
		}

		override fun toString(): String = "RankingTeamStat(__typename=$__typename, seasonTeamRankingStatFragment=$seasonTeamRankingStatFragment)"
	}

	/**
	 * limit and attributes compare as Optional values. Optional.Absent and Optional.Present(null)
	 * are different objects, so a query that omits limit is not equal to one that sets it to null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetTeamsRankStatsQuery) return false
		if (seasonId != other.seasonId) return false
		if (limit != other.limit) return false
		if (attributes != other.attributes) return false
		return true
	}

	override fun hashCode(): Int {
		var result = seasonId.hashCode()
		result = 31 * result + limit.hashCode()
		result = 31 * result + attributes.hashCode()
		return result
	}

	override fun toString(): String = "GetTeamsRankStatsQuery(seasonId=$seasonId, limit=$limit, attributes=$attributes)"

	companion object {
		/**
		 * The variables map onto the selection as follows: seasonId becomes the id argument of
		 * stat_season, and limit and attributes go into rankingTeamStat's input object. Note that
		 * the list $attributes fills the field named attribute. TagTeamInfoFragment is defined
		 * here because SeasonTeamRankingStatFragment spreads it on team.tag. Its inline ... on
		 * TagTeamExtra selects interfaceTitle only when extra has that type.
		 */
		val DOCUMENT: String
			get() = """query GetTeamsRankStats(${'$'}seasonId: [String!]!, ${'$'}limit: Int, ${'$'}attributes: [statRankingTeamAttribute!]) { stat { football { stat_season(id: ${'$'}seasonId) { id shortName tournament { id } rankingTeamStat(input: { limit: ${'$'}limit attribute: ${'$'}attributes } ) { __typename ...SeasonTeamRankingStatFragment } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment SeasonTeamRankingStatFragment on statRankingTeamStat { items { rank value team { id name tag { __typename ...TagTeamInfoFragment } } } attribute }"""
	}
}
