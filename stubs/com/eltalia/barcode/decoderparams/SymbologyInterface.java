// Stand-in for the vendor barcode SDK's SymbologyInterface: what one symbology's settings answer (device or not).
package com.eltalia.barcode.decoderparams;

import com.eltalia.barcode.decoder.SymbologyType;

public interface SymbologyInterface {
    SymbologyType GetSymbologyType();

    void SetIneffective();
}
