// Stand-in for the KYC provider SDK's string helper util.StringUtils, with the one member its
// fragments call (isNotEmpty), and checkRadix, which text.parsing.TextNumberParser calls (kotlin-stdlib's
// CharsKt.checkRadix). Not the same class as text.parsing.StringUtils.
package util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for a string with at least one character; null and "" are empty. */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** Kotlin's radix check: throws IllegalArgumentException outside 2..36. */
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
