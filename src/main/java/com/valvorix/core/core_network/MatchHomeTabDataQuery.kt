/*
 * Describes a single Apollo query that loads everything the match page's home tab shows. Four
 * variables feed it: matchId reaches stat_match_lite, stat_match, broadcastQueries.get and
 * feedMatchContent; source reaches both stat calls; languageID filters the feed; and language
 * reaches only LocalizedSBFragment deep inside the posts. MatchInputAdapter writes the variables,
 * and StatFeedQueriesAdapter parses the reply into Data. Each nested class pairs __typename with
 * the fragment objects the document spreads at that point, under property and type names that do
 * not always match the fragment names.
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
import com.valvorix.core.core_network.adapter.MatchInputAdapter
import com.valvorix.core.core_network.adapter.StatFeedQueriesAdapter
import com.valvorix.core.core_network.fragment.BettingFactoidsFragment
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.fragment.MatchBettingOddsFragment
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchInfoFragment
import com.valvorix.core.core_network.fragment.MatchMeetingsFragment
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.MatchTabFragmentVariables
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment
import com.valvorix.core.core_network.fragment.MatchTeamStatFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsNextMatchFragment
import com.valvorix.core.core_network.fragment.MatchesSummary
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.fragment.RefereeStatFragment
import com.valvorix.core.core_network.fragment.RoundFragment
import com.valvorix.core.core_network.fragment.TeamInformation
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.LanguageID
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatSourceList

/**
 * The match page's home tab in one request: the match with its teams, squads, statistics, round,
 * meetings, referees, venue, factoids and best players, its broadcast, and the news and posts
 * about it. Nested type names follow the adapters in core_network.adapter.
 */
data class MatchHomeTabDataQuery(
    val matchId: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val languageID: LanguageID,
) : Query<MatchHomeTabDataQuery.Data> {

    /**
     * Returns the fixed operation id from the companion; Apollo can send this id to identify the
     * operation, as with persisted queries.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * source and language are Optional and default to Absent, while matchId and languageID have no
     * default, so every instance carries both. MatchInputAdapter gets the whole query and decides
     * how each Optional case is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        MatchInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps StatFeedQueriesAdapter as the object adapter Apollo uses to turn a response into
     * Data.
     */
    override fun adapter(): Adapter<Data> = StatFeedQueriesAdapter.obj()

    /**
     * A bare root field named data of type Query; the nested selections live only in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * One property per root field of the document. The three are separate objects, so a null
     * statMatch still leaves broadcastQueries and feedQueries to read.
     */
    data class Data(
        val stat: Stat,
        val broadcastQueries: BroadcastQueries,
        val feedQueries: FeedQueries,
    ) : Query.Data

    /**
     * Wraps the football object, the only sport the document reads.
     */
    data class Stat(val football: Football)

    /**
     * Both are requested with the same matchId and source, and either may be null on its own.
     * statMatchLite carries only the lite home and away teams. statMatch carries the rest,
     * including matchBettingOddsFragment and matchEvents, which are spread on the match itself.
     * Each event's value is a union covering start, end and break times, cards, score changes,
     * substitutions, penalty shootout and injury.
     */
    data class Football(
        val statMatchLite: StatMatchLite?,
        val statMatch: StatMatch?,
    )

    /**
     * matchTeams holds the MatchTeams fragment, whose home and away each spread
     * MatchTeamLiteFragment (id, name, logo, tag).
     */
    data class StatMatchLite(val __typename: String, val matchTeams: MatchTeamsFragment)

    /** round, season and factoid are always sent; every other block may be absent for a match. */
    data class StatMatch(
        val typename: String,
        val tabs: List<Tab>?,
        val home: Home?,
        val away: Away?,
        val round: Round,
        val versus: Versus?,
        val referees: List<Referee?>?,
        val venue: Venue?,
        val season: Season,
        val scheduledAt: String,
        val dateOnly: Boolean,
        val attendance: Int,
        val matchStatus: MatchStatus,
        val scheduledAtStamp: Int,
        val hadPenalties: Boolean,
        val factoid: Factoid,
        val coverageLevel: Int,
        val bestPlayersAtMoment: BestPlayersAtMoment?,
        val matchBettingOddsFragment: MatchBettingOddsFragment,
        val matchEvents: MatchEvents,
    )

    /**
     * One tab of the match page. The fragment, typed MatchTabFragmentVariables, holds the
     * document's MatchTabFragment, which selects only type.
     */
    data class Tab(val __typename: String, val matchTabFragment: MatchTabFragmentVariables)

    /**
     * The home side of the statTeamMatch. matchSquadTeamFragment is spread on this object itself
     * and brings starting_lineup (with its previous and manager fields) and formation. stat and
     * team are nested objects that may each be null.
     */
    data class Home(
        val __typename: String,
        val stat: HomeStat?,
        val team: HomeTeam?,
        val matchSquadTeamFragment: MatchSquadTeamFragment,
    )

    /**
     * Holds the MatchTeamStatFragment counters for one side: possession, shots, fouls, cards,
     * passes, corners and similar totals.
     */
    data class HomeStat(val __typename: String, val matchTeamStatFragment: MatchTeamStatFragment)

    /**
     * Three fragments are read from the one statTeam object. MatchTeamsNextMatchFragment asks for
     * teaser(next: 1), the team's next fixture. TeamInformationWidgetFragment, held as
     * TeamInformation, brings roster, average age, legionnaires, founding year and trophies.
     * MatchTeamInfoFragment brings id, name, logo and tag.
     */
    data class HomeTeam(
        val __typename: String,
        val matchTeamsNextMatchFragment: MatchTeamsNextMatchFragment,
        val teamInformationWidgetFragment: TeamInformation,
        val matchTeamInfoFragment: MatchTeamInfoFragment,
    )

    /**
     * Same fields as Home, for the away side, kept as its own type.
     */
    data class Away(
        val __typename: String,
        val stat: AwayStat?,
        val team: AwayTeam?,
        val matchSquadTeamFragment: MatchSquadTeamFragment,
    )

    data class AwayStat(val __typename: String, val matchTeamStatFragment: MatchTeamStatFragment)

    /**
     * Same three fragments as HomeTeam, read from the away team object.
     */
    data class AwayTeam(
        val __typename: String,
        val matchTeamsNextMatchFragment: MatchTeamsNextMatchFragment,
        val teamInformationWidgetFragment: TeamInformation,
        val matchTeamInfoFragment: MatchTeamInfoFragment,
    )

    /**
     * RoundFragment gives id, name, dates and teamStanding. Its home, away and total lines each
     * add that team's last five results under the aliases lastHomeMatches, lastAwayMatches and
     * lastTotalMatches.
     */
    data class Round(val __typename: String, val roundFragment: RoundFragment)

    /**
     * The document calls versus(last: 10). The MatchMeetingsFragment here lists the head-to-head
     * matches returned for that argument, plus win, draw, loss and match counts.
     */
    data class Versus(val __typename: String, val matchMeetingsFragment: MatchMeetingsFragment)

    /**
     * referees and each entry may be null. An entry holds the referee's id, name, type, tag and
     * country picture from RefereeStatFragment.
     */
    data class Referee(val __typename: String, val refereeStatFragment: RefereeStatFragment)

    /**
     * stadiumFragment, typed MatchInfoFragment, holds the document's StadiumFragment: name, tag,
     * capacity, country name and city.
     */
    data class Venue(val __typename: String, val stadiumFragment: MatchInfoFragment)

    /**
     * Plain fields, not a fragment: the season's id and short name, and the tournament's id and
     * name.
     */
    data class Season(val id: String, val shortName: String, val tournament: Tournament)

    data class Tournament(val id: String, val name: String)

    /**
     * BettingFactoidsFragment lists factoids, and each logo is a union. The statOneFactoidLogo
     * case has one src; the statDoubleFactoidLogo case has src1 and src2.
     */
    data class Factoid(val __typename: String, val bettingFactoidsFragment: BettingFactoidsFragment)

    /**
     * matchBestPlayersStatFragment, typed MatchesSummary, holds the document's
     * MatchBestPlayersStatFragment. It has three groups, last5Matches, last10Matches and
     * lastSeasonsGroup, each giving a home and away player with their values.
     */
    data class BestPlayersAtMoment(val __typename: String, val matchBestPlayersStatFragment: MatchesSummary)

    /**
     * Backticks mark get, a Kotlin soft keyword, as a plain property name; it is null when the
     * response carries no broadcast.
     */
    data class BroadcastQueries(val `get`: Get?)

    /**
     * BroadcastFragment gives a cursor, the messages, and updates that each name a message, its
     * messageID and a type.
     */
    data class Get(val __typename: String, val broadcastFragment: BroadcastFragment)

    /**
     * feedMatchContent is called with matchID and the languageID variable. It may be null, while
     * its items list, once present, is not.
     */
    data class FeedQueries(val feedMatchContent: FeedMatchContent?)

    /**
     * Each item spreads both feed fragments.
     */
    data class FeedMatchContent(val items: List<Item>)

    /** A news item or a post about the match; the fragment of the other type stays null. */
    data class Item(
        val typename: String,
        val newsContentFeedFragment: NewsContentFeedFragment?,
        val postContentFeedFragment: PostContentFeedFragment?,
    )

    companion object {
        const val OPERATION_ID: String = "1e23359b479e1f223b159af35fc2253e8c2dc15b0b7d0b6c34625e51aee55a8c"

        const val OPERATION_NAME: String = "MatchHomeTabData"

        // The operation text, then every fragment it spreads directly or through other fragments,
        // each defined once and separated by two spaces. TagPersonInfoFragment, for example, is
        // spread in several fragments but defined one time. GraphQL ignores the order of the
        // definitions, and each \$ escape keeps Kotlin from treating a variable as a string
        // template.
        val OPERATION_DOCUMENT: String
            get() = "query MatchHomeTabData(\$matchId: ID!, \$source: statSourceList, \$language: Language, \$languageID: LanguageID!) { stat { football { stat_match_lite(id: \$matchId, source: \$source) { __typename ...MatchTeams } stat_match(id: \$matchId, source: \$source) { __typename tabs { __typename ...MatchTabFragment } home { __typename stat { __typename ...MatchTeamStatFragment } team { __typename ...MatchTeamsNextMatchFragment ...TeamInformationWidgetFragment ...MatchTeamInfoFragment } ...MatchSquadTeamFragment } away { __typename stat { __typename ...MatchTeamStatFragment } team { __typename ...MatchTeamsNextMatchFragment ...TeamInformationWidgetFragment ...MatchTeamInfoFragment } ...MatchSquadTeamFragment } round { __typename ...RoundFragment } versus(last: 10) { __typename ...MatchMeetingsFragment } referees { __typename ...RefereeStatFragment } venue { __typename ...StadiumFragment } season { id shortName tournament { id name } } scheduledAt dateOnly attendance matchStatus scheduledAtStamp hadPenalties factoid { __typename ...BettingFactoidsFragment } coverageLevel bestPlayersAtMoment { __typename ...MatchBestPlayersStatFragment } ...MatchBettingOddsFragment ...MatchEvents } } } broadcastQueries { get(input: { matchID: \$matchId } ) { __typename ...BroadcastFragment } } feedQueries { feedMatchContent(input: { matchID: \$matchId language: \$languageID } ) { items { __typename ...NewsContentFeedFragment ...PostContentFeedFragment } } } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment MatchTabFragment on MatchTab { type }  fragment MatchTeamStatFragment on statTeamMatchStat { ballPossession shotsOnTarget shotsOffTarget totalScoringAtt shotsBlocked shotsSaved fouls offsides ownGoals penaltyScored penaltiesMissed throwIns yellowCards yellowRedCards redCards substitutions passAccuracy totalPass cornerKicks freeKicks offsides redCards goalKicks totalAttAssist attFastbreak totalCross bigChanceCreated bigChanceScored }  fragment TeamInformationWidgetFragment on statTeam { id type roster { role career { player { currentNational { id teamType } } } } rosterAverageAge { years months } legionnaires { player { id } } founded currentTournaments { url name tag { id } } trophies { tournament { url name tag { id } } } }  fragment MatchTeamInfoFragment on statTeam { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchSquadTeamFragment on statTeamMatch { starting_lineup { __typename ...MatchSquadLineUpListFragment previous manager { __typename ...StatManagerFragment } } formation { code } }  fragment RoundFragment on statTRound { id name startDate endDate teamStanding { __typename ...TeamStandingFragment } }  fragment MatchMeetingsFragment on statHead2Head { matches { __typename ...MatchShortDataFragment } stat { draw loss matches win } }  fragment MatchBestPlayersStatFragment on MatchBestPlayersStat { last5Matches { __typename ...MatchBestPlayersFragment } last10Matches { __typename ...MatchBestPlayersFragment } lastSeasonsGroup { __typename ...MatchBestPlayersFragment } }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchEvents on statMatch { events { id type outcome value { __typename ... on statMatchStarted { time } ... on statMatchEnded { time } ... on statBreakStart { time } ... on statYellowCard { __typename ...YellowCardFragment } ... on statRedCard { __typename ...RedCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } ... on statInjury { player { __typename ...StatPlayerFragment } team matchTime stoppageMin } } } }  fragment BroadcastFragment on Broadcast { cursor messages { __typename ...BroadcastMessageFragment } updates { message { __typename ...BroadcastMessageFragment } messageID type } }  fragment NewsContentFeedFragment on News { id link titleAlias: title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label mainPhoto { webp(quality: 85) } }  fragment PostContentFeedFragment on Post { id label link author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } reactions { __typename ...ReactionsFragment } title { defaultValue } blog { __typename ...BlogShortInfoFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime commentsCount modifiedTime }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchSquadLineUpListFragment on statLineup { suspended { __typename fieldPosition ...MatchSquadPlayerFragment } injured { __typename fieldPosition ...MatchSquadPlayerFragment } formation { code } list { startXIPrevMatch statListBlocks { logo { main } stat { name value } } captain jersey_number type lineupStarting substitutions { playerOut { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } playerIn { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } coordinates { vertical { x y } } player { __typename ...MatchSquadPlayerFragment } } }  fragment StatManagerFragment on statManager { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } nationality { picture(productType: VALVORIX, format: PNG) { main } } }  fragment TeamStandingFragment on statTeamStanding { away { __typename ...StandingLineWithAwayFragment } home { __typename ...StandingLineWithHomeFragment } total { __typename ...StandingLineWithTotalFragment } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment MatchBestPlayersFragment on MatchBestPlayer { homePlayerValue awayPlayerValue homePlayer { __typename ...StatPlayerFragment } awayPlayer { __typename ...StatPlayerFragment } type }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime stoppageMin }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment BroadcastMessageFragment on BroadcastMessage { id iconType matchStatus minute picture { url meta { height width } } text title }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment MatchSquadPlayerFragment on statPlayer { id dateOfBirth nationality { picture(productType: VALVORIX, format: PNG) { main } name } avatar { main } firstName lastName name positions { localizedPosition abbreviation } tag { __typename id ...TagPersonInfoFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment StandingLineWithAwayFragment on statTeamStandingLine { __typename ...TableLineFragment lastAwayMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithHomeFragment on statTeamStandingLine { __typename ...TableLineFragment lastHomeMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithTotalFragment on statTeamStandingLine { __typename ...TableLineFragment lastTotalMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } }  fragment LastMatchResultFragment on statLastForm { match { id scheduledAtStamp } result }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment MatchTeamsNextMatchFragment on statTeam { teaser(next: 1) { next { id home { team { __typename ...MatchTeamInfoFragment } } away { team { __typename ...MatchTeamInfoFragment } } } } }  fragment RefereeStatFragment on statReferee { id name type tag { id logo { webp } title { defaultValue } extra { __typename ... on TagPersonExtra { lastName { defaultValue } } } } country { picture { main } } }  fragment StadiumFragment on StatMatchVenue { name tag { id title { defaultValue } } capacity country { name } city }  fragment BettingFactoidsFragment on StatMatchFactoid { bettingFactoid { list { type text logo { __typename ... on statOneFactoidLogo { src { main } } ... on statDoubleFactoidLogo { src1 { main } src2 { main } } } } } }"
    }
}
