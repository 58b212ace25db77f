package com.valvorix.module_injector

/**
 * Marker for a feature's dependencies interface: the application maps each such interface class to a
 * provider whose object implements it. BaseDependencies and ComponentDependencies are the same
 * marker under the names some fragments cast to.
 */
interface ModuleInjector : BaseDependencies, ComponentDependencies
