/*
 * Top-level token functions whose bodies are empty, so any call has no effect.
 */
package com.dalveren.validator

// No-op implementations.

fun validateToken(token: String) {}

fun warmUp() {}

fun setEnabled(enabled: Boolean) {}
