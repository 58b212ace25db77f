package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdFieldWriter2
import com.valvorix.core.core_network.adapter.StatAdapter23
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoFragment
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoNameFragment

/**
 * A player's last matches with the per-match statistics; playerId is sent as the $id variable.
 */
data class GetPlayerLastMatchStatInfoQuery(
    val playerId: String
) : Query<GetPlayerLastMatchStatInfoQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = StatAdapter23.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        IdFieldWriter2.writeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statPlayer: StatPlayer?)

    data class StatPlayer(
        val typename: String,
        val lastMatches: List<LastMatch?>?,
        val playerMatchStatInfoNameFragment: PlayerMatchStatInfoNameFragment
    )

    data class LastMatch(val match: Match?)

    data class Match(
        val typename: String,
        val playerMatchStatInfoFragment: PlayerMatchStatInfoFragment
    )

    companion object {
        const val OPERATION_ID: String = "d5334b4710a6f52e43c5020a8a49d1ea524884357efd0e8466c9b5aaa50627f7"

        const val OPERATION_NAME: String = "GetPlayerLastMatchStatInfo"

        val OPERATION_DOCUMENT: String
            get() = "query GetPlayerLastMatchStatInfo(${'$'}id: ID!) { stat { football { stat_player(id: ${'$'}id) { __typename lastMatches { match { __typename ...PlayerMatchStatInfoFragment } } ...PlayerMatchStatInfoNameFragment } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment PlayerMatchStatInfoFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } matchStatus periodId dateOnly statListBlocks(playerID: ${'$'}id) { logo { main } stat { name value } } coverageLevel }  fragment PlayerMatchStatInfoNameFragment on statPlayer { lastName tag { extra { __typename ... on TagPersonExtra { lastName { defaultValue } } } } }"
    }
}
