/*
 * Converts FootballTeamTagPostsFeedQuery.Feed, which holds its __typename plus
 * postMainFeedFragment, read by PaginatedItemsFragmentAdapter from the same JSON object. fromJson
 * first scans for __typename, rewinds, and passes the whole object to the fragment adapter. It
 * then requires that __typename was found. writeValue writes __typename and lets the fragment
 * adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

internal object TypenameFragmentAdapter17 : Adapter<FootballTeamTagPostsFeedQuery.Feed> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagPostsFeedQuery.Feed) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagPostsFeedQuery.Feed  {
        var typename: String?  = null
        // The labelled run block is the loop exit. return@stopTypename leaves both the while and
        // the run once selectName returns anything other than 0, the same effect break has in the
        // other adapters.
        run stopTypename@ {
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters).also {
                        typename = it
                    }
                    else -> return@stopTypename
                }
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        var result: FootballTeamTagPostsFeedQuery.Feed
        // Runs before the __typename check, so an error from the fragment adapter is reported
        // first.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        result = FootballTeamTagPostsFeedQuery.Feed(
            typename = typename!!,
            postMainFeedFragment = postMainFeedFragment
        )
        return result
    }

    /**
     * Must be called inside an object the caller has already opened, because nothing here begins
     * or ends one.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagPostsFeedQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)    }
}
