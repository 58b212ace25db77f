/*
 * Converts a response object whose one required field is "commentsMutations" to and from the Data
 * model. The nested object goes to DeleteAdapter4 through obj(), which handles that object's
 * braces. fromJson collects the field in a loop and fails through missingField if it never
 * arrives. toJson writes only the key and its value, so the caller must already have opened the
 * enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.bestPostsInteractor

object CommentsMutationsAdapter4 : Adapter<com.valvorix.core.core_network.Data> {

    private val RESPONSE_NAMES = listOf<String>(
                    "commentsMutations",
                )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
    ): com.valvorix.core.core_network.Data {

        var commentsMutations: bestPostsInteractor.DeleteData? = null

        // selectName returns 0 for "commentsMutations" and skips any other key along with its
        // value. It returns -1 at the end of the object, which falls into else and ends the loop.
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> commentsMutations = DeleteAdapter4.obj().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so after this line commentsMutations is smart-cast to non-null for
        // the constructor.
        if (commentsMutations == null) missingField(reader,"commentsMutations")
        return com.valvorix.core.core_network.Data(
                commentsMutations = commentsMutations
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.Data,
    ) {

        writer.name("commentsMutations")
        DeleteAdapter4.obj().toJson(writer, customScalarAdapters, value.commentsMutations)
    }
}
