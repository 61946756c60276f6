// Stand-in for the vendor barcode SDK's KeyboardEmulationType setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum KeyboardEmulationType {
    None, Wedge, Keyboard
}
