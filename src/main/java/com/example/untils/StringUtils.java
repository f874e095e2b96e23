/*
 * Blank test for strings, where blank means null or only characters for which
 * Character.isWhitespace holds.
 */
package com.example.untils;

public class StringUtils {
    /**
     * True for null, empty, or whitespace only.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        // Stops at the first non-whitespace char; an empty string never enters the loop and so
        // counts as blank.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
