/*
 * Reads and writes MatchSquadLineUpListFragment.StatListBlock from a JSON object with an optional
 * nested "logo" object and a required "stat" array. The adapters are composed: obj() handles the
 * object boundaries for PhotoFragmentAdapter and NameValueAdapter, nullable() lets "logo" be JSON
 * null, and list() reads or writes one element per array entry.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LogoStatFragmentAdapter :
    Adapter<MatchSquadLineUpListFragment.StatListBlock> {

    private val RESPONSE_NAMES = listOf("logo", "stat")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchSquadLineUpListFragment.StatListBlock {
        var logo: MatchSquadLineUpListFragment.Logo? = null
        var stat: List<MatchSquadLineUpListFragment.Stat>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> logo = PhotoFragmentAdapter.obj()
                    .nullable().fromJson(reader, customScalarAdapters)

                // An empty "stat" array gives an empty list, which is accepted. Only a missing
                // "stat" key makes the constructor call below fail.
                1 -> stat = NameValueAdapter.obj()
                    .list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return MatchSquadLineUpListFragment.StatListBlock(
            logo = logo, stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.StatListBlock,
    ) {
        // A null logo is written as JSON null rather than left out, so the "logo" key is always
        // present in the output.
        writer.name("logo")
        PhotoFragmentAdapter.obj()
            .nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("stat")
        NameValueAdapter.obj()
            .list().toJson(writer, customScalarAdapters, value.stat)
    }
}
