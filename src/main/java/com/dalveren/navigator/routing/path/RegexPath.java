package com.dalveren.navigator.routing.path;

import java.util.regex.Pattern;

/**
 * Matches route paths against a regular expression (the whole path must match).
 */
public class RegexPath implements Path {
    private final Pattern pattern;

    public RegexPath(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean matches(String path) {
        return path != null && pattern.matcher(path).matches();
    }
}
