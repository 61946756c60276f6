// Stand-in for the vendor barcode SDK's InverseType setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum InverseType {
    RegularOnly, NotSupport
}
