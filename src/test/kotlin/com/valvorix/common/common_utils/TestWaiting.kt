package com.valvorix.common.common_utils

import android.os.Looper
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (or [tries] rounds of 10 ms pass), as screens load off the main thread. */
fun waitForMain(tries: Int = 300, condition: () -> Boolean) = repeat(tries) {
    if (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A [type] (navigation, analytics...) that writes each call as "name arg1 arg2" into [calls] and returns null. */
fun <T> recordCalls(type: Class<T>, calls: MutableList<String>, describe: (Any?) -> String = { "$it" }): T =
    @Suppress("UNCHECKED_CAST")
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += (listOf(method.name) + (args ?: emptyArray()).map(describe)).joinToString(" ")
        null
    } as T

/** A collaborator (navigation, analytics, actions) that the test's path never calls: every call returns null. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
