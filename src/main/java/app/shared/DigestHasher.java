/*
 * Pairs a MessageDigest with its own StateCheck so the digest can be handed out as a pooled item,
 * which the pool reaches through getBuffer.
 */
package app.shared;

import java.security.MessageDigest;

import pools.PoolItem;
import pools.StateCheck;

public final class DigestHasher implements PoolItem {
    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateCheck getBuffer() {
        return buffer;
    }

    public final MessageDigest digest;
    public final StateCheck buffer = new StateCheck();
}
