/*
 * Converts the TournamentData object of GetTagTournamentHeaderDataByIdQuery between JSON and
 * Kotlin. fromJson collects six fields, in whatever order they arrive, into local variables, each
 * through its own adapter, and then builds the object. id, title and extra are required; subtitle,
 * logo and statObject may be absent or null. toJson writes all six in the fixed order of
 * RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object SummaryAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.TournamentData> {
    /**
     * Each branch index is that name's position in RESPONSE_NAMES, so 3 means "logo". If a field
     * repeats, the later value overwrites the earlier one, and any result outside 0..5 ends the
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.TournamentData {
        var id: String? = null
        var title: GetTagTournamentHeaderDataByIdQuery.Title? = null
        var subtitle: GetTagTournamentHeaderDataByIdQuery.Subtitle? = null
        var logo: GetTagTournamentHeaderDataByIdQuery.Logo? = null
        var extra: GetTagTournamentHeaderDataByIdQuery.Extra? = null
        var statObject: GetTagTournamentHeaderDataByIdQuery.StatObject? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter8.obj().fromJson(reader, customScalarAdapters)
                2 -> subtitle = DefaultValueOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> logo = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // extra and statObject are buffered with obj(true) so their adapters can rewind
                // over the nested object. title, subtitle and logo are streamed unbuffered.
                4 -> extra = TagTournamentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                5 -> statObject = TypenameStatTournamentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, a response with only id, title and extra gives null subtitle, logo and
        // statObject. Dropping extra instead makes missingField throw for "extra".
        return GetTagTournamentHeaderDataByIdQuery.TournamentData(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            subtitle = subtitle,
            logo = logo,
            extra = extra ?: missingField(reader, "extra"),
            statObject = statObject
        )
    }

    /**
     * Only name/value pairs are written, and no braces. A null optional field is written as JSON
     * null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.TournamentData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter8.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        DefaultValueOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("logo")
        UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TagTournamentAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
        writer.name("statObject")
        TypenameStatTournamentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
    }

    /**
     * The when branches in fromJson depend on this order, so inserting or moving a name means
     * renumbering them.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "subtitle", "logo", "extra", "statObject")
}
