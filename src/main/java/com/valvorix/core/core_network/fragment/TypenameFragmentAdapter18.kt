package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.p

object TypenameFragmentAdapter18 : a<MatchLiteFragment.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(
        reader: JsonReader,
        customScalarAdapters: p,
    ): MatchLiteFragment.Home {
        var typename: String? = null
        while (true) {
            // Only __typename is collected here. Any other result ends the loop, and TeamAdapter3
            // reads the remaining fields after the rewind.
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> typename = b.a_4.b(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.K()
        val matchTeamLiteFragment = TeamAdapter3.b(reader, customScalarAdapters)
        return MatchLiteFragment.Home(
            __typename = typename ?: f.a(reader, "__typename"),
            matchTeamLiteFragment = matchTeamLiteFragment,
        )
    }

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: p,
        value: MatchLiteFragment.Home,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: p,
        value: MatchLiteFragment.Home,
    ) {
        // __typename and the team fields go into the same object, matching the read side, where
        // both come from one JSON object.
        writer.j0("__typename")
        b.a_4.a(writer, customScalarAdapters, value.__typename)
        TeamAdapter3.write(writer, customScalarAdapters, value.matchTeamLiteFragment)
    }
}
