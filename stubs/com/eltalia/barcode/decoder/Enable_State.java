// Stand-in for the vendor barcode SDK's Enable_State setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum Enable_State {
    TRUE, FALSE, NotSupport
}
