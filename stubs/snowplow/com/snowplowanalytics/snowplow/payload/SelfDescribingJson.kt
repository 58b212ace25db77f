// Stand-in for Snowplow's schema-tagged data (see com.snowplowanalytics.snowplow.Snowplow).
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Any?)
