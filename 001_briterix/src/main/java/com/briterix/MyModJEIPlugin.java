/*
 * Keeps the registry and runtime that JEI hands to a plugin marked @JEIPlugin in static fields so
 * other code can reach them. Each getter returns null until JEI has called register or
 * onRuntimeAvailable respectively.
 */
package com.briterix;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;

@JEIPlugin
public class MyModJEIPlugin implements IModPlugin {
    private static IJeiRuntime jeiRuntime;
    private static IModRegistry modRegistry;

    @Override
    public void register(IModRegistry registry) {
        modRegistry = registry;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        MyModJEIPlugin.jeiRuntime = jeiRuntime;
    }

    public static IJeiRuntime getJeiRuntime() {
        return jeiRuntime;
    }

    public static IModRegistry getModRegistry() {
        return modRegistry;
    }
}
