package com.dalveren.tob.acc.tracking

/**
 * Enum class representing different locales for tracking metadata
 */
enum class TrackingMetaDataLocale {
    /**
     * Singapore locale
     */
    SINGAPORE {
        // toString returns the two-letter code sent as the tracking locale. name still gives the
        // constant name and valueOf does not accept "SG", so read codes through toString.
        override fun toString(): String {
            return "SG"
        }
    },

    /**
     * Indonesia locale
     */
    INDONESIA {
        override fun toString(): String {
            return "ID"
        }
    },

    /**
     * Philippines locale
     */
    PHILIPPINES {
        override fun toString(): String {
            return "PH"
        }
    },

    /**
     * Taiwan locale
     */
    TAIWAN {
        override fun toString(): String {
            return "TW"
        }
    },

    /**
     * Vietnam locale
     */
    VIETNAM {
        override fun toString(): String {
            return "VN"
        }
    },

    /**
     * Iran locale
     */
    IRAN {
        override fun toString(): String {
            return "IR"
        }
    },

    /**
     * Malaysia locale
     */
    MALAYSIA {
        override fun toString(): String {
            return "MY"
        }
    },

    /**
     * Thailand locale
     */
    THAILAND {
        override fun toString(): String {
            return "TH"
        }
    },

    /**
     * Hong Kong locale
     */
    HONG_KONG {
        // Codes are uppercase. When config.locale is null, applicationData.appCountry is sent
        // instead, unchanged.
        override fun toString(): String {
            return "HK"
        }
    },

    /**
     * Myanmar locale
     */
    MYANMAR {
        override fun toString(): String {
            return "MM"
        }
    },

    /**
     * Brazil locale
     */
    BRAZIL {
        override fun toString(): String {
            return "BR"
        }
    }
}
