/*
 * Holds a numeric network score together with an optional formula text and an optional NetQuality
 * level.
 */
package com.dalveren.apm.netquality

internal data class NetScore(var score: Double, var scoreFormula: String?, var level: NetQuality?)
