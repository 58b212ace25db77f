/*
 * Defines a GraphQL query taking one required ID variable. In one round trip it asks for a
 * football team's information and for the recommendation list's clubs. The document holds the
 * operation followed by both fragment definitions it spreads. serializeVariables passes this
 * instance to IdOnlyInputAdapter2 to write the id, and StatTagQueriesAdapter3 parses the response
 * into Data. As a data class, two queries are equal when their id values match.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdOnlyInputAdapter2
import com.valvorix.core.core_network.adapter.StatTagQueriesAdapter3
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment
import com.valvorix.core.core_network.fragment.TeamInformation

data class GetTeamInformationQuery(
    val id : String,
): Query<GetTeamInformationQuery.Data> {

    companion object {
        /**
         * Both fragment spreads need their definitions in this same string; removing one breaks
         * the document. The $ is escaped so Kotlin does not treat $id as a string template.
         */
        fun query (): String = "query GetTeamInformation(\$id: ID!) { stat { football { stat_team(id: \$id) { __typename ...TeamInformationWidgetFragment } } } tagQueries { recommendationList { __typename ...RecommendationListClubsFragment } } }  fragment TeamInformationWidgetFragment on statTeam { id type roster { role career { player { currentNational { id teamType } } } } rosterAverageAge { years months } legionnaires { player { id } } founded currentTournaments { url name tag { id } } trophies { tournament { url name tag { id } } } }  fragment RecommendationListClubsFragment on RecommendationTags { clubs { id statObject { __typename ... on statTeam { url name } } } }"
    }


    override fun document(): String = query()

    override fun name(): String = "GetTeamInformation"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Fixed identifier not derived from query(), so it does not follow edits to the query text.
     */
    override fun id(): String = "7404177dbf6b0d95469b0cccb6497e2fd14f0a927db519a30598e31c7f2bc211"

    override fun adapter(): com.apollographql.apollo.api.Adapter<Data> {
        return StatTagQueriesAdapter3.obj()

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The whole query object is handed over, so the id property is the value written for $id.
        IdOnlyInputAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)

    }


     data class Data(
        val stat: com.valvorix.core.core_network.GetTeamInformationQuery.Stat,
        val tagQueries: com.valvorix.core.core_network.GetTeamInformationQuery.TagQueries
    ): com.apollographql.apollo.api.Query.Data

      data class Stat(
        val football: com.valvorix.core.core_network.GetTeamInformationQuery.Football
    )

      data class Football(
        val stat_team: com.valvorix.core.core_network.GetTeamInformationQuery.StatTeam?
    )

      /**
       * __typename is kept beside the fragment object, which holds the fields selected by
       * TeamInformationWidgetFragment.
       */
      data class StatTeam(
        val __typename: String,

        val teamInformationWidgetFragment: TeamInformation
    )


      data class TagQueries(
        val recommendationList: com.valvorix.core.core_network.GetTeamInformationQuery.RecommendationList?
    )

      data class RecommendationList(
        val __typename: String,

        val recommendationListClubsFragment: RecommendationListClubsFragment
    )


}
