package com.dalveren.app.util.command;

import java.util.Locale;

/**
 * Names that requests are sent and logged under: "CMD_<id>" for plain commands and
 * "EXT_CMD_<id>" for commands carried inside the extended command 255.
 */
public final class CommandKeys {

    private CommandKeys() {
    }

    public static String forCommand(int command) {
        return String.format(Locale.ENGLISH, "CMD_%d", command);
    }

    public static String forExtendedCommand(int command) {
        return String.format(Locale.ENGLISH, "EXT_CMD_%d", command);
    }
}
