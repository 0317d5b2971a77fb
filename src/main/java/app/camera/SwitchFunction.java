package app.camera;

import kotlin.jvm.functions.Function1;

/** Small functions sharing one class; the kind selects the body. */
public final class SwitchFunction implements Function1 {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                // One byte of a digest as two lowercase hex digits.
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("SwitchFunction kind " + this.kind);
        }
    }
}
