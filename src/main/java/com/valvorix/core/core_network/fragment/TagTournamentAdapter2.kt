/*
 * Parses an interface-typed object in two passes. First it reads __typename; then, only when that
 * type name satisfies the TagTournamentExtra condition, it rewinds and lets InterfaceTitleAdapter2
 * read the whole object again as the inline fragment. Serialization mirrors this by writing
 * __typename and appending the fragment's fields only when one is present.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagTournamentAdapter2 : Adapter<TournamentsSuggestionsFragment.InterfaceTitle> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TournamentsSuggestionsFragment.InterfaceTitle {
        var typename: String? = null
        var onTagTournamentExtra: TournamentInformationWidgetFragment.OnTagTournamentExtra? = null

        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws at once, before any fragment is tried, because the type
        // check below needs it.
        typename ?: throw IllegalStateException("__typename was not found")

        val __typename = typename
        // evaluate receives the false variables and deferred fragment identifiers from
        // customScalarAdapters along with the type name. When it returns false,
        // onTagTournamentExtra stays null, so a different concrete type yields
        // InterfaceTitle(typename, null).
        if (possibleTypes("TagTournamentExtra").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Read the same object again for the inline fragment
            reader.rewind()
            onTagTournamentExtra = InterfaceTitleAdapter2.fromJson(reader, customScalarAdapters)
        }

        return TournamentsSuggestionsFragment.InterfaceTitle(
            typename = typename,
            onTagTournamentExtra = onTagTournamentExtra
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentsSuggestionsFragment.InterfaceTitle
    ) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields go into the same object as __typename, with no nested key.
        if (value.onTagTournamentExtra != null) {
            InterfaceTitleAdapter2.toJson(writer, customScalarAdapters, value.onTagTournamentExtra)
        }
    }
}
