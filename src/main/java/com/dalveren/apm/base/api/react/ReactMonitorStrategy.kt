package com.dalveren.apm.base.api.react

/**
 * Strategy handed to the react module through ReactApi.setStrategy; the module implementation
 * defines what it decides, the base API only carries it.
 */
interface ReactMonitorStrategy
