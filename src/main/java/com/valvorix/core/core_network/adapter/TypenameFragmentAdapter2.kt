/*
 * Reads an object that always carries the match fragment. It reads __typename first, rewinds to
 * the start of the same object, and lets MatchFragmentAdapter read the fragment's fields from it.
 * No type check decides whether the fragment is read. On writing, __typename comes first and the
 * fragment's fields follow in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesNext
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

object TypenameFragmentAdapter2 : com.apollographql.apollo.api.Adapter<GetTeamTeaserMatchesNext> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamTeaserMatchesNext {
        var typename: String? = null
        var matchShortDataFragment: MatchShortDataFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The reader must be buffered for the rewind above to work, as obj(true) provides to
        // callers. The fragment is parsed before the __typename check below, so a fragment error
        // surfaces before a missing type name does.
        matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetTeamTeaserMatchesNext(
            __typename = typename,
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamTeaserMatchesNext) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamTeaserMatchesNext) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name is called here, because the fragment's fields are written directly into
        // this object rather than under a key.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
