// Stand-in for Snowplow's context attached to every event (see com.snowplowanalytics.snowplow.Snowplow).
package com.snowplowanalytics.snowplow.globalcontexts

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class GlobalContext(val staticContexts: List<SelfDescribingJson>)
