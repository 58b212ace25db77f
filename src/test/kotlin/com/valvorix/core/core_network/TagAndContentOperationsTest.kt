/*
 * Exercises the generated news, tag header, transfer and tournament ranking operations with the
 * same two helpers: variables are encoded and compared as exact JSON strings, and hand-written
 * bodies are parsed and read back. The bodies include __typename wherever an object is polymorphic
 * or carries fragments, because the parsers use that value to decide which typed parts to fill.
 * Several tests parse a second body with another __typename, checking that parts for other types
 * come back null and do not fail the parse. Optional variables are wrapped in Optional.present;
 * those left out are not written at all.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.api.variablesJson
import com.valvorix.core.core_network.type.FilterTeamTransfersInput
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.StatInOut
import com.valvorix.core.core_network.type.StatRankingAttribute
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.StatTransferSort
import com.valvorix.core.core_network.type.StatWindowTransfers
import com.valvorix.core.core_network.type.TransferType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The news, tag header, transfers, loan and top players operations parse a server response through
 * their own adapter() and write their variables through their own writer, as ApolloClient does.
 */
class TagAndContentOperationsTest {

    /**
     * Same parse path as ApolloClient uses: parse errors land in the response's exception, so the
     * tests dereference data with !! and fail there if the body does not match.
     */
    private fun <D : Operation.Data> Operation<D>.parse(json: String) =
        parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    private fun Operation<*>.variables() = variablesJson(CustomScalarAdapters.Empty)

    @Test
    fun newsByIdSendsOnlyPresentOptionalsAndReadsNewsWithItsComments() {
        // Only language is wrapped in Optional; childrenCount and commentsForLoad are plain
        // arguments, and any optional argument left out stays absent and is omitted from the JSON
        // rather than written as null.
        val query = NewsByIdQuery(id = "7001", language = Optional.present(Language.UK), childrenCount = 3, commentsForLoad = 3)
        // The expected string lists exactly these four keys in declaration order, so an absent
        // optional that leaked into the output as null would break the match.
        assertEquals("""{"id":"7001","language":"UK","childrenCount":3,"commentsForLoad":3}""", query.variables())

        // The body has to supply __typename for the news object and for each nested object read
        // through a fragment; without it the fragment parsers cannot tell which parts to fill.
        val get = query.parse(
            """{"data":{"newsQueries":{"get":{"__typename":"News","id":"7001","link":"https://n/7001","title":{"defaultValue":"Derby"},
              "sports":[],"commentsCount":2,"isMain":true,"structuredBody":{"__typename":"LocalizedSB","defaultValue":null},
              "structuredDescription":{"__typename":"LocalizedSB","defaultValue":null},"author":{"__typename":"Author","user":null},
              "url":"https://n/7001","topLevelComments":{"__typename":"CommentsFeedPage","items":[],"paginationInfo":null},"matches":null}}}}"""
        ).data!!.newsQueries.get
        // Title and commentsCount come from the fragment spread, so they are reached through
        // newsContentFragment, while link is a field selected directly on get.
        assertEquals("Derby", get.newsContentFragment.title.defaultValue)
        assertEquals(2, get.newsContentFragment.commentsCount)
        assertEquals("https://n/7001", get.link)
        // The comments page is also read through its own fragment; an empty items array parses to
        // an empty list, not null.
        assertTrue(get.topLevelComments.commentsFeedFragment.items.isEmpty())
        assertNull(get.matches)
    }

    @Test
    fun teamHeaderReadsTheTeamExtraAndItsStatTeamOnlyForTheirTypes() {
        val query = GetTagTeamHeaderDataByIdQuery(id = "1047809")
        assertEquals("""{"id":"1047809"}""", query.variables())

        // Both extra and statObject are polymorphic: their __typename values, TagTeamExtra and
        // statTeam, select which inline parts are parsed.
        val team = query.parse(
            """{"data":{"tagQueries":{"teamData":{"id":"1047809","title":{"defaultValue":"Dynamo"},"subtitle":null,
              "logo":{"url":"https://img/l.png"},
              "extra":{"__typename":"TagTeamExtra","city":{"defaultValue":"Kyiv"},"interfaceTitle":null,"region":null,"country":{"picture":{"main":"https://img/ua.png"}}},
              "statObject":{"__typename":"statTeam","lastFive":[{"match":{"id":"m1","scheduledAtStamp":1700000000},"result":"WIN"}],
                "venue":{"id":"v1","name":"Olimpiyskiy","capacity":70050,"tag":null},"type":"CLUB","roster":[],"city":"Kyiv",
                "captain":null,"homeTournament":{"id":"t1","tag":{"id":"tt1"},"name":"Premier League"}}}}}}"""
        ).data!!.tagQueries.teamData
        assertEquals("Dynamo", team.title.defaultValue)
        // tagTeamExtra is non-null only because __typename matched; city and its defaultValue are
        // separately nullable.
        assertEquals("Kyiv", team.extra.tagTeamExtra!!.city!!.defaultValue)
        assertEquals("https://img/ua.png", team.extra.tagTeamExtra!!.country.picture.main)
        // onStatTeam is matched against the typename exactly as the server sends it, including the
        // lowercase first letter.
        val statTeam = team.statObject!!.onStatTeam!!
        // lastFive and each of its elements are nullable, hence the two !!; the string WIN is
        // mapped to the StatResult enum constant.
        assertEquals(StatResult.WIN, statTeam.lastFive!!.single()!!.result)
        assertEquals(70050, statTeam.venue!!.capacity)
        assertEquals("tt1", statTeam.homeTournament!!.tag!!.id)

        // Another extra / stat object type leaves the inline parts null instead of failing.
        val other = query.parse(
            """{"data":{"tagQueries":{"teamData":{"id":"1","title":{"defaultValue":null},"extra":{"__typename":"TagPersonExtra"},
              "statObject":{"__typename":"statPlayer"}}}}}"""
        ).data!!.tagQueries.teamData
        // The parse succeeds and only the inline part is null, so callers must null-check it
        // rather than rely on the parse failing.
        assertNull(other.extra.tagTeamExtra)
        assertNull(other.statObject!!.onStatTeam)
    }

    @Test
    fun personHeaderSendsTheLanguageAndReadsAReferee() {
        // Here language is a required argument rather than an Optional, so it is always written.
        val query = GetTagPersonHeaderDataByIdQuery(id = "p9", language = Language.EN)
        assertEquals("""{"id":"p9","language":"EN"}""", query.variables())

        val person = query.parse(
            """{"data":{"tagQueries":{"personData":{"id":"p9","title":{"defaultValue":"A. Referee"},"logo":null,
              "extra":{"__typename":"TagPersonExtra","firstName":{"defaultValue":"Anton"},"lastName":null,"citizenship":[],
                "height":null,"weight":null,"dateBirth":null,"dateDeath":null,
                "role":{"id":"REFEREE","name":{"defaultValue":"Referee"}},"amplua":{"id":"UNKNOWN","name":{"defaultValue":null}}},
              "statObject":{"__typename":"statReferee","firstName":{"defaultValue":"Anton"},"lastName":null,"lastNameAlt":null}}}}}"""
        ).data!!.tagQueries.personData
        // The person extra is read through playerInfo, which is filled because __typename is
        // TagPersonExtra; role is required while firstName may be null.
        assertEquals("Anton", person.extra.playerInfo!!.firstName!!.defaultValue)
        assertEquals("Referee", person.extra.playerInfo!!.role.name.defaultValue)
        // With typename statReferee exactly one of the inline parts is set: statReferee is present
        // and statPlayer stays null.
        assertNotNull(person.statObject!!.statReferee)
        assertNull(person.statObject!!.statPlayer)
    }

    @Test
    fun teamTransfersWriteIdAndFilterAndReadEachTransfer() {
        // The input object is nested inside the variables; its enum values are written by name and
        // its numbers as JSON numbers.
        val query = GetTagTeamTransfersQuery(id = "1047809", input = FilterTeamTransfersInput(year = 2024, window = StatWindowTransfers.SUMMER, transfersType = StatInOut.IN, currentPage = 1, sort = StatTransferSort.DESC_DATE, pageSize = 20))
        // pageSize in Kotlin is written as pagesize, the input field's name in the schema, so the
        // expected JSON uses that spelling.
        assertEquals(
            """{"id":"1047809","input":{"year":2024,"window":"SUMMER","transfersType":"IN","currentPage":1,"sort":"DESC_DATE","pagesize":20}}""",
            query.variables()
        )

        // The string LOAN is parsed into the generated network TransferType enum, not the app's
        // domain type of the same name.
        val careers = query.parse(
            """{"data":{"stat":{"football":{"stat_team":{"tag":{"hru":"dynamo"},"type":"CLUB","careers":{"list":[
              {"startDate":"2024-07-01","endDate":null,"occupation":"player","transferType":"LOAN","transferValue":"0","transferCurrency":"EUR",
               "player":{"id":"p1","fieldPosition":"GOALKEEPER","dateOfBirth":"2000-01-01","positions":null,"nationality":null,"tag":null},
               "team":{"id":"1047809","tag":{"id":"1047809","title":{"defaultValue":"Dynamo"}},"country":{"picture":{"main":"ua.png"}},"type":"CLUB","teamType":"CLUB"},
               "teamOut":null}]}}}}}}"""
        ).data!!.stat.football.statTeam!!.careers.list
        // single() fails unless the list holds exactly one career, so both the count and the
        // fields are checked.
        assertEquals(TransferType.LOAN, careers.single().transferType)
        assertEquals("Dynamo", careers.single().team!!.tag!!.title.defaultValue)
        assertEquals("p1", careers.single().player!!.id)
    }

    @Test
    fun tournamentTopPlayersSendsOnlyPresentAttributesAndKeepsPlayersApartFromGoalkeepers() {
        // Only limit and goalkeeperAttributes are given, so the remaining optional arguments stay
        // absent.
        val query = GetTournamentTopPlayersStatsQuery(
            tournamentId = "t1",
            limit = Optional.present(3),
            goalkeeperAttributes = Optional.present(listOf(StatRankingAttribute.TOTAL_YELLOW_CARD)),
        )
        // The attribute list is written as a JSON array of enum names, and no key appears for the
        // absent optionals.
        assertEquals("""{"tournamentId":"t1","limit":3,"goalkeeperAttributes":["TOTAL_YELLOW_CARD"]}""", query.variables())

        val season = query.parse(
            """{"data":{"stat":{"football":{"stat_tournament":{"currentSeason":{"id":"s1","shortName":"24/25","tournament":{"id":"t1"},
              "players":[{"__typename":"statRankingPlayerStat","attribute":"TOTAL_RED_CARD","items":[]}],
              "goalkeepers":[{"__typename":"statRankingPlayerStat","attribute":"TOTAL_YELLOW_CARD","items":[]}]}}}}}}"""
        ).data!!.stat.football.statTournament!!.currentSeason!!
        // Players and goalkeepers share the same item type and fragment, so the two lists are told
        // apart only by their attributes: TOTAL_RED_CARD in one and TOTAL_YELLOW_CARD in the
        // other.
        assertEquals(StatRankingAttribute.TOTAL_RED_CARD, season.players.single().playersStatFragment.attribute)
        assertEquals(StatRankingAttribute.TOTAL_YELLOW_CARD, season.goalkeepers.single().playersStatFragment.attribute)
    }
}
