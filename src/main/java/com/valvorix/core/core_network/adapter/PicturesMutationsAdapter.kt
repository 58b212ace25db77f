/*
 * Converts the Data of UploadAvatarMutation to and from JSON. Its single field,
 * "picturesMutations", is parsed by UploadByFileAdapter. This field is optional: the nullable()
 * wrapper lets a JSON null through, and an absent field leaves the value null without any
 * missingField check.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.UploadAvatarMutation

internal object PicturesMutationsAdapter : Adapter<UploadAvatarMutation.Data> {

    private val RESPONSE_NAMES = listOf("picturesMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UploadAvatarMutation.Data {
        var picturesMutations:
                UploadAvatarMutation.PicturesMutations? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() reads a JSON null as null; any other value goes to the obj() wrapper,
                // which opens the nested object for UploadByFileAdapter.
                0 -> picturesMutations = UploadByFileAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return UploadAvatarMutation.Data(
            picturesMutations = picturesMutations
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UploadAvatarMutation.Data
    ) {
        writer.name("picturesMutations")
        // A null picturesMutations is still written, as JSON null, rather than being left out.
        UploadByFileAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.picturesMutations)
    }
}
