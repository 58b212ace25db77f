// Stand-in for Amplitude's server zone (see com.amplitude.android.Amplitude).
package com.amplitude.core

enum class ServerZone { US, EU }
