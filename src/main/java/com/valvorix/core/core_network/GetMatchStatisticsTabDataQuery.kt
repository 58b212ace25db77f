/*
 * Defines an Apollo GraphQL query that fetches one football match's statistics-tab data by match
 * id and an optional source, along with the immutable result classes the reply is read into. A
 * caller builds the query with id and source. Apollo then writes those two variables through
 * IdSourceInputAdapter in serializeVariables, sends document() or the fixed id(), and reads the
 * JSON reply into Data with the adapter that adapter() returns. The result nests as Data, then
 * Stat, then Football, which holds a lite match block and a full match block. The full block
 * branches into per-side stats and last matches, head-to-head meetings, season, consolidated and
 * average stats, best players and goals per quarter. Every class writes equals, hashCode and
 * toString by hand over all its fields, so instances compare by value, and any field added to a
 * class must be added to all three.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdSourceInputAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter8
import com.valvorix.core.core_network.fragment.MatchesSummary
import com.valvorix.core.core_network.fragment.MatchMeetingsFragment
import com.valvorix.core.core_network.fragment.MatchTeamStatFragment
import com.valvorix.core.core_network.fragment.MatchTeamsConsolidatedStatFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsGoalsPerQuarterFragment
import com.valvorix.core.core_network.fragment.TeamLastMatchesFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatSourceList

/**
 * The constructor mirrors the two variables declared in QUERY_DOCUMENT: id is non-null to match
 * ID!, and source is wrapped in Optional because statSourceList is nullable. The default
 * Optional.Absent is a different value from Optional.Present(null), so the two count as different
 * queries in equals and hashCode.
 */
class GetMatchStatisticsTabDataQuery(
    val id: String,
    val source: Optional<StatSourceList?> = Optional.Absent
) : Query<GetMatchStatisticsTabDataQuery.Data> {
    /**
     * Builds a fresh root field named "data" of object type "Query" on each call, with no
     * arguments or selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Returns the same fixed string for every instance, whatever id and source hold, so queries
     * for different matches share one operation id and differ only in their variables.
     */
    override fun id() = "db6c8a634bf9539054c9635b5d857905867574737d5de123a14a73ae1ec1863f"

    /**
     * Returns the companion's QUERY_DOCUMENT text unchanged; the operation name inside that text
     * must stay equal to name().
     */
    override fun document(): String = QUERY_DOCUMENT

    /**
     * Must match the operation name written after "query" in QUERY_DOCUMENT, or the name and the
     * sent document disagree.
     */
    override fun name(): String = "GetMatchStatisticsTabData"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing is handed to IdSourceInputAdapter with this query as the value, and withDefaults
        // is passed through untouched, so that adapter alone decides how an Absent source is
        // written.
        IdSourceInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * obj() wraps StatWrapperAdapter8 as an object adapter for Data, so the shape it builds must
     * match the nested classes below field for field.
     */
    override fun adapter(): Adapter<Data> = StatWrapperAdapter8.obj()

    /**
     * Two queries are equal only when both id and source are equal. For example, id "42" with the
     * default source equals another id "42" with Optional.Absent, but not one with
     * Optional.Present(null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMatchStatisticsTabDataQuery) return false
        if (id != other.id) return false
        if (source != other.source) return false
        return true
    }

    /**
     * Folds the same two fields that equals compares, so equal queries always hash alike. The
     * result is id.hashCode() * 31 + source.hashCode(), and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = (result * 31) + source.hashCode()
        return result
    }

    override fun toString(): String = "GetMatchStatisticsTabDataQuery(id=$id, source=$source)"

    /**
     * Root of the parsed reply; stat is non-nullable, so a Data value cannot exist without a stat
     * block.
     */
    class Data(
        val stat: Stat,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (stat != other.stat) return false
            return true
        }

        /**
         * With a single field, the hash is just stat's hash, which keeps it consistent with equals
         * comparing only stat.
         */
        override fun hashCode(): Int = stat.hashCode()

        override fun toString(): String = "Data(stat=$stat)"
    }

    /**
     * Holds only the football branch of the reply; football is non-nullable here, unlike the two
     * match blocks inside it.
     */
    class Stat(
        val football: Football,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false
            if (football != other.football) return false
            return true
        }

        override fun hashCode(): Int = football.hashCode()

        override fun toString(): String = "Stat(football=$football)"
    }

    /**
     * Both match blocks are nullable and independent, so a Football may carry the lite block while
     * the full block is null, or the reverse. Readers must check each one separately.
     */
    class Football(
        val statMatchLite: StatMatchLite?,
        val statMatch: StatMatch?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false
            if (statMatchLite != other.statMatchLite) return false
            if (statMatch != other.statMatch) return false
            return true
        }

        /**
         * A null block contributes 0. For example, Football(null, null) hashes to 0 * 31 + 0 = 0,
         * and a present lite block with a null full block hashes to liteHash * 31.
         */
        override fun hashCode(): Int {
            var result = statMatchLite?.hashCode() ?: 0
            result = (result * 31) + (statMatch?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the snake-case GraphQL field names stat_match_lite and stat_match rather than the
         * Kotlin property names.
         */
        override fun toString(): String = "Football(stat_match_lite=$statMatchLite, stat_match=$statMatch)"
    }

    /**
     * Stores the server's __typename in a property called typename, while HomeStat and its
     * siblings name it __typename, so code reading it must use each class's own spelling.
     */
    class StatMatchLite(
        val typename: String,
        val matchTeams: MatchTeamsFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatMatchLite) return false
            if (typename != other.typename) return false
            if (matchTeams != other.matchTeams) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchTeams.hashCode()
            return result
        }

        override fun toString(): String = "Stat_match_lite(__typename=$typename, matchTeams=$matchTeams)"
    }

    /**
     * Four fields are non-null (id, matchStatus, season, coverageLevel) and the other seven are
     * nullable. Any of the seven sections may therefore be missing while the match itself is
     * present.
     */
    class StatMatch(
        val id: String,
        val matchStatus: MatchStatus,
        val home: Home?,
        val away: Away?,
        val versus: Versus?,
        val season: Season,
        val teamsConsolidatedStat: TeamsConsolidatedStat?,
        val teamAvgGameStat: TeamAvgGameStat?,
        val bestPlayersAtMoment: BestPlayersAtMoment?,
        val teamsGoalsPerQuarter: TeamsGoalsPerQuarter?,
        val coverageLevel: Int,
    ) {
        /**
         * Compares all eleven fields in declaration order and returns false at the first mismatch,
         * so two matches with the same id but different stats are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatMatch) return false
            if (id != other.id) return false
            if (matchStatus != other.matchStatus) return false
            if (home != other.home) return false
            if (away != other.away) return false
            if (versus != other.versus) return false
            if (season != other.season) return false
            if (teamsConsolidatedStat != other.teamsConsolidatedStat) return false
            if (teamAvgGameStat != other.teamAvgGameStat) return false
            if (bestPlayersAtMoment != other.bestPlayersAtMoment) return false
            if (teamsGoalsPerQuarter != other.teamsGoalsPerQuarter) return false
            if (coverageLevel != other.coverageLevel) return false
            return true
        }

        /**
         * Folds the eleven fields in the same order as equals, with nullable fields counting 0
         * when null. coverageLevel is added as the raw Int: if the running value before it is r
         * and coverageLevel is 2, the result is r * 31 + 2.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = (result * 31) + matchStatus.hashCode()
            result = (result * 31) + (home?.hashCode() ?: 0)
            result = (result * 31) + (away?.hashCode() ?: 0)
            result = (result * 31) + (versus?.hashCode() ?: 0)
            result = (result * 31) + season.hashCode()
            result = (result * 31) + (teamsConsolidatedStat?.hashCode() ?: 0)
            result = (result * 31) + (teamAvgGameStat?.hashCode() ?: 0)
            result = (result * 31) + (bestPlayersAtMoment?.hashCode() ?: 0)
            result = (result * 31) + (teamsGoalsPerQuarter?.hashCode() ?: 0)
            result = (result * 31) + coverageLevel
            return result
        }

        /**
         * Lists every field, including nested sections, so one log line can be long for a full
         * match.
         */
        override fun toString(): String =
            "Stat_match(id=$id, matchStatus=$matchStatus, home=$home, away=$away, versus=$versus, season=$season, teamsConsolidatedStat=$teamsConsolidatedStat, teamAvgGameStat=$teamAvgGameStat, bestPlayersAtMoment=$bestPlayersAtMoment, teamsGoalsPerQuarter=$teamsGoalsPerQuarter, coverageLevel=$coverageLevel)"
    }

    /**
     * stat and team are nullable independently, so a home side can report its last matches without
     * a stat block, or the reverse.
     */
    class Home(
        val stat: HomeStat?,
        val team: LastQueriesTeam?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Home) return false
            if (stat != other.stat) return false
            if (team != other.team) return false
            return true
        }

        override fun hashCode(): Int {
            var result = stat?.hashCode() ?: 0
            result = (result * 31) + (team?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Home(stat=$stat, team=$team)"
    }

    /**
     * HomeStat and AwayStat wrap the same fragment type but remain distinct classes, so a home stat
     * block never equals an away one with identical numbers.
     */
    class HomeStat(
        val __typename: String,
        val matchTeamStatFragment: MatchTeamStatFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeStat) return false
            if (__typename != other.__typename) return false
            if (matchTeamStatFragment != other.matchTeamStatFragment) return false
            return true
        }

        /**
         * Hashes the same way as AwayStat, so a home and an away block with identical content
         * share a hash while still being unequal; the equals/hashCode contract allows this.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + matchTeamStatFragment.hashCode()
            return result
        }

        override fun toString(): String = "HomeStat(__typename=$__typename, matchTeamStatFragment=$matchTeamStatFragment)"
    }

    /**
     * LastQueriesTeam and AwayTeam follow the same rule. Each one carries only the last-matches fragment for its
     * own side.
     */
    class LastQueriesTeam(
        val __typename: String,
        val teamLastMatchesFragment: TeamLastMatchesFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastQueriesTeam) return false
            if (__typename != other.__typename) return false
            if (teamLastMatchesFragment != other.teamLastMatchesFragment) return false
            return true
        }

        /**
         * Produces the same hash as an AwayTeam with identical content, while equals still keeps
         * the two apart through its type check.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + teamLastMatchesFragment.hashCode()
            return result
        }

        override fun toString(): String = "LastQueriesTeam(__typename=$__typename, teamLastMatchesFragment=$teamLastMatchesFragment)"
    }

    /**
     * Mirrors Home but holds AwayStat and AwayTeam, so a Home and an Away built from identical
     * data are never equal.
     */
    class Away(
        val stat: AwayStat?,
        val team: AwayTeam?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Away) return false
            if (stat != other.stat) return false
            if (team != other.team) return false
            return true
        }

        override fun hashCode(): Int {
            var result = stat?.hashCode() ?: 0
            result = (result * 31) + (team?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Away(stat=$stat, team=$team)"
    }

    class AwayStat(
        val __typename: String,
        val matchTeamStatFragment: MatchTeamStatFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AwayStat) return false
            if (__typename != other.__typename) return false
            if (matchTeamStatFragment != other.matchTeamStatFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + matchTeamStatFragment.hashCode()
            return result
        }

        override fun toString(): String = "AwayStat(__typename=$__typename, matchTeamStatFragment=$matchTeamStatFragment)"
    }

    class AwayTeam(
        val __typename: String,
        val teamLastMatchesFragment: TeamLastMatchesFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AwayTeam) return false
            if (__typename != other.__typename) return false
            if (teamLastMatchesFragment != other.teamLastMatchesFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + teamLastMatchesFragment.hashCode()
            return result
        }

        override fun toString(): String = "AwayTeam(__typename=$__typename, teamLastMatchesFragment=$teamLastMatchesFragment)"
    }

    /**
     * The query requests this section as versus(last: 10), and the meetings fragment carries both
     * the listed matches and the win, draw and loss totals.
     */
    class Versus(
        val typename: String,
        val matchMeetingsFragment: MatchMeetingsFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Versus) return false
            if (typename != other.typename) return false
            if (matchMeetingsFragment != other.matchMeetingsFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchMeetingsFragment.hashCode()
            return result
        }

        override fun toString(): String = "Versus(__typename=$typename, matchMeetingsFragment=$matchMeetingsFragment)"
    }

    /**
     * Only the season's shortName is selected, and it is non-null whenever a Season exists.
     */
    class Season(
        val shortName: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Season) return false
            if (shortName != other.shortName) return false
            return true
        }

        /**
         * The hash is the shortName's hash, so seasons with the same short name are
         * interchangeable as map keys.
         */
        override fun hashCode(): Int = shortName.hashCode()

        override fun toString(): String = "Season(shortName=$shortName)"
    }

    /**
     * Wraps the same fragment type as TeamAvgGameStat, but the two are separate classes, so equal
     * content in both sections never makes them equal to each other.
     */
    class TeamsConsolidatedStat(
        val typename: String,
        val matchTeamsConsolidatedStatFragment: MatchTeamsConsolidatedStatFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeamsConsolidatedStat) return false
            if (typename != other.typename) return false
            if (matchTeamsConsolidatedStatFragment != other.matchTeamsConsolidatedStatFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchTeamsConsolidatedStatFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "TeamsConsolidatedStat(__typename=$typename, matchTeamsConsolidatedStatFragment=$matchTeamsConsolidatedStatFragment)"
    }

    /**
     * Filled from the teamAvgGameStat selection, which reuses MatchTeamsConsolidatedStatFragment
     * with its last-5, last-10 and season-group breakdowns.
     */
    class TeamAvgGameStat(
        val typename: String,
        val matchTeamsConsolidatedStatFragment: MatchTeamsConsolidatedStatFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeamAvgGameStat) return false
            if (typename != other.typename) return false
            if (matchTeamsConsolidatedStatFragment != other.matchTeamsConsolidatedStatFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchTeamsConsolidatedStatFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "TeamAvgGameStat(__typename=$typename, matchTeamsConsolidatedStatFragment=$matchTeamsConsolidatedStatFragment)"
    }

    /**
     * The property is typed MatchesSummary and is filled from the bestPlayersAtMoment selection,
     * so the result adapter decides how that selection becomes this type.
     */
    class BestPlayersAtMoment(
        val typename: String,
        val matchBestPlayersStatFragment: MatchesSummary,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BestPlayersAtMoment) return false
            if (typename != other.typename) return false
            if (matchBestPlayersStatFragment != other.matchBestPlayersStatFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchBestPlayersStatFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "BestPlayersAtMoment(__typename=$typename, matchBestPlayersStatFragment=$matchBestPlayersStatFragment)"
    }

    /**
     * Wraps the per-quarter fragment, which holds a home and an away list of scored and conceded
     * goals for each quarter.
     */
    class TeamsGoalsPerQuarter(
        val typename: String,
        val matchTeamsGoalsPerQuarterFragment: MatchTeamsGoalsPerQuarterFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeamsGoalsPerQuarter) return false
            if (typename != other.typename) return false
            if (matchTeamsGoalsPerQuarterFragment != other.matchTeamsGoalsPerQuarterFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (result * 31) + matchTeamsGoalsPerQuarterFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "TeamsGoalsPerQuarter(__typename=$typename, matchTeamsGoalsPerQuarterFragment=$matchTeamsGoalsPerQuarterFragment)"
    }

    /**
     * Holds the full request text shared by every instance, since the document does not depend on
     * the variables.
     */
    companion object {
        /**
         * The getter returns the same literal on every read. The text holds the operation and
         * every fragment it uses, including fragments nested inside other fragments, and the
         * backslash before each dollar sign keeps Kotlin from treating $id and $source as string
         * templates. Both stat_match_lite and stat_match receive the same id and source. Changing
         * a selection here means the result classes and StatWrapperAdapter8 must change with it.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetMatchStatisticsTabData(\$id: ID!, \$source: statSourceList) { stat { football { stat_match_lite(id: \$id, source: \$source) { __typename ...MatchTeams } stat_match(id: \$id, source: \$source) { id matchStatus home { stat { __typename ...MatchTeamStatFragment } team { __typename ...TeamLastMatchesFragment } } away { stat { __typename ...MatchTeamStatFragment } team { __typename ...TeamLastMatchesFragment } } versus(last: 10) { __typename ...MatchMeetingsFragment } season { shortName } teamsConsolidatedStat { __typename ...MatchTeamsConsolidatedStatFragment } teamAvgGameStat { __typename ...MatchTeamsConsolidatedStatFragment } bestPlayersAtMoment { __typename ...MatchBestPlayersStatFragment } teamsGoalsPerQuarter { __typename ...MatchTeamsGoalsPerQuarterFragment } coverageLevel } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment MatchTeamStatFragment on statTeamMatchStat { ballPossession shotsOnTarget shotsOffTarget totalScoringAtt shotsBlocked shotsSaved fouls offsides ownGoals penaltyScored penaltiesMissed throwIns yellowCards yellowRedCards redCards substitutions passAccuracy totalPass cornerKicks freeKicks offsides redCards goalKicks totalAttAssist attFastbreak totalCross bigChanceCreated bigChanceScored }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment TeamLastMatchesFragment on statTeam { lastFive { match { __typename ...MatchShortDataFragment } result } }  fragment MatchMeetingsFragment on statHead2Head { matches { __typename ...MatchShortDataFragment } stat { draw loss matches win } }  fragment MatchTeamsSummaryStatsFragment on TeamsSummaryStat { type awayOpponentValue awayValue homeOpponentValue homeValue }  fragment MatchTeamsConsolidatedStatFragment on TeamsStatByPeriods { last5Matches { __typename ...MatchTeamsSummaryStatsFragment } last10Matches { __typename ...MatchTeamsSummaryStatsFragment } lastSeasonsGroup { __typename ...MatchTeamsSummaryStatsFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment MatchBestPlayersFragment on MatchBestPlayer { homePlayerValue awayPlayerValue homePlayer { __typename ...StatPlayerFragment } awayPlayer { __typename ...StatPlayerFragment } type }  fragment MatchBestPlayersStatFragment on MatchBestPlayersStat { last5Matches { __typename ...MatchBestPlayersFragment } last10Matches { __typename ...MatchBestPlayersFragment } lastSeasonsGroup { __typename ...MatchBestPlayersFragment } }  fragment MatchTeamGoalsPerQuarterFragment on TeamGoalsPerQuarterStat { conceded scored quarter }  fragment MatchTeamsGoalsPerQuarterFragment on TeamGoalsPerQuarter { home { __typename ...MatchTeamGoalsPerQuarterFragment } away { __typename ...MatchTeamGoalsPerQuarterFragment } }"
    }
}
