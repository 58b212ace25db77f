/*
 * Defines a GraphQL query with no variables that fetches recommended tags grouped as clubs,
 * players and tournaments. Apollo sends the text from document(), and TagQueriesAdapter7 parses
 * the reply into GetTagsRecommendationsData. Every group's element keeps its `__typename` together
 * with a FragmentData built from SearchTagModelFragment. Instances hold no state, so equals and
 * hashCode treat them all as one value.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.TagQueriesAdapter7
import com.valvorix.core.core_network.fragment.FragmentData

class GetTagsRecommendationsQuery : Query<GetTagsRecommendationsQuery.GetTagsRecommendationsData> {
	
	/**
	 * There are no variables to write, so the writer is left untouched.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit
	
	override fun document(): String = queryDocument
	
	override fun adapter(): Adapter<GetTagsRecommendationsData> = TagQueriesAdapter7.obj()
	
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

	
	override fun id(): String = "7b7637775de7298bc58c798bee69e19283eb460b5f48b7c7dd5d6c876ec83e13"
	
	override fun name(): String = "GetTagsRecommendations"
	
	/**
	 * Hashes the class rather than any field, which gives every instance the same hash and matches
	 * equals below.
	 */
	override fun hashCode(): Int {
		return GetTagsRecommendationsQuery::class.hashCode()
	}
	
	/**
	 * Inside `run`, `this` is `other`. The check is therefore true for any object of exactly this
	 * runtime class, and a null argument yields false.
	 */
	override fun equals(other: Any?): Boolean = other?.run { this::class.java == this@GetTagsRecommendationsQuery::class.java } ?: false
	
	data class GetTagsRecommendationsData(
            val tagQueries: TagQueries
    ) : Query.Data

    data class Tournament(
        val typename: String,
        val searchTagModelFragment: FragmentData
    )

    data class OnPlayer(
        val __typename: String,
        val searchTagModelFragment: FragmentData
    )

    data class TagQueries(
            val recommendationList: RecommendationList?
    )

    data class Club(
        val __typename: String,
        val searchTagModelFragment: FragmentData
    )

    /**
     * Each of the three groups may be null independently, meaning the server omitted that group,
     * as distinct from an empty list.
     */
    data class RecommendationList(
            val clubs: List<Club>?,
            val players: List<OnPlayer>?,
            val tournaments: List<Tournament>?
    )
	
	companion object {
		/**
		 * One fragment serves all three groups. It uses inline fragments on `extra` and
		 * `statObject`, so the fields that come back depend on each object's runtime `__typename`.
		 */
		val queryDocument: String
			get() = "query GetTagsRecommendations { tagQueries { recommendationList { clubs { __typename ...SearchTagModelFragment } players { __typename ...SearchTagModelFragment } tournaments { __typename ...SearchTagModelFragment } } } }  fragment SearchTagModelFragment on Tag { id type title { defaultValue } logo { url } sport { id name { defaultValue } } extra { __typename ... on TagPersonExtra { role { id name { defaultValue } } } } statObject { __typename ... on statTeam { id } ... on statPlayer { id currentClub { tag { title { defaultValue } } } } ... on statTournament { id } } }"
	}
	
}
