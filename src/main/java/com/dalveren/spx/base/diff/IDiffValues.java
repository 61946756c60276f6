/*
 * Integer country codes 1 through 12, shared by both diff interfaces and used in @CountrySupport
 * lists.
 */
package com.dalveren.spx.base.diff;

/**
 * Country identifiers
 */
public interface IDiffValues {

    int ID = 1;
    int MY = 2;
    int TH = 3;
    int PH = 4;
    int VN = 5;
    int SG = 6;
    int TW = 7;
    int BR_SLPS = 8;
    int BR = 9;
    int MX_SLPS = 10;
    int MX = 11;
    int TW_TALLY = 12;
}
