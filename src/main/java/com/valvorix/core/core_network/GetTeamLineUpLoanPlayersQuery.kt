/*
 * Describes the Apollo query for a team's loan players: id and an optional seasonId are its
 * variables. SeasonIdAdapter writes the variables, and StatWrapperAdapter6 parses the reply into
 * the nested classes. The classes nest one per object in stat { football { stat_team { loanPlayers
 * { player } } } }, but their names sit one level off: StatTeam stands for football and
 * LoanPlayers for stat_team. Three parts of each player arrive through fragment spreads, each kept
 * as __typename plus a fragment object.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonIdAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter6
import com.valvorix.core.core_network.fragment.CountryFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.type.Position

/**
 * The players a team has out on loan (stat_team loanPlayers, optionally of one season), each with
 * his careers, injuries, positions, current club and tag. The loan twin of GetTeamLineUpQuery.
 */
data class GetTeamLineUpLoanPlayersQuery(
    val id: String,
    val seasonId: Optional<String?> = Optional.Absent,
) : Query<GetTeamLineUpLoanPlayersQuery.StatWrapper> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<StatWrapper> = StatWrapperAdapter6.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // seasonId defaults to Optional.Absent, Apollo's marker for a variable the caller did not
        // set, as distinct from Optional.Present(null). The adapter decides what each case writes,
        // and the document declares \$seasonId as a nullable ID.
        SeasonIdAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class StatWrapper(val stat: Stat) : Query.Data

    data class Stat(val football: StatTeam)

    /**
     * loanPlayers is null when stat_team comes back null; once present, its list is non-null.
     */
    data class StatTeam(val loanPlayers: LoanPlayers?)

    data class LoanPlayers(val loanPlayers: List<PlayerData>)

    data class PlayerData(val player: Player?)

    /**
     * _id holds the document's id field, and avatar holds avatar { main }, with its string kept in
     * Avatar.avatar. careers and its entries may be null, while injuries is a non-null list, so an
     * empty list means no injury entries were returned.
     */
    data class Player(
        val careers: List<PlayerInfoData?>?,
        val injuries: List<ActiveFlag>,
        val trophiesCount: Int,
        val _id: String,
        val firstName: String,
        val lastName: String,
        val type: String,
        val lastFieldPosition: Position,
        val fieldPositionName: String?,
        val fieldPosition: Position,
        val url: String?,
        val name: String,
        val avatar: Avatar,
        val height: Int,
        val weight: Int,
        val dateOfBirth: String,
        val currentClub: CurrentClub?,
        val nationality: List<Nationality>?,
        val tag: Tag?,
    )

    /**
     * yearsInTeam is a Double and may be null; team is null when the career has no team object.
     */
    data class PlayerInfoData(val jerseyNumber: String, val yearsInTeam: Double?, val team: PlayerTeamData?)

    data class PlayerTeamData(val type: String)

    data class ActiveFlag(val active: Boolean)

    data class Avatar(val avatar: String)

    data class CurrentClub(val name: String, val tag: TagValue?)

    /**
     * TagValue, Nationality and Tag follow one pattern: __typename plus a fragment object, read
     * from the same JSON object as the matching ...Fragment spread in the document.
     */
    data class TagValue(val __typename: String, val tagTeamInfoFragment: TagTeamInfoFragment)

    data class Nationality(val __typename: String, val countryFragment: CountryFragment)

    data class Tag(val __typename: String, val tagPersonInfoFragment: TagPersonInfoFragment)

    companion object {
        const val OPERATION_ID: String = "42282b9b652391ff77df5e60d245410dca4452c57c9c3acf8b3dde71ce8852c0"

        const val OPERATION_NAME: String = "GetTeamLineUpLoanPlayers"

        /**
         * The operation comes first, then the three fragment definitions it spreads, each after
         * two spaces. The \$ escapes keep Kotlin from reading the GraphQL variables as templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeamLineUpLoanPlayers(\$id: ID!, \$seasonId: ID) { stat { football { stat_team(id: \$id) { loanPlayers(season: \$seasonId) { player { careers { jerseyNumber yearsInTeam team { type } } injuries { active } trophiesCount id firstName lastName type lastFieldPosition fieldPositionName fieldPosition url name avatar { main } height weight dateOfBirth currentClub { name tag { __typename ...TagTeamInfoFragment } } nationality { __typename ...CountryFragment } tag { __typename ...TagPersonInfoFragment } } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }"
    }
}
