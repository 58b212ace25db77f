/*
 * Describes a GraphQL query for recommended tournaments in a given language, and the nested types
 * its reply is parsed into. Data holds TagQueries, which holds an optional RecommendationList with
 * three optional lists. LanguageInputAdapter writes the language variable, Apollo sends
 * OPERATION_DOCUMENT, and TagQueriesAdapter5, wrapped by obj(), builds Data from the response.
 * Each list element pairs its __typename with a TagTournamentInfoFragment; the three element
 * classes share that shape but are distinct types. Queries compare and hash by language alone.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.LanguageInputAdapter
import com.valvorix.core.core_network.adapter.TagQueriesAdapter5
import com.valvorix.core.core_network.fragment.TagTournamentInfoFragment
import com.valvorix.core.core_network.type.Language

class GetTournamentsRecommendationsQuery(
    val language: Language
) : Query<GetTournamentsRecommendationsQuery.Data> {

    companion object {
        /**
         * The language variable is used only inside TagTournamentInfoFragment, for tabs and
         * customTabs, so it shapes the tab data of every tournament in all three lists.
         * CustomTabFragment is defined here because TagTournamentInfoFragment spreads it. ${'$'}
         * yields the literal dollar sign of $language.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTournamentsRecommendations(${'$'}language: Language!) { tagQueries { recommendationList { tournaments { __typename ...TagTournamentInfoFragment } internationalClubTournaments { __typename ...TagTournamentInfoFragment } internationalTeamsTournaments { __typename ...TagTournamentInfoFragment } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: ${'$'}language) customTabs(lang: ${'$'}language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * A fixed identifier string returned as is; it is not recomputed when OPERATION_DOCUMENT
     * changes.
     */
    override fun id(): String = "1d408ad81df500410edfda4d64386b74878f20edd1ba7c0fd698ad3d94ff3c10"

    override fun name(): String = "GetTournamentsRecommendations"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes the language from this query object as the single variable, which the document
        // declares as Language!.
        LanguageInputAdapter.writeLanguage(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = TagQueriesAdapter5.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTournamentsRecommendationsQuery) return false

        // Language is the only field, so equality reduces to it, and hashCode below returns
        // language.hashCode() to stay consistent with this.
        return language == other.language
    }

    override fun hashCode(): Int {
        return language.hashCode()
    }

    override fun toString(): String = "GetTournamentsRecommendationsQuery(language=$language)"

    class Data(
        val tagQueries: TagQueries
    ) : Query.Data {
        override fun toString(): String = "Data(tagQueries=$tagQueries)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (tagQueries != other.tagQueries) return false

            return true
        }

        override fun hashCode(): Int {
            return tagQueries.hashCode()
        }
    }

    /**
     * recommendationList is nullable, so a TagQueries can carry no recommendations at all.
     */
    class TagQueries(
        val recommendationList: RecommendationList?
    ) {
        override fun toString(): String = "TagQueries(recommendationList=$recommendationList)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagQueries) return false

            if (recommendationList != other.recommendationList) return false

            return true
        }

        override fun hashCode(): Int {
            return recommendationList?.hashCode() ?: 0
        }
    }

    /**
     * Each list is nullable, and null differs from empty: a null list and an empty list are not
     * equal under equals below.
     */
    class RecommendationList(
        val tournaments: List<Tournament>?,
        val internationalClubTournaments: List<InternationalClubTournament>?,
        val internationalTeamsTournaments: List<InternationalTeamsTournament>?
    ) {
        override fun toString(): String = "RecommendationList(tournaments=$tournaments, internationalClubTournaments=$internationalClubTournaments, internationalTeamsTournaments=$internationalTeamsTournaments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendationList) return false

            // List equality is element by element and order-sensitive, so the same tournaments in
            // another order make two lists unequal.
            if (tournaments != other.tournaments) return false
            if (internationalClubTournaments != other.internationalClubTournaments) return false
            if (internationalTeamsTournaments != other.internationalTeamsTournaments) return false

            return true
        }

        override fun hashCode(): Int {
            // Null lists contribute 0. With list hashes a, b and c, the result is 31 * (31 * a +
            // b) + c, so with all three lists null the hash is 0.
            var result = tournaments?.hashCode() ?: 0
            result = 31 * result + (internationalClubTournaments?.hashCode() ?: 0)
            result = 31 * result + (internationalTeamsTournaments?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Holds one entry of the tournaments list; the is check in equals means it never equals an
     * InternationalClubTournament or InternationalTeamsTournament with the same fields.
     */
    class Tournament(
        val typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment
    ) {
        override fun toString(): String = "Tournament(__typename=$typename, tagTournamentInfoFragment=$tagTournamentInfoFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tournament) return false

            if (typename != other.typename) return false
            if (tagTournamentInfoFragment != other.tagTournamentInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + tagTournamentInfoFragment.hashCode()
            return result
        }
    }

    /**
     * Same shape as Tournament, but a separate type for the internationalClubTournaments list, so
     * elements from the two lists do not compare equal.
     */
    class InternationalClubTournament(
        val typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment
    ) {
        override fun toString(): String = "InternationalClubTournament(__typename=$typename, tagTournamentInfoFragment=$tagTournamentInfoFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InternationalClubTournament) return false

            if (typename != other.typename) return false
            if (tagTournamentInfoFragment != other.tagTournamentInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + tagTournamentInfoFragment.hashCode()
            return result
        }
    }

    /**
     * Entry of the internationalTeamsTournaments list. Its hash uses the same 31-based combination
     * of typename and fragment as the other two element classes, so equal fields give equal hashes
     * across the three types even though equals returns false.
     */
    class InternationalTeamsTournament(
        val typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment
    ) {
        override fun toString(): String = "InternationalTeamsTournament(typename=$typename, tagTournamentInfoFragment=$tagTournamentInfoFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InternationalTeamsTournament) return false

            if (typename != other.typename) return false
            if (tagTournamentInfoFragment != other.tagTournamentInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + tagTournamentInfoFragment.hashCode()
            return result
        }
    }
}
