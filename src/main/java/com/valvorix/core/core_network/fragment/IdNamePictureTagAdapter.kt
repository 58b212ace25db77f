/*
 * Maps a JSON object with id, name, picture and tag keys to ExpandedTeamModel.TeamInfo and back.
 * fromJson collects each matched key into a local, then builds the result with id, name and
 * picture required and tag optional. toJson writes the four keys in the same order as
 * RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object IdNamePictureTagAdapter : Adapter<ExpandedTeamModel.TeamInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpandedTeamModel.TeamInfo {
        var id: String? = null
        var name: String? = null
        var picture: MainFieldData? = null
        var tag: DetailFragment.Tag? = null
        loop@ while (true) {
            // selectName yields the key's index in RESPONSE_NAMES, which picks the branch below;
            // any other result ends the loop and no further keys are read here.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> picture = MainFieldAdapter2.obj().fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null through as a null tag, so "tag": null gives
                // TeamInfo(tag = null) rather than an error.
                3 -> tag = TypedIdFragmentAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A null id, name or picture goes to missingField, which stops parsing with an error
        // naming the key; tag has no such check.
        return ExpandedTeamModel.TeamInfo(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            picture = picture ?: missingField(reader, "picture"),
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpandedTeamModel.TeamInfo): Unit =
        value.run {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, name)
            writer.name("picture")
            MainFieldAdapter2.obj().toJson(writer, customScalarAdapters, picture)
            writer.name("tag")
            TypedIdFragmentAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters,
                tag
            )
        }

    private val RESPONSE_NAMES = listOf<String>(
        "id",
        "name",
        "picture",
        "tag"
    )
}
