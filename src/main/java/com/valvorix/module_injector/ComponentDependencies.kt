package com.valvorix.module_injector

/** Marker for a feature's dependencies; every ModuleInjector is one. */
interface ComponentDependencies
