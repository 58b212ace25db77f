/*
 * Writes the single optional postStatus variable of GetCurrentUserHasPostsQuery. When it is
 * Optional.Absent nothing is written, so the enclosing object stays empty.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery
import com.valvorix.core.core_network.type.adapter.DocumentStatusAdapter

internal object PostStatusInputAdapter {
    fun writeInput(writer: JsonWriter, value: GetCurrentUserHasPostsQuery, customScalarAdapters: CustomScalarAdapters, doidontwrite: Boolean) {
        // Optional variables are written only when present.
        if (value.postStatus is Optional.Present) {
            writer.name("postStatus")
            // nullable() lets a present null go out as "postStatus": null instead of dropping the
            // key.
            DocumentStatusAdapter.nullable().present().toJson(writer, customScalarAdapters, value.postStatus)
        }
    }
}
