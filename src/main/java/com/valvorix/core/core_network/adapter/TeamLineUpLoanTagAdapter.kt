/*
 * Decodes GetTeamLineUpLoanPlayersQuery.TagValue by reading __typename, rewinding, and handing the
 * whole object to TagTeamInfoFragmentAdapter. The result holds the type name beside a parsed
 * fragment. toJson writes __typename first and then lets the fragment adapter add its members to
 * the same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

 object TeamLineUpLoanTagAdapter: Adapter<GetTeamLineUpLoanPlayersQuery.TagValue> {
   private val RESPONSE_NAMES = listOf<String>("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.TagValue {
     var __typename: String? = null
     // Only __typename is taken in this pass. Once selectName returns anything but 0, the loop
     // stops and leaves the rest of the object for the fragment pass.
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // The fragment reads the same object again from its start.
     reader.rewind()
     val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
     // __typename is checked only after the fragment read, so its absence surfaces as a
     // missingField error after the fragment has been parsed.
     return GetTeamLineUpLoanPlayersQuery.TagValue(
       __typename = __typename ?: missingField(reader, "__typename"),
       tagTeamInfoFragment = tagTeamInfoFragment
     )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
       value: GetTeamLineUpLoanPlayersQuery.TagValue) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
     TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
   }
 }
