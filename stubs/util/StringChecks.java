// Stand-in for the KYC provider SDK's util.StringChecks, which ZoopKycActivity calls by its full
// name to decide whether a uid came back with a transaction result.
package util;

public final class StringChecks {
    private StringChecks() {
    }

    /** True when the string has at least one non-blank character. */
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
