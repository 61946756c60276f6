// Stand-in for the vendor barcode SDK's OutputEnterWay setting (values the code names, device or not).
package com.eltalia.barcode.decoder;

public enum OutputEnterWay {
    Disable, SuffixData, PrefixData
}
