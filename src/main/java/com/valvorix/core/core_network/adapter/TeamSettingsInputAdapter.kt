/*
 * Writes the fields of a TeamSettingsInput object into a JSON object the caller has already
 * opened. Only tagId is optional. language, pageSize, teamId and the two teaser counts are written
 * on every call, in the fixed order seen below.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.TeamSettingsInput
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

public object TeamSettingsInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: TeamSettingsInput,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // tagId is skipped when Absent. When Present it may still be null, which writes JSON null;
        // otherwise HruSearchInputAdapter writes the nested object.
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            HruSearchInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tagId)
        }
        // language is required here, so LanguageAdapter is used without nullable() or present(),
        // in contrast to the optional language of NewsAndSportsQuery.
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        // The teaser counts are plain integers written as they are. For example,
        // teaserLastMatchesCount 5 becomes "teaserLastMatchesCount":5.
        writer.name("teaserLastMatchesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.teaserLastMatchesCount)
        writer.name("teaserNextMatchesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.teaserNextMatchesCount)
    }
}
