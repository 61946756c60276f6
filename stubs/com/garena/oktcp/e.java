// Stand-in for the TCP library's oktcp processor (shrinker name `e`): sees every packet read from
// the connection; returning null consumes it.
package com.garena.oktcp;

public interface e {

    com.garena.oktcp.internal.e a(com.garena.oktcp.internal.e incoming);
}
