package com.dalveren.sca.tsp.utils;

/**
 * Turns a translation as the platform stores it into the text Android string resources would
 * give: backslash escapes (\n, \t, \', \", \@, \?, \\) are resolved.
 */
public final class ValueTransformer {

    private ValueTransformer() {
    }

    public static String transform(String value) {
        if (value == null || value.indexOf('\\') < 0) {
            return value;
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\\' || i == value.length() - 1) {
                builder.append(c);
                continue;
            }
            char next = value.charAt(++i);
            switch (next) {
                case 'n':
                    builder.append('\n');
                    break;
                case 't':
                    builder.append('\t');
                    break;
                case '\'':
                case '"':
                case '@':
                case '?':
                case '\\':
                    builder.append(next);
                    break;
                default:
                    builder.append('\\').append(next);
                    break;
            }
        }
        return builder.toString();
    }
}
