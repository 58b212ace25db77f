/*
 * Holds one coroutine dispatcher, dispatcherIO, to pass around as one value.
 */
package com.valvorix.common_tool.share.bitmap_capture

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherHolder(val dispatcherIO: CoroutineDispatcher)
