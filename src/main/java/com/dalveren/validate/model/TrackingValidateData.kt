/*
 * Holds a nullable, mutable user action in a Java-serializable container.
 */
package com.dalveren.validate.model

import com.dalveren.shopeetracker.model.UserAction

import java.io.Serializable

/**
 * Serializing works only if a non-null userAction is itself serializable.
 */
class TrackingValidateData(var userAction: UserAction?): Serializable
