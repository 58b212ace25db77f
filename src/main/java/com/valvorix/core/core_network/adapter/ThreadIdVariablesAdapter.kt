/*
 * Writes the single threadId variable of DiscussionMainInfoQuery, a non-null list of strings, into
 * the request's variable JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionMainInfoQuery

object ThreadIdVariablesAdapter {

    fun writeVariables(writer: JsonWriter, value: DiscussionMainInfoQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("threadId")
        // Written on every call, and an empty list gives "threadId": [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.threadId)
    }
}
