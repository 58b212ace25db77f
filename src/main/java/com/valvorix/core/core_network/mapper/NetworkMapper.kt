/*
 * Converts values coming from the network layer (raw API strings, network enum types and tag or
 * reaction fragments) into the app's domain models, and converts a domain vote back into a
 * reaction input. Most methods are separate `when` mappings that return an UNKNOWN or default
 * member for unrecognised input; toRatingLikesObjectClass throws instead, and toPlayersPosition
 * returns null. The three resolve…Name methods share nonEmptyOr: an explicit name wins, then a
 * nested fragment field, then the fragment title. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.TeamClassType
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.career.CareerJobTitle
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.match_new.MatchRefereeType
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.fragment.ReactionsFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.fragment.TagTournamentInfoFragment
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.RatingLikesObjectClass
import com.valvorix.core.core_network.type.ReactionType
import com.valvorix.core.core_network.type.ReactionTypeInput
import com.valvorix.core.core_network.type.TransferType as NetworkTransferType

class NetworkMapper {

    // True when dislikes outnumber likes by more than six
    fun isRatingDropped(reactions: ReactionsFragment) = reactions.likeCount - reactions.dislikeCount < -6

    /**
     * Matching is exact and case-sensitive, so null, "Manager" or "coach" all give UNKNOWN.
     */
    fun toCareerJobTitle(jobTitle: String?): CareerJobTitle {
        return when(jobTitle) {
            "manager" -> CareerJobTitle.MANAGER
            "player" -> CareerJobTitle.PLAYER
            else -> CareerJobTitle.UNKNOWN
        }
    }

    /**
     * The assistant key contains a space, so "assistant_coach" falls through to UNKNOWN.
     */
    fun toCareerRoleTitle(roleTitle: String?): CareerRoleTitle {
        return when(roleTitle) {
            "player" -> CareerRoleTitle.PLAYER
            "coach" -> CareerRoleTitle.COACH
            "staff" -> CareerRoleTitle.STAFF
            "assistant coach" -> CareerRoleTitle.ASSISTANT_COACH
            else -> CareerRoleTitle.UNKNOWN
        }
    }

    /**
     * Any ContentType other than these three throws a RuntimeException, so callers may only pass
     * POST, NEWS or COMMENT here.
     */
    fun toRatingLikesObjectClass(contentType: ContentType): RatingLikesObjectClass {
        return when(contentType) {
            ContentType.POST -> RatingLikesObjectClass.POST
            ContentType.NEWS -> RatingLikesObjectClass.NEWS
            ContentType.COMMENT -> RatingLikesObjectClass.COMMENT
            else -> throw RuntimeException("unknown reaction object type $contentType")
        }
    }

    /**
     * Unlike the other string mappers this one takes a non-null String, so a missing type must be
     * handled before calling it.
     */
    fun toFootballPersonType(type: String): FootballPersonType {
        return when(type) {
            "player" -> FootballPersonType.PLAYER
            "coach" -> FootballPersonType.COACH
            else -> FootballPersonType.UNKNOWN
        }
    }

    // Returns the value when it is not empty, otherwise the fallback or an empty string
    fun nonEmptyOr(value: String?, fallback: String?): String {
        // For example, ("", "Smith") gives "Smith" and (null, null) gives "". A blank " " is kept,
        // because it is not empty.
        return if (value.isNullOrEmpty()) fallback ?: "" else value
    }

    /**
     * Each of the three parts defaults to "" on its own, so a null fragment gives a PlayerName
     * made of three empty strings. The arguments are passed by position: first name, last name,
     * then title.
     */
    fun toLineUpPlayer(lineUpPlayer: TagPersonInfoFragment?): PlayerName {
        return PlayerName(
            lineUpPlayer?.extra?.name?.firstName?.defaultValue ?: "",
            lineUpPlayer?.extra?.name?.lastName?.defaultValue ?: "",
            lineUpPlayer?.title?.defaultValue ?: "",
        )
    }

    // A given name wins; otherwise the non-empty last name, then the title
    fun resolvePlayerName(lineUpPlayer: TagPersonInfoFragment?, name: String?): String {
        // Only a null name falls through, so an empty name is kept. If both are missing the
        // result is an empty string.
        return name ?: nonEmptyOr(
            lineUpPlayer?.extra?.name?.lastName?.defaultValue,
            fallback = lineUpPlayer?.title?.defaultValue,
        )
    }

    /**
     * Null or any other Position gives null rather than an UNKNOWN value, so callers must handle a
     * missing position.
     */
    fun toPlayersPosition(position: Position?): PlayersPosition? {
        return when (position) {
            Position.DEFENDER -> PlayersPosition.DEFENDER
            Position.FORWARD -> PlayersPosition.FORWARD
            Position.GOALKEEPER -> PlayersPosition.GOALKEEPER
            Position.MIDFIELDER -> PlayersPosition.MIDFIELDER
            else -> null
        }
    }

    /**
     * Only VOTE_UP becomes LIKE; VOTE_DOWN and every other VoteResult, UNKNOWN included, are sent
     * as DISLIKE.
     */
    fun toReactionTypeInput(voteResult: VoteResult): ReactionTypeInput {
        return when (voteResult) {
            VoteResult.VOTE_UP -> ReactionTypeInput.LIKE
            else -> ReactionTypeInput.DISLIKE
        }
    }

    /**
     * The keys are snake_case API values, and "video_assistant_referee" and
     * "assistant_var_official" map to the two VAR members.
     */
    fun toMatchRefereeType(type: String): MatchRefereeType {
        return when (type) {
            "second_assistant_referee" -> MatchRefereeType.SECOND_ASSISTANT
            "video_assistant_referee" -> MatchRefereeType.VAR
            "fourth_official" -> MatchRefereeType.FOURTH
            "main" -> MatchRefereeType.MAIN
            "assistant_var_official" -> MatchRefereeType.VAR_ASSISTANT
            "first_assistant_referee" -> MatchRefereeType.FIRST_ASSISTANT
            else -> MatchRefereeType.UNKNOWN
        }
    }

    fun toTeamClassType(teamClass: String?): TeamClassType {
        return when (teamClass) {
            "default" -> TeamClassType.DEFAULT
            "youth" -> TeamClassType.YOUTH
            else -> TeamClassType.UNKNOWN
        }
    }

    // A given name wins; otherwise the non-empty interface title, then the title
    fun resolveTeamName(lineUpTeam: TagTeamInfoFragment?, name: String?): String {
        return name ?: nonEmptyOr(
            lineUpTeam?.extra?.onTagTeamExtra?.interfaceTitle?.defaultValue,
            fallback = lineUpTeam?.title?.defaultValue,
        )
    }

    /**
     * Anything other than "national_team", null included, is treated as CLUB, so this mapping
     * never reports an unknown team type.
     */
    fun toTeamType(teamType: String?): TeamType {
        return when (teamType) {
            "national_team" -> TeamType.NATIONAL_TEAM
            else -> TeamType.CLUB
        }
    }

    /**
     * The keys are capitalised phrases matched exactly, so "domestic league" in lower case gives
     * UNKNOWN.
     */
    fun toTournamentCompetitionFormat(format: String?): TournamentCompetitionFormat {
        return when (format) {
            "International cup" -> TournamentCompetitionFormat.INTERNATIONAL_CUP
            "Domestic league" -> TournamentCompetitionFormat.DOMESTIC_LEAGUE
            "International super cup" -> TournamentCompetitionFormat.INTERNATIONAL_SUPER_CUP
            "Domestic super cup" -> TournamentCompetitionFormat.DOMESTIC_SUPER_CUP
            "Domestic cup" -> TournamentCompetitionFormat.DOMESTIC_CUP
            else -> TournamentCompetitionFormat.UNKNOWN
        }
    }

    // A given name wins; otherwise the non-empty interface title, then the title
    fun resolvePersonName(lineUpTournament: TagTournamentInfoFragment?, name: String?): String {
        // The interface title is read through two nested interfaceTitle levels; a null at any step
        // falls through to the tournament title.
        return name ?: nonEmptyOr(
            lineUpTournament?.extra?.onTagTournamentExtra?.interfaceTitle?.interfaceTitle?.defaultValue,
            fallback = lineUpTournament?.title?.defaultValue,
        )
    }

    fun toTransferType(transferType: NetworkTransferType): TransferType {
        return when (transferType) {
            // These four network kinds collapse into one domain TRANSFER, so free, free-agent and
            // swap moves can no longer be told apart after mapping.
            NetworkTransferType.TRANSFER,
            NetworkTransferType.FREE_TRANSFER,
            NetworkTransferType.FREE_AGENT,
            NetworkTransferType.PLAYER_SWAP,
            -> TransferType.TRANSFER

            NetworkTransferType.BACK_FROM_LOAN -> TransferType.BACK_FROM_LOAN
            // The else branch below catches network values not listed here and maps them to
            // UNKNOWN as well.
            NetworkTransferType.UNKNOWN -> TransferType.UNKNOWN
            NetworkTransferType.LOAN -> TransferType.LOAN
            else -> TransferType.UNKNOWN
        }
    }

    fun toVoteSummary(reactions: ReactionsFragment): VoteRatingModel {
        // If there is no user reaction, or its type is neither LIKE nor DISLIKE, the user's vote
        // is UNKNOWN.
        val userVote = when (reactions.userReaction?.reactionType) {
            ReactionType.DISLIKE -> VoteResult.VOTE_DOWN
            ReactionType.LIKE -> VoteResult.VOTE_UP
            else -> VoteResult.UNKNOWN
        }
        // The score is likes minus dislikes. For example, 3 likes and 10 dislikes give -7, which
        // isRatingDropped reports as dropped because -7 < -6; a score of exactly -6 is not
        // dropped.
        return VoteRatingModel(
            userVote,
            reactions.likeCount - reactions.dislikeCount,
        )
    }

    companion object
}
