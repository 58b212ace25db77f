/*
 * Wraps the response of DeleteUserPostMutation. Its single optional "postMutations" object is read
 * and written through DeleteAdapter, with obj(false) handling the nested JSON object and
 * nullable() letting null through. An absent key and an explicit JSON null both produce
 * DeleteUserPostData(null). Writing always emits the key, as null when the value is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteUserPostMutation

object PostMutationsAdapter2 : Adapter<DeleteUserPostMutation.DeleteUserPostData> {
    private val RESPONSE_NAMES = listOf("postMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteUserPostMutation.DeleteUserPostData {
        var postMutations: DeleteUserPostMutation.PostMutations? = null
        // The loop ends on the first index other than 0 that selectName returns.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> postMutations = DeleteAdapter.obj(false).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return DeleteUserPostMutation.DeleteUserPostData(postMutations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteUserPostMutation.DeleteUserPostData
    ) {
        writer.name("postMutations")
        DeleteAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.postMutations)
    }
}
