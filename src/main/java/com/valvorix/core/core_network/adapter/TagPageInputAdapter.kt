/*
 * Writes the four variables of TagsMainFeedFirstLoadQuery into a JSON object that is already open:
 * tagId, language, pageSize and pageNumber, in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object TagPageInputAdapter {
    fun write(
        writer: JsonWriter,
        `value`: TagsMainFeedFirstLoadQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("tagId")
        // tagId is an object, so obj() wraps the fields from HruSearchInputAdapter in braces.
        // language, in contrast, is written by LanguageAdapter without obj().
        HruSearchInputAdapter.obj().toJson(writer, customScalarAdapters, value.tagId)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("pageSize")
        // IntAdapter writes plain JSON numbers; for example, a pageSize of 20 becomes
        // "pageSize":20.
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    }
}
