/*
 * Converts a season stage between JSON and its model. fromJson collects six fields in any key
 * order, then requires all of them before it builds the stage. The nested teamStanding object is
 * read through TypenameAdapter8 after obj(true) buffers it, and the stage type is read through
 * StageTypeAdapter. toJson writes the same six keys in the fixed order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StageType
import com.valvorix.core.core_network.type.adapter.StageTypeAdapter

public object StageFragmentAdapter : Adapter<TagSeasonsFragment.Stage> {
    /**
     * Order matters here. selectName returns a position in this list, and the when branches below
     * are keyed to those positions, so inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "endDate",
      "startDate",
      "name",
      "type",
      "includeStanding",
      "teamStanding"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagSeasonsFragment.Stage {
        var endDate: String? = null
        var startDate: String? = null
        var name: String? = null
        var type: StageType? = null
        var includeStanding: Boolean? = null
        var teamStanding: TagSeasonsFragment.TeamStanding? = null
        // Keys may arrive in any order, and each recognized key fills its variable. The loop stops
        // when selectName yields an index outside 0 to 5.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = StageTypeAdapter.fromJson(reader, customScalarAdapters)
                4 -> includeStanding = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> teamStanding = TypenameAdapter8.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required. The checks run in list order, and the first absent field stops
        // parsing through missingField, so a stage without a teamStanding object is never built.
        if (endDate == null) missingField(reader, "endDate")
        if (startDate == null) missingField(reader, "startDate")
        if (name == null) missingField(reader, "name")
        if (type == null) missingField(reader, "type")
        if (includeStanding == null) missingField(reader, "includeStanding")
        if (teamStanding == null) missingField(reader, "teamStanding")
        return TagSeasonsFragment.Stage(
        endDate = endDate,
      startDate = startDate,
      name = name,
      type = type,
      includeStanding = includeStanding,
      teamStanding = teamStanding
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagSeasonsFragment.Stage,
    ) {
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        StageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("includeStanding")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeStanding)
        writer.name("teamStanding")
        // Uses the same buffered adapter as fromJson, so the nested object is written in the same
        // shape it is read.
        TypenameAdapter8.obj(true).toJson(writer, customScalarAdapters, value.teamStanding)
    }
}
