// Stand-in for the vendor barcode SDK's OutputEnterChar setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum OutputEnterChar {
    None, Return, Tab, Space
}
