package dropstats;

/** Stand-in for the event transport's drop reasons (made-up name); the ordinal is the stored code. */
public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD
}
