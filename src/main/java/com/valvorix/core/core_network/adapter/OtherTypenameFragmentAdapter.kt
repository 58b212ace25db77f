/*
 * Parses a StatMatch of the player match-stat query in two passes over the same JSON object. The
 * first pass reads the __typename key. After a rewind, the second pass reads the whole object
 * again through MatchFragmentAdapter2 to fill playerMatchStatInfoFragment. Writing mirrors this:
 * it emits __typename and then lets the fragment adapter add its own fields into the same object,
 * so the caller supplies the braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter2
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoFragment

object OtherTypenameFragmentAdapter : Adapter<GetPlayerMatchStatInfoQuery.StatMatch> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerMatchStatInfoQuery.StatMatch = with(reader) {

        var typename: String? = null
        var playerMatchStatInfoFragment: PlayerMatchStatInfoFragment? = null

        // The loop ends at the first result other than 0, and the fragment's keys are taken up in
        // the second pass.
        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // rewind returns the reader to the start of this object, so MatchFragmentAdapter2 begins
        // at the first key rather than where the loop stopped.
        rewind()
        playerMatchStatInfoFragment = MatchFragmentAdapter2.fromJson(reader, customScalarAdapters)

        // __typename is required: if it is absent, missingField is reached instead of StatMatch
        // being built.
        GetPlayerMatchStatInfoQuery.StatMatch(
            typename = typename ?: missingField(reader, "__typename"),
            playerMatchStatInfoFragment = playerMatchStatInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerMatchStatInfoQuery.StatMatch) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerMatchStatInfoQuery.StatMatch) = with(writer) {

        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.typename)

        // No name() is written first, so the fragment's keys land beside __typename in the same
        // object.
        MatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.playerMatchStatInfoFragment)
    }
}
