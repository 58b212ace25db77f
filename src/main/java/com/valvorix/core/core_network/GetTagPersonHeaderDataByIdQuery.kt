package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.LanguageInputAdapter2
import com.valvorix.core.core_network.adapter.TagQueriesAdapter4
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.fragment.TagPersonFullInfoFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TeamFullInfoFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagPersonAmpluaID
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.TransferType

/**
 * Header of a person tag (player or referee): the tag's titles and logo, the TagPersonExtra card
 * (names, citizenship, height, weight, dates, role, amplua) and the stat object behind it (a
 * referee's names, or a player's injuries, career transfers and full info). The tag is read under
 * the alias personData, like the team and tournament headers.
 */
data class GetTagPersonHeaderDataByIdQuery(
    val id: String,
    val language: Language,
) : Query<GetTagPersonHeaderDataByIdQuery.TagQueries> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<TagQueries> = TagQueriesAdapter4.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        LanguageInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class TagQueries(val tagQueries: PersonDataWrapper) : Query.Data

    data class PersonDataWrapper(val personData: CardItem)

    data class CardItem(
        val id: String,
        val title: CardTitle,
        val subtitle: CardSubtitle?,
        val logo: CardLogo?,
        val extra: CardExtra,
        val statObject: CardStatObject?,
    )

    data class CardTitle(val defaultValue: String?)

    data class CardSubtitle(val defaultValue: String?)

    data class CardLogo(val url: Any)

    data class CardExtra(val __typename: String, val playerInfo: PlayerInfo?)

    data class PlayerInfo(
        val firstName: FirstNameData?,
        val lastName: LastNameData?,
        val citizenship: List<NamePictureData>,
        val height: Int?,
        val weight: Int?,
        val dateBirth: Any?,
        val dateDeath: Any?,
        val role: RoleData,
        val amplua: AmpluaData,
    )

    data class FirstNameData(val defaultValue: String?)

    data class LastNameData(val defaultValue: String?)

    data class NamePictureData(val name: String, val picture: PictureData)

    data class PictureData(val main: String)

    data class RoleData(val id: TagPersonRoleID, val name: DefaultValue)

    data class DefaultValue(val defaultValue: String?)

    data class AmpluaData(val id: TagPersonAmpluaID, val name: NewsMainFeedFragment.Title)

    data class CardStatObject(
        val __typename: String,
        val statReferee: TagPersonInfoFragment.Name?,
        val statPlayer: StatPlayerData?,
    )

    data class StatPlayerData(
        val __typename: String,
        val injuries: List<ActiveData>,
        val careers: List<Transfer?>?,
        val tagPersonFullInfoFragment: TagPersonFullInfoFragment,
    )

    data class ActiveData(val active: Boolean)

    data class Transfer(
        val team: TransferTeam?,
        val teamOut: TransferTeamOut?,
        val transferType: TransferType,
        val jerseyNumber: String,
    )

    data class TransferTeam(val __typename: String, val teamFullInfoFragment: TeamFullInfoFragment)

    data class TransferTeamOut(val __typename: String, val teamFullInfoFragment: TeamFullInfoFragment)

    companion object {
        const val OPERATION_ID: String = "ec55d6d0033c766f532122a9a3ba34f10603e9e8bc8e720a46b0ca832e50e7a5"

        const val OPERATION_NAME: String = "GetTagPersonHeaderDataById"

        val OPERATION_DOCUMENT: String
            get() = "query GetTagPersonHeaderDataById(\$id: String!, \$language: Language!) { tagQueries { personData: get(input: { idType: TAG id: \$id } ) { id title { defaultValue(language: \$language) } subtitle { defaultValue(language: \$language) } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue(language: \$language) } lastName { defaultValue(language: \$language) } citizenship { name picture { main } } height weight dateBirth dateDeath role { id name { defaultValue(language: \$language) } } amplua { id name { defaultValue(language: \$language) } } } } statObject { __typename ... on statReferee { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } ... on statPlayer { injuries { active } careers { team { __typename ...TeamFullInfoFragment } teamOut { __typename ...TeamFullInfoFragment } transferType jerseyNumber } ...TagPersonFullInfoFragment } } } } }  fragment TeamFullInfoFragment on statTeam { id name type tag { __typename ...TagTeamInfoFragment } homeTournament { name tag { __typename ...TagTournamentInfoFragment } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }  fragment TagPersonFullInfoFragment on statPlayer { __typename fieldPosition dateOfBirth dateOfDeath name positions { localizedPosition abbreviation } picture(format: AVATAR, productType: VALVORIX) { main } currentClub { __typename ...TeamFullInfoFragment } height weight nationality { name picture { main } } tag { title { defaultValue } extra { __typename ... on TagPersonExtra { dateBirth dateDeath firstName { defaultValue } lastName { defaultValue } } } } ...StatPlayerFragment }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }"
    }
}
