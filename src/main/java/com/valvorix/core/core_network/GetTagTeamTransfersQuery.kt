/*
 * Describes one Apollo GraphQL query. The constructor holds its two variables, and the overrides
 * give Apollo the operation's id, name and document text. When Apollo calls serializeVariables, id
 * and input are written through MutationInputAdapter. The response is then parsed through
 * TeamTransfersStatAdapter into the nested data classes, one class per object in the document's
 * selection. As a data class, two queries with equal id and input are equal.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.MutationInputAdapter
import com.valvorix.core.core_network.adapter.TeamTransfersStatAdapter
import com.valvorix.core.core_network.type.FilterTeamTransfersInput
import com.valvorix.core.core_network.type.Position as FieldPosition
import com.valvorix.core.core_network.type.TransferType

/**
 * One page of a team's transfers (stat_team careers filtered by $input), with the player and both
 * teams of each transfer. The team twin of GetTagTournamentTransfersQuery.
 */
data class GetTagTeamTransfersQuery(
    val id: String,
    val input: FilterTeamTransfersInput,
) : Query<GetTagTeamTransfersQuery.Data> {
    /**
     * A bare root field named data of type Query; none of the nested selections are listed here,
     * only in the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Apollo's obj() wraps TeamTransfersStatAdapter as the object adapter that turns each response
     * into Data.
     */
    override fun adapter(): Adapter<Data> = TeamTransfersStatAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Hands over the whole query, so the adapter can read both id and input; withDefaultValues
        // passes through unchanged.
        MutationInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val stat: FootballData) : Query.Data

    data class FootballData(val football: FootballValue)

    /**
     * statTeam is null when the response carries no stat_team for the id.
     */
    data class FootballValue(val statTeam: StatTeam?)

    data class StatTeam(val tag: HruValue?, val type: String, val careers: ListData)

    data class HruValue(val hru: String)

    data class ListData(val list: List<ListItem>)

    /**
     * player, team and teamOut are each nullable, so an entry may lack any of them. team and
     * teamOut share the document's field list but use separate types, Team and TagFields.
     */
    data class ListItem(
        val startDate: String?,
        val endDate: String?,
        val occupation: String,
        val transferType: TransferType,
        val transferValue: String,
        val transferCurrency: String,
        val player: PlayerData?,
        val team: Team?,
        val teamOut: TagFields?,
    )

    data class PlayerData(
        val id: String,
        val fieldPosition: FieldPosition,
        val dateOfBirth: String,
        val positions: List<Position?>?,
        val nationality: List<PictureWrapper2>?,
        val tag: PlayerStats?,
    )

    data class Position(val localizedPosition: String?, val abbreviation: String?)

    data class PictureWrapper2(val picture: MainValue)

    data class MainValue(val main: String)

    /**
     * logo borrows the Logo class of GetTagTournamentTransfersQuery, so a change to that class
     * reshapes this field too.
     */
    data class PlayerStats(
        val id: String,
        val title: DefaultValueHolder,
        val logo: GetTagTournamentTransfersQuery.Logo?,
        val extra: TournamentExtra,
    )

    data class DefaultValueHolder(val defaultValue: String?)

    /**
     * onTagPersonExtra holds dateDeath, which the document requests only inside ... on
     * TagPersonExtra; __typename names the extra type that came back.
     */
    data class TournamentExtra(val __typename: String, val onTagPersonExtra: DateDeath?)

    data class DateDeath(val dateDeath: Any?)

    data class Team(
        val id: String,
        val tag: IdTitle?,
        val country: PictureWrapper,
        val type: String,
        val teamType: String,
    )

    data class IdTitle(val id: String, val title: DefaultValueData)

    data class DefaultValueData(val defaultValue: String?)

    data class PictureWrapper(val picture: PictureItem)

    data class PictureItem(val main: String)

    data class TagFields(
        val id: String,
        val tag: TeamOutTag?,
        val country: Picture,
        val type: String,
        val teamType: String,
    )

    data class TeamOutTag(val id: String, val title: DefaultValueModel)

    data class DefaultValueModel(val defaultValue: String?)

    /**
     * The document asks for country { picture { main } }; here that picture object sits under the
     * name mainData.
     */
    data class Picture(val mainData: MainData)

    data class MainData(val main: String)

    companion object {
        const val OPERATION_ID: String = "6d9c6eae94258d202dfb7b5f201195c98c8041498cbf50addeb5520a9325e173"

        const val OPERATION_NAME: String = "GetTagTeamTransfers"

        // A getter returning one literal. Each \$ escape keeps Kotlin from treating \$id or
        // \$input as a string template, so the text sent keeps the GraphQL variable names.
        val OPERATION_DOCUMENT: String
            get() = "query GetTagTeamTransfers(\$id: ID!, \$input: filterTeamTransfersInput!) { stat { football { stat_team(id: \$id) { tag { hru } type careers(input: \$input) { list { startDate endDate occupation transferType transferValue transferCurrency player { id fieldPosition dateOfBirth positions { localizedPosition abbreviation } nationality { picture(productType: VALVORIX, format: PNG) { main } } tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { dateDeath } } } } team { id tag { id title { defaultValue } } country { picture(format: PNG, productType: VALVORIX) { main } } type teamType } teamOut { id tag { id title { defaultValue } } country { picture(format: PNG, productType: VALVORIX) { main } } type teamType } } } } } } }"
    }
}
