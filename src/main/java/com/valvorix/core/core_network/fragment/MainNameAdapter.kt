/*
 * Reads and writes a MatchWidgetTeamDetailFragment.Avatar, whose single field main must be a
 * non-null string. Both methods work inside an object the caller has already opened and touch only
 * the main entry.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object MainNameAdapter : Adapter<MatchWidgetTeamDetailFragment.Avatar> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchWidgetTeamDetailFragment.Avatar {
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField never returns, so the compiler treats main as non-null after this check,
        // and an object without main fails here rather than producing an Avatar.
        if (main == null) {
            missingField(reader, "main")
        }

        return MatchWidgetTeamDetailFragment.Avatar(
            main = main
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchWidgetTeamDetailFragment.Avatar,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
