/*
 * Maps an object with the string fields id, competitionFormat and competitionType to
 * TagShortFragment.OnStatTournament and back. fromJson fills local variables as keys arrive, in
 * any order, and builds the value once no listed key remains. toJson writes the three keys in list
 * order into an object whose boundaries the caller handles.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CompetitionFragmentAdapter : Adapter<TagShortFragment.OnStatTournament> {
    private val RESPONSE_NAMES = listOf<String>("id", "competitionFormat", "competitionType")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagShortFragment.OnStatTournament {
        var id: String? = null
        var competitionFormat: String? = null
        var competitionType: String? = null

        while (true) {
            // Each listed key fills its own local variable. If a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> competitionType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // All three fields are required. For example, an object with only id and
                    // competitionFormat fails at the competitionType check, because missingField
                    // throws instead of returning.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (competitionFormat == null) {
                        missingField(reader, "competitionFormat")
                    }
                    if (competitionType == null) {
                        missingField(reader, "competitionType")
                    }
                    return TagShortFragment.OnStatTournament(
                        id = id,
                        competitionFormat = competitionFormat, competitionType =
                        competitionType
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagShortFragment.OnStatTournament
    ) {
        // Only the three fields are written here. The enclosing object is neither opened nor
        // closed.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("competitionFormat")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
        writer.name("competitionType")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionType)
    }
}
