package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdVariablesWriter
import com.valvorix.core.core_network.adapter.TagQueriesAdapter6
import com.valvorix.core.core_network.type.StatResult

/**
 * Header of a team tag: the tag's titles and logo, the city/region of its TagTeamExtra, and the
 * statTeam behind it (last five results, venue, roster, captain, home tournament). The sibling of
 * GetTagTournamentHeaderDataByIdQuery; the tag is read under the alias teamData.
 */
data class GetTagTeamHeaderDataByIdQuery(
    val id: String,
) : Query<GetTagTeamHeaderDataByIdQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = TagQueriesAdapter6.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        IdVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val tagQueries: TeamData) : Query.Data

    data class TeamData(val teamData: StatItem)

    data class StatItem(
        val id: String,
        val title: DefaultValueData,
        val subtitle: DefaultValue2?,
        val logo: ItemLogo?,
        val extra: ItemExtra,
        val statObject: ItemStatObject?,
    )

    data class DefaultValue(val defaultValue: String?)

    data class DefaultValue2(val defaultValue: String?)

    data class DefaultValueData(val defaultValue: String?)

    data class DefaultValueData2(val defaultValue: String?)

    data class DefaultValueData3(val defaultValue: String?)

    data class DefaultValueInput(val defaultValue: String?)

    data class DefaultValueInput2(val defaultValue: String?)

    data class ItemLogo(val url: Any)

    data class ItemExtra(val __typename: String, val tagTeamExtra: TagTeamExtra?)

    data class TagTeamExtra(
        val city: DefaultValueData2?,
        val interfaceTitle: DefaultValueData3?,
        val region: DefaultValue?,
        val country: Country,
    )

    data class ItemStatObject(val __typename: String, val onStatTeam: Team?)

    data class Team(
        val lastFive: List<MatchStat?>?,
        val venue: NamedCapacity?,
        val type: String,
        val roster: List<Role?>,
        val city: String,
        val captain: Player?,
        val homeTournament: TagItem?,
    )

    data class MatchStat(val match: IdScheduledAtData, val result: StatResult?)

    data class IdScheduledAtData(val id: String, val scheduledAtStamp: Int)

    data class NamedCapacity(val id: String, val name: String, val capacity: Int, val tag: TagInfo?)

    data class TagInfo(val id: String, val title: DefaultValue)

    data class Role(val role: String, val career: Career?)

    data class Career(val player: PersonValue?)

    data class PersonValue(val id: String, val name: String, val lastName: String, val tag: TagValue?)

    data class TagValue(val id: String, val title: DefaultValue, val extra: Extra)

    data class Extra(val __typename: String, val tagPersonExtraData: TagPersonExtraData?)

    data class TagPersonExtraData(val lastName: DefaultValueInput2?)

    data class Player(val id: String, val tag: Tag?, val lastName: String)

    data class Tag(val title: DefaultValueInput, val id: String)

    data class TagItem(val id: String, val tag: IdInput?, val name: String)

    data class IdInput(val id: String)

    data class Country(val picture: Main)
    data class Main(val main: String)

    companion object {
        const val OPERATION_ID: String = "364efc5a64ec5092a0254e3ab569ca9671396f35dce77225a7394544c2cfe770"

        const val OPERATION_NAME: String = "GetTagTeamHeaderDataById"

        val OPERATION_DOCUMENT: String
            get() = "query GetTagTeamHeaderDataById(\$id: String!) { tagQueries { teamData: get(input: { idType: TAG id: \$id } ) { id title { defaultValue } subtitle { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { city { defaultValue } interfaceTitle { defaultValue } region { defaultValue } country { picture { main } } } } statObject { __typename ... on statTeam { lastFive { match { id scheduledAtStamp } result } venue { id name capacity tag { id title { defaultValue } } } type roster { role career { player { id name lastName tag { id title { defaultValue } extra { __typename ... on TagPersonExtra { lastName { defaultValue } } } } } } } city captain { id tag { title { defaultValue } id } lastName } homeTournament { id tag { id } name } } } } } }"
    }
}
