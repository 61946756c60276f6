package com.dalveren.spx.driver.utils;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtils {

    /**
     * Builds a 16-character password drawn from a pool of 72 characters (26 + 26 + 10 + 10).
     */
    public static String generatePassword() {
        // Define character sets
        String upperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String lowerCase = "abcdefghijklmnopqrstuvwxyz";
        String digits = "0123456789";
        String specialCharacters = "!@#$%^&*()";
        String allCharacters = upperCase + lowerCase + digits + specialCharacters;

        StringBuilder password = new StringBuilder();

        // Ensure password has at least one uppercase letter, one lowercase letter, one digit, and one special character
        password.append(randomChar(upperCase));
        password.append(randomChar(lowerCase));
        password.append(randomChar(digits));
        password.append(randomChar(specialCharacters));

        Random random = new SecureRandom();

        // Fill the remaining characters of the password
        for (int i = password.length(); i < 16; i++) {
            password.append(randomChar(allCharacters));
        }

        // Shuffle the characters to ensure randomness
        char[] passwordArray = password.toString().toCharArray();
        // Fisher-Yates shuffle, so the required characters are not always the first four.
        for (int i = passwordArray.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char temp = passwordArray[i];
            passwordArray[i] = passwordArray[j];
            passwordArray[j] = temp;
        }

        return new String(passwordArray);
    }

    /**
     * An empty string throws, because nextInt(0) rejects a bound of zero.
     */
    public static char randomChar(String chars) {
        Random random = new SecureRandom();
        int index = random.nextInt(chars.length());
        return chars.charAt(index);
    }
}
