/*
 * Declares one injection method that takes and returns nothing.
 */
package leave;

/**
 * Injects OtpConfirmationFragment; the fragment component implements it.
 */
public interface OtpConfirmationFragment_GeneratedInjector {
    void injectOtpConfirmationFragment();
}
