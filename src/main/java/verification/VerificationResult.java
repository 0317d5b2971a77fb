package verification;

/** A library check's status with the hash that was computed and the one that was expected. */
public final class VerificationResult {
    public final VerificationStatus status;
    public final String actualHash;
    public final String expectedHash;

    public VerificationResult(VerificationStatus status, String actualHash, String expectedHash) {
        this.status = status;
        this.actualHash = actualHash;
        this.expectedHash = expectedHash;
    }

    /**
     * Kotlin's default-argument form: bit 2 of mask leaves actualHash unset, bit 4 expectedHash,
     * and the one hash given fills the first that is not left unset.
     */
    public VerificationResult(VerificationStatus status, String hash, int mask) {
        this(status, (mask & 2) == 0 ? hash : null, (mask & 2) != 0 && (mask & 4) == 0 ? hash : null);
    }
}
