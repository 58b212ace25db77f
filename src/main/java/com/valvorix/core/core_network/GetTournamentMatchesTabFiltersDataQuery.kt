/*
 * Describes one GraphQL read, by a single id, of a football tournament's seasons, each with its
 * participants and its rounds of tours, for the Apollo client. serializeVariables hands the id to
 * IdInputAdapter11, and StatAdapter14 parses the response into the nested Data classes. Those
 * classes mirror OPERATION_DOCUMENT level by level, so a field added to one must also be added to
 * the other.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter11
import com.valvorix.core.core_network.adapter.StatAdapter14

data class GetTournamentMatchesTabFiltersDataQuery(
    val id: String,
) : Query<GetTournamentMatchesTabFiltersDataQuery.Data> {
    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statTournament: StatTournament?,
    )

    /**
     * Holds the stat_tournament field of the document. It is null when the response carries none,
     * and both seasonsFixtures and each of its elements may also be null, so callers must check
     * all three levels.
     */
    data class StatTournament(
        val competitionFormat: String,
        val seasonsFixtures: List<SeasonsFixture?>?,
    )

    data class SeasonsFixture(
        val id: String,
        val startDate: String,
        val endDate: String,
        val shortName: String,
        val year: String,
        val participants: List<Participant>,
        val rounds: List<Round>,
    )

    /**
     * tag may be null, and the defaultValue of its title may be null as well, so a participant can
     * come back without any readable title.
     */
    data class Participant(
        val id: String,
        val tag: Tag?,
    )

    data class Tag(
        val id: String,
        val title: Title,
    )

    data class Title(
        val defaultValue: String?,
    )

    data class Round(
        val id: String,
        val name: String,
        val tours: List<Tour>,
    )

    data class Tour(
        val number: Int,
        val name: String,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        IdInputAdapter11.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatAdapter14.obj()

    override fun name(): String = "GetTournamentMatchesTabFiltersData"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "16a0f52b04a441be3a053a835e5be724e34c6585a5d986635c8b81843f3d4782"

    companion object {
        /**
         * The only variable is $id, declared as a non-null ID, so the constructor's id must always
         * be sent.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTournamentMatchesTabFiltersData(\$id: ID!) { stat { football { stat_tournament(id: \$id) { competitionFormat seasonsFixtures { id startDate endDate shortName year participants { id tag { id title { defaultValue } } } rounds { id name tours { number name } } } } } } }"
    }
}
