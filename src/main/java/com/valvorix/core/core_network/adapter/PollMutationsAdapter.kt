/*
 * Parses and writes the top-level Data of VoteMatchPollMutation, which holds one nullable
 * pollMutations object handled by VoteWrapperAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.VoteMatchPollMutation

internal object PollMutationsAdapter : Adapter<VoteMatchPollMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VoteMatchPollMutation.Data {
        var pollMutations: VoteMatchPollMutation.PollMutations? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the object braces and nullable() accepts a JSON null. A null or
                // absent pollMutations therefore gives Data with a null field rather than an
                // error.
                0 -> pollMutations = VoteWrapperAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so this always returns once the object ends.
        return VoteMatchPollMutation.Data(
            pollMutations = pollMutations,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoteMatchPollMutation.Data
    ) {
        // A null pollMutations is written as JSON null through the nullable wrapper.
        writer.name("pollMutations")
        VoteWrapperAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.pollMutations)
    }

    private val RESPONSE_NAMES = listOf("pollMutations")
}
