/*
 * Reads a JSON team-information object through TeamAdapter5 wrapped by obj() and checks the typed
 * TeamInformation it builds. It then writes that value back to JSON and reads it again, so the two
 * values must compare equal. The shared response string is the fixture for both tests. The second
 * test removes one field from it and expects the read to throw.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Reads a team information widget (TeamInformationWidgetFragment) as the server sends it through
 * the fragment's own adapters, and writes it back.
 */
class FragmentAdaptersTest {

    /**
     * The roster holds a null entry and one tournament has a null url, so the read must keep nulls
     * inside lists and on optional fields. The second roster slot stays null rather than being
     * dropped, which is why the size is still 2.
     */
    private val response = """
        {
          "id": "1047809",
          "type": "club",
          "roster": [
            {"role": "player", "career": {"player": {"currentNational": {"id": "7", "teamType": "national"}}}},
            null
          ],
          "rosterAverageAge": {"years": 26, "months": 4},
          "legionnaires": [{"player": {"id": "p1"}}],
          "founded": "1927",
          "currentTournaments": [{"url": null, "name": "Premier League", "tag": {"id": "t1"}}],
          "trophies": [{"tournament": {"url": "/cup", "name": "Cup", "tag": {"id": "t2"}}}]
        }
    """.trimIndent()

    /**
     * Parses through a fresh okio Buffer on each call. CustomScalarAdapters.Empty is passed, so no
     * custom scalar adapters are registered for the read.
     */
    private fun read(json: String): TeamInformation =
        TeamAdapter5.obj().fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)

    @Test
    fun teamInformationReadsTheServerResponseAndWritesItBack() {
        val team = read(response)

        assertEquals("1047809", team.id)
        assertEquals(2, team.roster.size)
        assertNull(team.roster[1])
        assertEquals("national", team.roster[0]?.career?.player?.currentNational?.teamType)
        assertEquals(26, team.rosterAverageAge.years)
        assertEquals("p1", team.legionnaires.single().player?.id)
        assertNull(team.currentTournaments?.single()?.url)
        assertEquals("t2", team.trophies.single().tournament?.tag?.id)

        val written = buildJsonString { TeamAdapter5.obj().toJson(this, CustomScalarAdapters.Empty, team) }
        // Reading the written JSON again and comparing it with the first read checks that toJson
        // emits every field, nulls included, that fromJson needs to rebuild an equal value.
        assertEquals(team, read(written))
    }

    @Test
    fun aMissingRequiredFieldFailsTheRead() {
        // The replaced text includes the trailing comma, so the remaining JSON stays well formed
        // and the failure can only come from the missing field.
        val withoutFounded = response.replace("\"founded\": \"1927\",", "")
        // Any Exception subtype satisfies this check, so the test does not pin which error the
        // adapter throws.
        assertThrows(Exception::class.java) { read(withoutFounded) }
    }
}
