package com.example.feature_complaints_core.di

/** Builds the complaints component from the app's dependencies. */
object ComplaintsCoreComponent {
    fun create(dependencies: ComplaintsCoreDependencies): ComplaintsComponent =
        DaggerComplaintsCoreComponent.builder().setDependencies(dependencies).build()
}
