package com.dalveren.foody.driver.push

/**
 * A push client that a feature module hands to the app for registration.
 */
interface PushProcessor : PushClient
