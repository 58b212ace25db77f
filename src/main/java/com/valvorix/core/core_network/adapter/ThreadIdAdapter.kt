/*
 * Converts the result of the discussion-read mutation, a single threadID string, to and from JSON.
 * Reading throws through missingField if the key is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DiscussionReadCommentsMutation

object ThreadIdAdapter : Adapter<DiscussionReadCommentsMutation.SetUserDiscussionRead> {
    /**
     * The JSON key is spelled threadID while the model property is threadId. Both this list and
     * toJson must keep the JSON spelling, or the field will not be found.
     */
    private val rootKeys: List<String> = listOf("threadID")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionReadCommentsMutation.SetUserDiscussionRead {
        var threadId: String? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                0 -> threadId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The error names the JSON key, threadID, not the Kotlin property.
        return DiscussionReadCommentsMutation.SetUserDiscussionRead(
            threadId = threadId ?: missingField(reader, "threadID")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionReadCommentsMutation.SetUserDiscussionRead) {
        writer.name("threadID")
        StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
    }
}
