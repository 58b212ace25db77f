/*
 * Turns a JSON object into GetTagsRecommendationsQuery.Club by noting __typename in one pass,
 * rewinding, and letting TagFragmentAdapter read the same object into searchTagModelFragment.
 * Writing is the reverse: __typename goes out first, then TagFragmentAdapter adds its members to
 * the object the caller has already begun.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.fragment.TagFragmentAdapter

 object TypenameFragmentAdapter52: Adapter<GetTagsRecommendationsQuery.Club> {
   private val RESPONSE_NAMES = listOf<String>("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagsRecommendationsQuery.Club {
     var __typename: String? = null
     // selectName is matched against the single name __typename, and any other result ends the
     // pass. A repeated __typename keeps the last value read.
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // The fragment reads the same object again from its start.
     reader.rewind()
     val searchTagModelFragment = TagFragmentAdapter.fromJson(reader, customScalarAdapters)
     // The type name is required: if the first pass never set it, missingField throws even though
     // the fragment read succeeded.
     return GetTagsRecommendationsQuery.Club(
       __typename = __typename ?: missingField(reader, "__typename"),
       searchTagModelFragment = searchTagModelFragment
     )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagsRecommendationsQuery.Club) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
     TagFragmentAdapter.toJson(writer, customScalarAdapters, value.searchTagModelFragment)
   }
 }
