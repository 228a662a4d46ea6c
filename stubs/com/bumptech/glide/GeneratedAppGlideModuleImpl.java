// Stand-in for the class Glide's annotation processor would generate (Glide 4 looks it up by this
// name through reflection): hands on to the app's FizzGlideModule and builds FizzRequestManager as
// every RequestManager, so FizzGlide.with(...) gets one.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import me.oblato.fizz.base.FizzGlideModule;
import me.oblato.fizz.base.FizzRequestManager;

/**
 * Hands each Glide setup call on to FizzGlideModule and has every RequestManager built as a
 * FizzRequestManager, with the Glide instance and lifecycle wrapped in the com.d.a types it takes.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final FizzGlideModule appGlideModule = new FizzGlideModule();

    GeneratedAppGlideModuleImpl() {}

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new FizzRequestManager(
                com.d.a.e_2.wrap(glide), wrap(lifecycle), treeNode::getDescendants);
    }

    private static com.d.a.d.h wrap(final Lifecycle lifecycle) {
        return new com.d.a.d.h() {
            @Override
            public void addListener(LifecycleListener listener) { lifecycle.addListener(listener); }

            @Override
            public void removeListener(LifecycleListener listener) { lifecycle.removeListener(listener); }
        };
    }
}
