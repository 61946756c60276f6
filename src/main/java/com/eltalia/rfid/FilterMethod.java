package com.eltalia.rfid;

/** Filter method for EPC filter */
public enum FilterMethod {

    /** Partition 1 method */
    Partition1,

    /** Partition 2 method */
    Partition2,
}
