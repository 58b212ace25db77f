/*
 * Dagger field injection for App: each static method writes one given value straight into App's
 * matching field.
 */
package ru.pelrorex.dinamokiev;

import java.util.Map;

public abstract class App_MembersInjector {

    /**
     * Stores the Lazy itself, so the initializer is only created when App first calls get.
     */
    public static void injectInjectorProvider(App app, dagger.Lazy appInitializer) {
        app.appInitializer = appInitializer;
    }

    public static void injectProviderRegistry(App app, Map dependencies) {
        app.dependencies = dependencies;
    }
}
