/*
 * Writes the post-tags query's variables: a single required id, written as a plain string under
 * the key id, with no read direction.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPostTagsQuery

internal object IdOnlyVariablesAdapter {
    public fun writeVariables(
        writer: JsonWriter,
        `value`: GetPostTagsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // StringAdapter takes a non-null String, so id is always written.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
