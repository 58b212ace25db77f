/*
 * Describes a GraphQL query for a football team's line-up and the typed result it maps to, for the
 * Apollo client. The constructor's id, seasonId and year become the query's variables:
 * serializeVariables hands them to SeasonYearAdapter, and the response is read into the nested
 * Data classes through the adapter built from StatAdapter. The companion's document holds the
 * operation text followed by its three fragment definitions. The data classes mirror the selection
 * tree from stat down to each roster player. Fields typed by fragments carry the shared team,
 * country and person tag info.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonYearAdapter
import com.valvorix.core.core_network.adapter.StatAdapter
import com.valvorix.core.core_network.fragment.CountryFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.type.Position

/**
 * seasonId and year are Optional, so either can be left absent; both feed the roster filter and
 * also the player's trophiesCount arguments in the document.
 */
class GetTeamLineUpQuery(
    val id: String,
    val seasonId: Optional<*>,
    val year: Optional<*>
) : Query<GetTeamLineUpQuery.Data> {
    override fun adapter(): Adapter<Data> = StatAdapter.obj(false)
    override fun document(): String = GetTeamLineUpQuery.document
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Returns a fixed string that depends on no constructor field, so every instance reports the
     * same operation id.
     */
    override fun id(): String = "b61b3ce4f1f63025f22a80579604fca66d2e31bf2a8f5d2b1ad2e1ec38cc5187"
    override fun name(): String = "GetTeamLineUp"
    /**
     * Passes this query to SeasonYearAdapter so it can read id, seasonId and year; withDefaults is
     * forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = SeasonYearAdapter.write(writer, this, customScalarAdapters, withDefaults)

    /**
     * Two queries are equal only when id, seasonId and year all match, the same three fields
     * hashCode combines, so equal queries always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTeamLineUpQuery) return false
        if (id != other.id) return false
        if (seasonId != other.seasonId) return false
        if (year != other.year) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31 in Int arithmetic, wrapping on overflow; with
     * hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = ((id.hashCode() * 31 + seasonId.hashCode()) * 31 + year.hashCode())

    override fun toString(): String = "GetTeamLineUpQuery(id=$id, seasonId=$seasonId, year=$year)"

    companion object {
        /**
         * $id is declared ID! and so is required, while $seasonId and $year are nullable and are
         * reused as trophiesCount's beforeSeasonID and beforeYear.
         */
        val document: String
            get() = "query GetTeamLineUp(\$id: ID!, \$seasonId: ID, \$year: Int) { stat { football { stat_team(id: \$id) { type captain { tag { id } } roster(season: \$seasonId, year: \$year) { role activeInjuries { active } career { jerseyNumber yearsInTeam active isNew isNewThisSeason hasLeftThisSeason teamLoanOut { id } player { trophiesCount(beforeSeasonID: \$seasonId, beforeYear: \$year) id firstName lastName type lastFieldPosition fieldPositionName fieldPosition url name avatar { main } height weight dateOfBirth currentClub { name tag { __typename ...TagTeamInfoFragment } } nationality { __typename ...CountryFragment } tag { __typename ...TagPersonInfoFragment } } } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }"
    }

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    data class Football(
        val statTeam: StatTeam?
    )

    /**
     * roster itself is non-null but its entries may be null, so callers must skip null entries.
     */
    data class StatTeam(
        val type: String,
        val captain: Captain?,
        val roster: List<Roster?>
    )

    data class Captain(
        val tag: Tag?
    )

    data class Tag(
        val id: String
    )

    data class Roster(
        val role: String,
        val activeInjuries: List<ActiveInjury?>,
        val career: Career?
    )

    data class ActiveInjury(
        val active: Boolean
    )

    /**
     * yearsInTeam, isNewThisSeason and hasLeftThisSeason may be null, while active is typed Int
     * rather than Boolean.
     */
    data class Career(
        val jerseyNumber: String,
        val yearsInTeam: Double?,
        val active: Int,
        val isNew: Boolean,
        val isNewThisSeason: Boolean?,
        val hasLeftThisSeason: Boolean?,
        val teamLoanOut: TeamLoanOut?,
        val player: Player?
    )

    data class TeamLoanOut(
        val id: String
    )

    /**
     * nationality is a nullable list of nullable entries, so both levels need null checks before
     * use.
     */
    data class Player(
        val trophiesCount: Int,
        val id: String,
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
        val nationality: List<Nationality?>?,
        val tag: Tag2?
    )

    data class Avatar(
        val main: String
    )

    data class CurrentClub(
        val name: String,
        val tag: TeamTagInfo?
    )

    /**
     * Pairs the runtime __typename with the TagTeamInfoFragment fields requested by the spread
     * under currentClub.tag.
     */
    data class TeamTagInfo(
        val __typename: String,
        val tagTeamInfoFragment: TagTeamInfoFragment
    )

    /**
     * Pairs the type name with the CountryFragment fields spread into each nationality entry.
     */
    data class Nationality(
        val typename: String,
        val countryFragment: CountryFragment
    )

    /**
     * Pairs the runtime __typename with the TagPersonInfoFragment fields spread into the player's
     * tag.
     */
    data class Tag2(
        val __typename: String,
        val tagPersonInfoFragment: TagPersonInfoFragment
    )
}
