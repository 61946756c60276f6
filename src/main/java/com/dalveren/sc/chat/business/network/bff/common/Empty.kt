/*
 * Declares a memberless class that the Keep annotation protects from code shrinking.
 */
package com.dalveren.sc.chat.business.network.bff.common

import androidx.annotation.Keep

@Keep
class Empty
