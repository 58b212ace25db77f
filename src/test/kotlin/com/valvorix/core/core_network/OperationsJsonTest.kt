/*
 * Checks generated GraphQL operations without a network client: each one's variables are encoded
 * to JSON and canned response bodies are decoded through the operation's own parse path. Two
 * private extension helpers wrap the library calls, so every test follows the same order. It
 * builds an operation, compares its variables string exactly, then parses one or more bodies and
 * walks the nested result. Failures and GraphQL errors are read off the returned response object
 * rather than caught as exceptions.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.api.variablesJson
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The operations parse a server response through their own adapter() and write their variables
 * through their own variables writer, as ApolloClient does.
 */
class OperationsJsonTest {

    /**
     * Wraps the UTF-8 text in an okio Buffer so the reader streams it like a network body; a
     * malformed or incomplete body is reported in the response's exception field, as the broken
     * case below shows, rather than thrown.
     */
    private fun <D : Operation.Data> Operation<D>.parse(json: String) =
        parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    /**
     * No custom scalar adapters are registered; the result is a compact JSON string, so the
     * expected strings below must match key order and spacing exactly.
     */
    private fun Operation<*>.variables() = variablesJson(CustomScalarAdapters.Empty)

    @Test
    fun teamIconQueryWritesIdAndReadsLogo() {
        val query = GetTeamIconQuery(teamId = "1047809")
        // The Kotlin parameter is teamId, but the variable is written under the name the query
        // document declares, id.
        assertEquals("""{"id":"1047809"}""", query.variables())

        val response = query.parse(
            """{"data":{"stat":{"football":{"stat_team":{"logo":{"webp":"https://img/logo.webp"}}}}}}"""
        )
        assertNull(response.exception)
        // Only statTeam is nullable on this path; logo and webp are required, which is why the
        // next test can break the parse with an empty stat_team object.
        assertEquals("https://img/logo.webp", response.data!!.stat.football.statTeam!!.logo.webp)
    }

    @Test
    fun nullableLevelsParseAsNullAndRequiredFieldsFail() {
        val query = GetTeamIconQuery(teamId = "1")
        // A JSON null at a nullable level yields a null property and keeps the rest of the data.
        assertNull(query.parse("""{"data":{"stat":{"football":{"stat_team":null}}}}""").data!!.stat.football.statTeam)

        // logo is required under stat_team: the parse fails instead of returning a partial object.
        val broken = query.parse("""{"data":{"stat":{"football":{"stat_team":{}}}}}""")
        // Both checks are needed: the missing required field leaves no data at all, and the cause
        // is carried in exception.
        assertNull(broken.data)
        assertNotNull(broken.exception)

        // GraphQL errors are kept next to the data.
        val withErrors = GetTeamTypeQuery(id = "9").parse(
            """{"data":{"stat":{"football":{"stat_team":{"type":"CLUB"}}}},"errors":[{"message":"partial"}]}"""
        )
        assertEquals("CLUB", withErrors.data!!.stat.football.statTeam!!.type)
        // single() fails unless exactly one error was parsed, so this also checks that no error is
        // duplicated or dropped.
        assertEquals("partial", withErrors.errors!!.single().message)
    }

    @Test
    fun teamRosterYearsKeepsEveryYearInOrder() {
        val query = GetTeamRosterYearsQuery(id = "7")
        assertEquals("""{"id":"7"}""", query.variables())
        val data = query.parse(
            """{"data":{"stat":{"football":{"stat_team":{"rosterYears":[
              {"id":"s1","year":"2024","shortName":"24/25","endDate":"2025-06-01"},
              {"id":"s2","year":"2023","shortName":"23/24","endDate":"2024-06-01"}]}}}}}"""
        ).data!!
        // Years are compared as a list, so the server's order (2024 before 2023) must survive
        // parsing unchanged.
        assertEquals(listOf("2024", "2023"), data.stat.football.statTeam!!.rosterYears.map { it.year })
    }

    @Test
    fun discussionUnreadCountsSendThreadIdAndReadCounts() {
        val query = DiscussionUnreadCommentsQuery(discussionId = "thread-5")
        // The parameter discussionId is written as threadId, the variable name in the document.
        assertEquals("""{"threadId":"thread-5"}""", query.variables())
        val data = query.parse(
            """{"data":{"userDiscussionsQueries":{"fetchUserDiscussionsByThreadIDs":[{"unreadMessagesCount":3}]}}}"""
        ).data!!
        assertEquals(3, data.userDiscussionsQueries!!.fetchUserDiscussionsByThreadIDs.first().unreadMessagesCount)

        val current = CurrentUserDiscussionsUnreadCommentsQuery()
        // An operation with no variables still writes an empty JSON object, not an empty string.
        assertEquals("{}", current.variables())
        assertEquals(
            12,
            current.parse("""{"data":{"userDiscussionsQueries":{"currentUserDiscussions":{"unreadDiscussionsCount":12}}}}""")
                .data!!.userDiscussionsQueries!!.currentUserDiscussions!!.unreadDiscussionsCount
        )
    }

    @Test
    fun mutationWritesItsVariableUnderTheDocumentName() {
        val mutation = DeleteUserOwnPostMutation(postId = "p-1")
        assertEquals("""{"postId":"p-1"}""", mutation.variables())
        // The dollar sign is escaped for Kotlin, so the document text is searched for the literal
        // variable reference $postId.
        assertTrue(mutation.document().contains("\$postId"))
        val data = mutation.parse("""{"data":{"postMutations":{"delete":{"id":"p-1"}}}}""").data!!
        // The response field id is read into the property postId, so the Kotlin name follows the
        // document's alias rather than the JSON key.
        assertEquals("p-1", data.postMutations!!.delete!!.postId)
    }
}
