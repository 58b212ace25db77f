/*
 * Converts the PlayerTag object of the tournament-transfers query, with the four fields id, title,
 * logo and extra, to and from JSON. StringAdapter handles id, and DefaultValueInputAdapter4 and
 * UrlHolderAdapter handle title and logo through obj(). TaggedPersonExtraAdapter handles extra
 * through the buffered obj(true). fromJson fills each field as its key arrives and then requires
 * every field except logo; toJson writes the four keys in list order.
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
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TeamAdapter6 : Adapter<GetTagTournamentTransfersQuery.PlayerTag> {

    /**
     * selectName returns an index into this list, so the branches 0 to 3 below depend on this
     * exact order.
     */
    private val FIELD_NAMES = listOf("id", "title", "logo", "extra")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTournamentTransfersQuery.PlayerTag {
        var id: kotlin.String? = null
        var title: GetTagTournamentTransfersQuery.PlayerTagTitle? = null
        // The only field allowed to stay null, through nullable() on both read and write.
        var logo: GetTagTournamentTransfersQuery.Logo? = null
        var extra: GetTagTournamentTransfersQuery.Extra? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueInputAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> logo = UrlHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) is the buffered form, unlike the plain obj() used for title and logo.
                3 -> extra = TaggedPersonExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Kotlin evaluates these arguments in order, so input missing several required keys fails
        // on id first. For example, an object with id and title but no extra throws for extra,
        // while a missing logo just gives logo = null.
        return GetTagTournamentTransfersQuery.PlayerTag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            logo = logo,
            extra = extra ?: missingField(reader, "extra")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.PlayerTag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueInputAdapter4.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        // For a null logo, nullable() writes an explicit JSON null under the key instead of
        // leaving the key out.
        UrlHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TaggedPersonExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
