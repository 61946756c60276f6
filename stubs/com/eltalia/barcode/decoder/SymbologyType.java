// Stand-in for the vendor barcode SDK's SymbologyType (the symbologies the code names, device or not).
package com.eltalia.barcode.decoder;

public enum SymbologyType {
    DotCode
}
