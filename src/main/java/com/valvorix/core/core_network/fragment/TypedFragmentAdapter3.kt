/*
 * Reads and writes StatTeamFragment.OnStatTeamLite, which pairs the object's __typename with a
 * fragment that TeamInfoAdapter4 parses from the same JSON object. fromJson reads __typename,
 * rewinds the reader to the object's first field and then hands the whole object to
 * TeamInfoAdapter4. toJson writes __typename followed by the fragment's own fields into a single
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter3 : Adapter<StatTeamFragment.OnStatTeamLite> {
    /**
     * Only __typename is read in the first pass, and selectName returns 0 for it.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StatTeamFragment.OnStatTeamLite {
        var typename: String? = null

        // The loop ends at the first field that is not __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object again
        reader.rewind()
        // TeamInfoAdapter4 reads from the rewound position, so it sees every field of the object,
        // __typename included.
        val pairTeamFragment = TeamInfoAdapter4.fromJson(reader, customScalarAdapters)

        // The check runs after the fragment read, so both passes finish before a missing
        // __typename stops the parse.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return StatTeamFragment.OnStatTeamLite(
            typename = typename,
            pairTeamFragment = pairTeamFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatTeamFragment.OnStatTeamLite
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // TeamInfoAdapter4 adds its fields to the object that already holds __typename, without a
        // field name of its own.
        TeamInfoAdapter4.toJson(writer, customScalarAdapters, value.pairTeamFragment)
    }
}
