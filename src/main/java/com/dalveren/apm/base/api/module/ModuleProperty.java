/*
 * Immutable pair of a module name and the DispatchType that toCoroutineDispatcher turns into a
 * coroutine dispatcher. Both are set once in the constructor.
 */
package com.dalveren.apm.base.api.module;

public final class ModuleProperty {
    public final DispatchType dispatchType;
    public final String name;

    public ModuleProperty(String name, DispatchType dispatchType) {
        this.name = name;
        this.dispatchType = dispatchType;
    }

    public final DispatchType getDispatchType() {
        return this.dispatchType;
    }

    public final String getName() {
        return this.name;
    }
}
