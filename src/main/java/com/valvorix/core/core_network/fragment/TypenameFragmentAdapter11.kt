/*
 * Reads and writes StageFragment.Tag, which joins a __typename string with the
 * TournamentFragmentAdapter result taken from the same JSON object. fromJson makes two passes over
 * that object: one for __typename and, after rewinding, one for the fragment fields. toJson writes
 * __typename and then lets TournamentFragmentAdapter write its fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameFragmentAdapter11 :
    com.apollographql.apollo.api.Adapter<StageFragment.Tag> {
    private val RESPONSE_NAMES: List<String>
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): StageFragment.Tag {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Other names are passed over on this pass, because the fragment adapter reads
                // them on the second pass.
                0 -> typename =
                    com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Read the same object again for the fragment fields
                    reader.rewind()
                    val tagTournamentInfoFragment = TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)
                    if (typename == null) {
                        // __typename is checked only after the fragment is parsed, so the fragment
                        // adapter runs even when the name is absent.
                        com.apollographql.apollo.api.missingField(reader, "__typename")
                    }
                    return StageFragment.Tag(typename, tagTournamentInfoFragment)
                }
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: StageFragment.Tag
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTournamentInfoFragment)
    }

    init {
        RESPONSE_NAMES = listOf("__typename")
    }
}
