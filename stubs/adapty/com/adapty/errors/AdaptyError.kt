// Stand-in for Adapty's error type (see Adapty).
package com.adapty.errors

class AdaptyError(message: String, cause: Throwable? = null) : Exception(message, cause)
