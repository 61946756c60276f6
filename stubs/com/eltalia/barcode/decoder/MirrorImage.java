// Stand-in for the vendor barcode SDK's MirrorImage setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum MirrorImage {
    Never, NotSupport
}
