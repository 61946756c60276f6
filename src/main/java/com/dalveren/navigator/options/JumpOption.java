package com.dalveren.navigator.options;

/**
 * Extra settings of a jump, handed to the home activity with the redirect; none are defined yet.
 */
public class JumpOption {

    public static JumpOption empty() {
        return new JumpOption();
    }
}
