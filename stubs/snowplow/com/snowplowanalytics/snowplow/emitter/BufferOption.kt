// Stand-in for Snowplow's emitter batch sizes (see com.snowplowanalytics.snowplow.Snowplow).
package com.snowplowanalytics.snowplow.emitter

enum class BufferOption(val code: Int) { Single(1), SmallGroup(10), DefaultGroup(25), LargeGroup(25), HeavyGroup(25) }
