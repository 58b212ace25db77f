/*
 * Builds ResourceManager instances for Dagger through AppModule.provideResourceManager, which
 * combines Android Resources with a ViewContext. Both inputs come from providers that are read
 * when get() runs. The static provide method accepts them directly, and the module must return
 * non-null.
 */
package com.valvorix.common.common_utils.di;

import android.content.res.Resources;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.ui.view_context.ViewContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceManagerFactory implements Factory<ResourceManager> {
    private final AppModule component;
    private final Provider<Resources> resources;
    private final Provider<ViewContext> viewContext;

    public ResourceManagerFactory(AppModule appModule, Provider<Resources> resourcesProvider, Provider<ViewContext> viewContextProvider) {
        this.component = appModule;
        this.resources = resourcesProvider;
        this.viewContext = viewContextProvider;
    }

    public static ResourceManagerFactory create(AppModule appModule, Provider<Resources> resourcesProvider, Provider<ViewContext> viewContextProvider) {
        return new ResourceManagerFactory(appModule, resourcesProvider, viewContextProvider);
    }

    public static ResourceManager provideResourceManager(AppModule appModule, Resources resources, ViewContext viewContext) {
        // A null ResourceManager from the module leads to a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(appModule.provideResourceManager(resources, viewContext));
    }

    @Override
    public ResourceManager get() {
        // Resources is fetched before ViewContext, and both are fetched again on every call along
        // with a new module call.
        return provideResourceManager(this.component, this.resources.get(), this.viewContext.get());
    }
}
