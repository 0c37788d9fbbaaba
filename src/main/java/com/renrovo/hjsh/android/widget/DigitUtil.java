package com.renrovo.hjsh.android.widget;

import java.nio.charset.Charset;

/**
 * Initial letters of names, for the letter index of the city list.
 */
public class DigitUtil {
    /** GB2312 codes (area * 100 + position) where each pinyin initial starts, in GB2312 level 1. */
    private static final int[] LETTER_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private DigitUtil() {
    }

    /**
     * The upper-case pinyin initial of the first character ("北京" gives "B"); the letter itself
     * for a Latin letter; "#" for anything else (digits, signs, rare characters, empty).
     */
    public static String getPinYinFirst(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length < 2) {
                return "#";
            }
            int area = (bytes[0] & 0xFF) - 160;
            int pos = (bytes[1] & 0xFF) - 160;
            int code = area * 100 + pos;
            if (code < LETTER_START[0] || code >= LETTER_START[LETTER_START.length - 1]) {
                return "#";
            }
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= LETTER_START[i] && code < LETTER_START[i + 1]) {
                    return String.valueOf(LETTERS[i]);
                }
            }
        } catch (RuntimeException ignored) {
            // No GB2312 charset here: no initial.
        }
        return "#";
    }
}
