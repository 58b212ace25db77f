/*
 * Defines an Apollo GraphQL query that fetches a football country's code, name, PNG picture and
 * its closest matches, grouped by tournament. The query text is held in the companion `document`,
 * and `id()` pairs a fixed hash with it. Variables are written by `VariablesIdAdapter`, and the
 * response JSON is read by `StatWrapperAdapter5` into the nested Data → Stat → Football →
 * StatCountry classes. Tournament and match details are not copied into these classes; they stay
 * inside the shared fragment types.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.StatWrapperAdapter5
import com.valvorix.core.core_network.adapter.VariablesIdAdapter
import com.valvorix.core.core_network.fragment.MatchLiteTeaserDataFragment
import com.valvorix.core.core_network.fragment.MatchTournamentFragment

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "IMPLICIT_CAST_TO_ANY",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
data class GetMatchesByCountryQuery(
    val locale: String
) : Query<GetMatchesByCountryQuery.Data> {

    /**
     * The root field is a bare "data" field of type Query with no selections listed, so reading
     * the response relies on `adapter()`.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * This hash is a constant and is not computed from `document`, so editing the query text
     * leaves it unchanged.
     */
    override fun id(): String = "98442b6250eb128311f1f59bc9a7ff546264f40e087d011e9930d26042c16183"

    override fun name(): String = "GetMatchesByCountry"

    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole query instance is handed to the adapter; the document declares a single
        // required `$id: ID!` variable.
        VariablesIdAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * `obj()` turns the object adapter into the `Adapter<Data>` that builds Data from the
     * response.
     */
    override fun adapter(): Adapter<Data> = StatWrapperAdapter5.obj()

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    /**
     * `statCountry` is the only nullable step in the Data → Stat → Football → StatCountry chain,
     * so callers must handle a null country.
     */
    data class Football(
        val statCountry: StatCountry?
    )

    /**
     * Every field is non-null. The picture is requested as PNG for productType VALVORIX.
     */
    data class StatCountry(
        val code: String,
        val name: String,
        val picture: Picture,
        val closestMatch: List<ClosestMatch>
    )

    data class Picture(
        val main: String
    )

    /**
     * Each entry pairs one tournament with its own list of matches, mirroring `closestMatch {
     * tournament matches }` in the document.
     */
    data class ClosestMatch(
        val tournament: Tournament,
        val matches: List<Match>
    )

    data class Tournament(
        val __typename: String,
        val matchTournamentFragment: MatchTournamentFragment
    )

    data class Match(
        val typename: String,
        val matchLiteTeaserDataFragment: MatchLiteTeaserDataFragment
    )

    companion object {
        /**
         * Besides the operation, the text defines three fragments. MatchTeamLiteDataFragment has
         * no class here, but MatchLiteTeaserDataFragment spreads it for home and away, so removing
         * it would break the document.
         */
        val document: String = "query GetMatchesByCountry(\$id: ID!) { stat { football { stat_country(id: \$id) { code name picture(format: PNG, productType: VALVORIX) { main } closestMatch { tournament { __typename ...MatchTournamentFragment } matches { __typename ...MatchLiteTeaserDataFragment } } } } } }  fragment MatchTournamentFragment on statTournament { id name tag { id logo { url } } logo { main } country { picture(format: PNG, productType: VALVORIX) { main } } }  fragment MatchTeamLiteDataFragment on statTeamLite { id name tag { id logo { url } } logo { main } madeToTheNextRound }  fragment MatchLiteTeaserDataFragment on statMatchLite { id scheduledAtStamp away { __typename ...MatchTeamLiteDataFragment } home { __typename ...MatchTeamLiteDataFragment } currentMinuteMain currentMinuteOver isUserSubscribed matchStatus periodId dateOnly homeScore awayScore homePenaltyScore awayPenaltyScore }"
    }
}
