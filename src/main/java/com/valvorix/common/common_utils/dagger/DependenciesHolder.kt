package com.valvorix.common.common_utils.dagger

/**
 * Holds the feature dependencies: each dependencies interface class maps to a javax.inject.Provider
 * of an object that implements it.
 */
interface DependenciesHolder {
    var dependencies: Map<*, *>
}
