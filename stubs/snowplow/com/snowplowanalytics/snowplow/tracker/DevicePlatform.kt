// Stand-in for Snowplow's device platforms (see com.snowplowanalytics.snowplow.Snowplow).
package com.snowplowanalytics.snowplow.tracker

enum class DevicePlatform { Web, Mobile, Desktop, ServerSideApp, General, ConnectedTV, InternetOfThings }
