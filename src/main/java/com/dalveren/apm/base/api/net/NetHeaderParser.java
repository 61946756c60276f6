/*
 * Splits one raw URL string into a pair of two strings.
 */
package com.dalveren.apm.base.api.net;

import kotlin.Pair;

public interface NetHeaderParser {

    Pair<String, String> splitHeader(String rawUrl);

}
