/*
 * Defines an Apollo GraphQL query that fetches a football tournament's tag slug and a filtered
 * list of career or transfer entries, each with the player, the incoming team and the outgoing
 * team. The two constructor values feed the $id and $input variables of OPERATION_DOCUMENT through
 * serializeVariables. StatAdapter12 turns the response into the nested data classes, whose shape
 * and nullability follow the selection set in the document field by field. Adding or removing a
 * field in the document therefore also requires matching changes to these classes and to the
 * adapter.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputWriter
import com.valvorix.core.core_network.adapter.StatAdapter12
import com.valvorix.core.core_network.type.FilterTransfersInput
import com.valvorix.core.core_network.type.TransferType

data class GetTagTournamentTransfersQuery(
    val id: String,
    val input: FilterTransfersInput,
) : Query<GetTagTournamentTransfersQuery.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetTagTournamentTransfers"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Operation identifier Apollo can send instead of the document text, so it has to stay paired
     * with OPERATION_DOCUMENT.
     */
    override fun id(): String = "f6848531cd8be74945cab49e4c30341de1a6de5c97c1ad230814c82fce2d3369"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Both variables are declared non-null in the document, so id and input must always be
        // written whatever withDefaultValues is.
        IdInputWriter.writeIdInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps StatAdapter12 so that it reads the top-level JSON object of the response into
     * Data.
     */
    override fun adapter(): Adapter<Data> = StatAdapter12.obj()

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statTournament: StatTournament?)

    /**
     * A null tag only drops the hru slug; careers is non-null and is always present when the
     * tournament exists.
     */
    data class StatTournament(val tag: TournamentTag?, val careers: Careers)

    data class TournamentTag(val hru: String)

    /**
     * The list and its entries are non-null, so an empty result arrives as an empty list rather
     * than null.
     */
    data class Careers(val list: kotlin.collections.List<CareerEntry>)

    data class CareerEntry(
        val startDate: String?,
        val endDate: String?,
        val occupation: String,
        val transferType: TransferType,
        val transferValue: String,
        val transferCurrency: String,
        val player: Player?,
        val team: Team?,
        val teamOut: TeamOut?,
    )

    data class Player(
        val id: String,
        val fieldPosition: com.valvorix.core.core_network.type.Position,
        val dateOfBirth: String,
        val positions: kotlin.collections.List<PlayerPosition?>?,
        val nationality: kotlin.collections.List<Nationality>?,
        val tag: PlayerTag?,
    )

    data class PlayerPosition(
        val localizedPosition: String?,
        val abbreviation: String?,
    )

    data class Nationality(val picture: Picture)

    data class Picture(val main: String)

    /**
     * Kept separate from TournamentTag because the player's tag selects other fields. TeamTag and TeamOutTag are
     * separate for the same reason.
     */
    data class PlayerTag(
        val id: String,
        val title: PlayerTagTitle,
        val logo: Logo?,
        val extra: Extra,
    )

    data class PlayerTagTitle(val defaultValue: String?)

    /**
     * url is typed Any, so callers have to cast it before using it as text.
     */
    data class Logo(val url: Any)

    /**
     * onTagPersonExtra is set only when __typename is TagPersonExtra, because the inline fragment
     * selects dateDeath for that type alone.
     */
    data class Extra(val __typename: String, val onTagPersonExtra: OnTagPersonExtra?)

    data class OnTagPersonExtra(val dateDeath: Any?)

    data class Team(
        val id: String,
        val tag: TeamTag?,
        val country: TeamCountry,
        val type: String,
        val teamType: String,
    )

    data class TeamTag(val id: String, val title: TeamTagTitle)

    data class TeamTagTitle(val defaultValue: String?)

    data class TeamCountry(val picture: CountryPicture)

    data class CountryPicture(val main: String)

    /**
     * Mirrors Team field for field with separate class names, so that the two branches of the
     * selection can change independently.
     */
    data class TeamOut(
        val id: String,
        val tag: TeamOutTag?,
        val country: TeamOutCountry,
        val type: String,
        val teamType: String,
    )

    data class TeamOutTag(val id: String, val title: TeamOutTagTitle)

    data class TeamOutTagTitle(val defaultValue: String?)

    data class TeamOutCountry(val picture: TeamOutCountryPicture)

    data class TeamOutCountryPicture(val main: String)

    companion object {
        // The getter returns the same literal on every access, and its variable names must match
        // the keys written in serializeVariables.
        val OPERATION_DOCUMENT: String
            get() = "query GetTagTournamentTransfers(\$id: ID!, \$input: filterTransfersInput!) { stat { football { stat_tournament(id: \$id) { tag { hru } careers(input: \$input) { list { startDate endDate occupation transferType transferValue transferCurrency occupation player { id fieldPosition dateOfBirth positions { localizedPosition abbreviation } nationality { picture(productType: VALVORIX, format: PNG) { main } } tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { dateDeath } } } } team { id tag { id title { defaultValue } } country { picture(format: PNG, productType: VALVORIX) { main } } type teamType } teamOut { id tag { id title { defaultValue } } country { picture(format: PNG, productType: VALVORIX) { main } } type teamType } } } } } } }"
    }
}
