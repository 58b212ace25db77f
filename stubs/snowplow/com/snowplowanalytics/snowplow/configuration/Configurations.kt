// Stand-in for the Snowplow tracker's configurations (see com.snowplowanalytics.snowplow.Snowplow):
// they only hold what they are given.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.emitter.BufferOption
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.tracker.DevicePlatform

interface Configuration

/**
 * The endpoint is kept as given, while Snowplow's NetworkConfiguration adds an https scheme to an
 * endpoint that has none.
 */
class NetworkConfiguration(val endpoint: String) : Configuration {
    var customPostPath: String? = null
        private set

    fun customPostPath(path: String) = apply { customPostPath = path }
}

class TrackerConfiguration(val appId: String) : Configuration {
    var devicePlatform: DevicePlatform = DevicePlatform.Mobile
        private set
    var base64encoding = true
        private set
    var applicationContext = true
        private set
    var platformContext = true
        private set
    var screenViewAutotracking = true
        private set
    var exceptionAutotracking = true
        private set

    fun devicePlatform(platform: DevicePlatform) = apply { devicePlatform = platform }
    fun base64encoding(enabled: Boolean) = apply { base64encoding = enabled }
    fun applicationContext(enabled: Boolean) = apply { applicationContext = enabled }
    fun platformContext(enabled: Boolean) = apply { platformContext = enabled }
    fun screenViewAutotracking(enabled: Boolean) = apply { screenViewAutotracking = enabled }
    fun exceptionAutotracking(enabled: Boolean) = apply { exceptionAutotracking = enabled }
}

class SubjectConfiguration : Configuration {
    var userId: String? = null
        private set

    fun userId(userId: String) = apply { this.userId = userId }
}

class GlobalContextsConfiguration(val contextGenerators: MutableMap<String, GlobalContext>) : Configuration

class EmitterConfiguration : Configuration {
    var bufferOption: BufferOption = BufferOption.Single
        private set

    fun bufferOption(option: BufferOption) = apply { bufferOption = option }
}
