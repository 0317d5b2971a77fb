/*
 * Checks the bundled native core libraries against SHA-256 digests before they are used. Each
 * isXxxVariantUsable call builds the library path from appContext's nativeLibraryDir and checks
 * the file through verifyLibrary and sha256Hex. The VerificationResult is cached in a static field
 * under the instance lock, and isUsable turns it into a yes or no. appContext must be set, as
 * Application does, before the first check, because this class never recomputes a cached result.
 */
package com.zenvonor.client.core;

import app.camera.SwitchFunction;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import verification.VerificationResult;
import verification.VerificationStatus;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CoreLoader {
    public static volatile Context appContext;
    /**
     * Cached results, null until the first check; volatile reads plus the synchronized block mean
     * each check runs once.
     */
    public static volatile VerificationResult rustResult;
    public static volatile VerificationResult goResult;
    public static final CoreLoader INSTANCE = new CoreLoader();

    /**
     * GO accepts every status except MISMATCH, so a missing or unchecked library still counts as
     * usable, while RUST needs OK. For example, a result of UNAVAILABLE gives true for GO and
     * false for RUST.
     */
    public static boolean isUsable(CoreVariant variant, VerificationResult verification) {
        Intrinsics.checkNotNullParameter(variant, "variant");
        VerificationStatus status = verification.status;
        switch (variant) {
            case GO:
                return status != VerificationStatus.MISMATCH;
            case RUST:
                return status == VerificationStatus.OK;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reads the file in 64 KiB chunks into a SHA-256 digest and joins each byte's text from
     * SwitchFunction(3) with no separator. Any failure, such as a missing or unreadable file,
     * yields null.
     */
    public static String sha256Hex(File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable th) {
                // closeFinally closes the stream while keeping the original throwable; the rethrow
                // lands in the outer catch, which turns it into null.
                CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", new SwitchFunction(3));
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Expected hashes are trimmed, lower-cased and stripped of blanks first, so [" AB12 ", ""]
     * becomes ["ab12"]. With none left the result is SKIPPED. A missing file or null hash gives
     * UNAVAILABLE with the first expected hash. An exact match with any entry gives OK; otherwise
     * the result is MISMATCH, carrying the actual and first expected hash. Any exception gives
     * UNAVAILABLE.
     */
    public static VerificationResult verifyLibrary(String path, List expectedHashes) {
        try {
            ArrayList normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(expectedHashes, 10));
            Iterator it = expectedHashes.iterator();
            while (it.hasNext()) {
                String lowerCase = StringsKt.trim((String) it.next()).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                normalized.add(lowerCase);
            }
            ArrayList nonEmpty = new ArrayList();
            Iterator it2 = normalized.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((String) next).length() > 0) {
                    nonEmpty.add(next);
                }
            }
            if (nonEmpty.isEmpty()) {
                return new VerificationResult(VerificationStatus.SKIPPED, null, 6);
            }
            File file = new File(path);
            if (!file.exists()) {
                return new VerificationResult(VerificationStatus.UNAVAILABLE, (String) CollectionsKt.first(nonEmpty), 2);
            }
            String actualHash = sha256Hex(file);
            if (actualHash != null) {
                if (!nonEmpty.isEmpty()) {
                    Iterator it3 = nonEmpty.iterator();
                    while (it3.hasNext()) {
                        if (Intrinsics.areEqual((String) it3.next(), actualHash)) {
                            return new VerificationResult(VerificationStatus.OK, actualHash, actualHash);
                        }
                    }
                }
                return new VerificationResult(VerificationStatus.MISMATCH, actualHash, (String) CollectionsKt.first(nonEmpty));
            }
            return new VerificationResult(VerificationStatus.UNAVAILABLE, (String) CollectionsKt.first(nonEmpty), 2);
        } catch (Throwable unused) {
            return new VerificationResult(VerificationStatus.UNAVAILABLE, null, 6);
        }
    }

    public final boolean isGoVariantUsable() {
        CoreVariant coreVariant = CoreVariant.GO;
        VerificationResult verification;
        // Locking on this instance makes concurrent first calls compute the result once; later
        // calls only read the cache.
        synchronized (this) {
            verification = goResult;
            if (verification == null) {
                Context context = appContext;
                String path;
                ApplicationInfo applicationInfo;
                String nativeLibraryDir;
                // Without a context, application info or native library dir there is no path, and
                // the cached result becomes UNAVAILABLE, which isUsable still accepts for GO.
                if (context != null && (applicationInfo = context.getApplicationInfo()) != null
                        && (nativeLibraryDir = applicationInfo.nativeLibraryDir) != null) {
                    path = nativeLibraryDir.concat("/libclash.so");
                } else {
                    path = null;
                }
                if (path == null) {
                    verification = new VerificationResult(VerificationStatus.UNAVAILABLE, null, 6);
                } else {
                    // A match with any one of these three digests gives OK.
                    verification = verifyLibrary(path, CollectionsKt.listOf(new String[]{"ed1f142da29c6cf609d0a60f3a847dea815e32428d6730732361a240131cf83b", "7275c5c5a16cb61ca37788cb3b522426f4bfbb40a09e3be860427344c60ed255", "55866d68613bbc63487466722b4335e6036499e701f4bb613eb96c1ac52a19ff"}));
                }
                goResult = verification;
            }
        }
        return isUsable(coreVariant, verification);
    }

    public final boolean isRustVariantUsable() {
        CoreVariant coreVariant = CoreVariant.RUST;
        VerificationResult verification;
        synchronized (this) {
            verification = rustResult;
            if (verification == null) {
                Context context = appContext;
                String path;
                ApplicationInfo applicationInfo;
                String nativeLibraryDir;
                if (context != null && (applicationInfo = context.getApplicationInfo()) != null
                        && (nativeLibraryDir = applicationInfo.nativeLibraryDir) != null) {
                    path = nativeLibraryDir.concat("/libmaccrust.so");
                } else {
                    path = null;
                }
                if (path == null) {
                    verification = new VerificationResult(VerificationStatus.UNAVAILABLE, null, 6);
                } else {
                    // A single accepted digest; an UNAVAILABLE result here, from a missing context
                    // or file, makes the RUST variant unusable.
                    verification = verifyLibrary(path, CollectionsKt.listOf("c73889e2593bc53a06662afd4304d98c3cddd5076f1fc6182878b0933b5e3482"));
                }
                rustResult = verification;
            }
        }
        return isUsable(coreVariant, verification);
    }
}
