/*
 * Holds a service class and an implementation class, and on call creates an instance through
 * SpearReflectHelper.createWithCheck. The result is null when the types don't match or
 * construction fails.
 */
package com.dalveren.apm.base.spear;

import java.util.concurrent.Callable;

public final class SpearCallable implements Callable {

    public final Class serviceClass;

    public final Class implClass;

    @Override
    public final Object call() {
        return SpearReflectHelper.invokeCreate(SpearReflectHelper.INSTANCE, this.serviceClass,
                this.implClass);
    }

    public SpearCallable(Class serviceClass, Class implClass) {
        this.serviceClass = serviceClass;
        this.implClass = implClass;
    }
}
