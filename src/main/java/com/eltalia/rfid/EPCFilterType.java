package com.eltalia.rfid;

/** Filter type for EPC */
public enum EPCFilterType {
    /** No Filter */
    None,

    /**
     * The specified condition match tags are to be reported during
     * application of reply-rate algorithm
     */
    IncludePattern,

    /**
     * The  specified condition match tags are not to be reported during
     * application of reply-rate algorithm
     */
    ExcludePattern
}
