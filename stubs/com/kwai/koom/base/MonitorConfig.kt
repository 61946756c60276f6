// Stand-in for KOOM's com.kwai.koom.base.MonitorConfig: base of each monitor's settings.
package com.kwai.koom.base

abstract class MonitorConfig<M> {
    abstract class Builder<C : MonitorConfig<*>> {
        abstract fun build(): C
    }
}
