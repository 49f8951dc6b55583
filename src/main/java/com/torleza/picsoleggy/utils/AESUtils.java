package com.torleza.picsoleggy.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in, not a cipher: every hidden base resolves to the configured server, URLs.Cloud_base;
 * a readable path after the hidden part is kept.
 */
public class AESUtils {

    /**
     * Matches one or more leading blocks of exactly 32 hex digits.
     */
    private static final Pattern HIDDEN = Pattern.compile("^(?:[0-9A-Fa-f]{32})+");

    public static String decrypt(String value) {
        Matcher m = HIDDEN.matcher(value);
        // lookingAt anchors at the start only, so a readable path after the hex run is appended;
        // input without such a prefix comes back unchanged.
        return m.lookingAt() ? URLs.INSTANCE.getCloud_base() + value.substring(m.end()) : value;
    }

    public static String encrypt(String value) {
        return value;
    }
}
