/*
 * Reads and writes a tag's polymorphic extra data as BestPostsTagsFragment.Extra. fromJson first
 * scans the object for __typename alone. Then, for each of the two type conditions that the name
 * satisfies, it rewinds the reader and passes the whole object to that condition's adapter, so
 * keys can be read more than once. toJson writes __typename and then whichever condition objects
 * are present, flattened into the same JSON object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagExtraFragmentAdapter : Adapter<BestPostsTagsFragment.Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BestPostsTagsFragment.Extra {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The other adapters here report missing fields through missingField, but a missing type
        // name raises IllegalStateException, because neither branch below can be evaluated without
        // it.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var onTagPersonExtra: BestPostsTagsFragment.OnTagPersonExtra? = null

        // evaluate is true only when typename is among the listed possible types. An object of
        // type "TagTeamExtra" therefore leaves onTagPersonExtra null and fills only the team
        // branch below.
        if (
            possibleTypes(
                "TagPersonExtra",
            ).evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            onTagPersonExtra = CitizenshipRoleFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        var onTagTeamExtra: OnTagTeamExtra? = null

        if (
            possibleTypes(
                "TagTeamExtra",
            ).evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            onTagTeamExtra = TagTeamCountryAdapter.fromJson(reader, customScalarAdapters)
        }

        return BestPostsTagsFragment.Extra(
            __typename = typename,
            onTagPersonExtra = onTagPersonExtra,
            onTagTeamExtra = onTagTeamExtra,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BestPostsTagsFragment.Extra,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Each present branch writes its fields directly into the current object rather than under
        // a key of its own.
        value.onTagPersonExtra?.let { CitizenshipRoleFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.onTagTeamExtra?.let { TagTeamCountryAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
