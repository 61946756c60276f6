// Stand-in for the vendor barcode SDK's reader output settings, which ReaderManager reads and writes.
package com.eltalia.barcode.decoderparams;

import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoder.OutputEnterChar;
import com.eltalia.barcode.decoder.OutputEnterWay;

public class ReaderOutputConfiguration {
    public KeyboardEmulationType enableKeyboardEmulation = KeyboardEmulationType.None;
    public OutputEnterWay autoEnterWay = OutputEnterWay.Disable;
    public OutputEnterChar autoEnterChar = OutputEnterChar.None;
    public Enable_State showCodeLen = Enable_State.FALSE;
    public Enable_State showCodeType = Enable_State.FALSE;
    public String szPrefixCode = "";
    public String szSuffixCode = "";
    public char useDelim;

    public static void copy(ReaderOutputConfiguration from, ReaderOutputConfiguration to) {
        to.enableKeyboardEmulation = from.enableKeyboardEmulation;
        to.autoEnterWay = from.autoEnterWay;
        to.autoEnterChar = from.autoEnterChar;
        to.showCodeLen = from.showCodeLen;
        to.showCodeType = from.showCodeType;
        to.szPrefixCode = from.szPrefixCode;
        to.szSuffixCode = from.szSuffixCode;
        to.useDelim = from.useDelim;
    }
}
