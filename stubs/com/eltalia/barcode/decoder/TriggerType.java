// Stand-in for the vendor barcode SDK's TriggerType setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum TriggerType {
    LevelMode, PulseMode, PresentationMode
}
