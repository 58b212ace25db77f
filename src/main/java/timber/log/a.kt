/*
 * Defines an abstract type b with four logging entry points and a companion object that extends b.
 * The companion forwards each call to every element of the volatile array c.
 */
package timber.log

abstract class a private constructor() {

    abstract class b internal constructor() {

        private val a_4 = ThreadLocal<String>()

        abstract fun a(message: String?, vararg args: Any?)

        abstract fun b(message: String?, vararg args: Any?)

        abstract fun c(t: Throwable?)

        abstract fun d(t: Throwable?, message: String?, vararg args: Any?)
    }

    companion object a_2 : b() {

        private val b = ArrayList<b>()

        @Volatile
        private var c = emptyArray<b>()

        override fun a(message: String?, vararg args: Any?) {
            // The array is read once per call, so a concurrent replacement does not change a
            // forEach already running. While c is empty, each call does nothing.
            c
                    .forEach { it.a(message, *args) }
        }

        override fun b(message: String?, vararg args: Any?) {
            c
                    .forEach { it.b(message, *args) }
        }

        override fun c(t: Throwable?) {
            c
                    .forEach { it.c(t) }
        }

        override fun d(
                t: Throwable?,
                message: String?,
                vararg args: Any?
        ) {
            c
                    .forEach { it.d(t, message, *args) }
        }
    }
}
