package verification;

/** The outcome of checking one native core library against its expected hashes. */
public enum VerificationStatus {
    OK,
    MISMATCH,
    SKIPPED,
    UNAVAILABLE
}
