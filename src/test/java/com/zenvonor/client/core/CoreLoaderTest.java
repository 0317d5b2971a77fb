/*
 * Tests how CoreLoader checks native libraries against expected SHA-256 hashes and which check
 * results let each core variant run. verifyLibrary trims and lower-cases the expected hashes,
 * hashes the file with sha256Hex, and returns SKIPPED, UNAVAILABLE, MISMATCH or OK with the hashes
 * it compared. isUsable turns that status into a verdict per variant. isGoVariantUsable and
 * isRustVariantUsable read libraries from appContext's native library directory and keep their
 * results in the static goResult and rustResult, so reset clears all three fields after each test.
 */
package com.zenvonor.client.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import verification.VerificationResult;
import verification.VerificationStatus;

@RunWith(RobolectricTestRunner.class)
public class CoreLoaderTest {
    /** SHA-256 of the three bytes "abc". */
    private static final String ABC = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void reset() {
        CoreLoader.appContext = null;
        CoreLoader.goResult = null;
        CoreLoader.rustResult = null;
    }

    private File abcFile() throws Exception {
        File file = folder.newFile("libtest.so");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    @Test
    public void anyOneOfSeveralTrimmedHashesInAnyCaseMatches() throws Exception {
        File file = abcFile();
        assertEquals(ABC, CoreLoader.sha256Hex(file));
        // One matching entry is enough: "00ff" fails, while the padded upper-case ABC passes after
        // trimming and lower-casing, and expectedHash reports that matched entry.
        VerificationResult result = CoreLoader.verifyLibrary(file.getPath(),
                Arrays.asList("00ff", "  " + ABC.toUpperCase() + "\n"));
        assertEquals(VerificationStatus.OK, result.status);
        assertEquals(ABC, result.actualHash);
        assertEquals(ABC, result.expectedHash);
    }

    @Test
    public void blankExpectedListIsSkippedAndMissingFileUnavailable() throws Exception {
        // A list of blank entries alone gives SKIPPED whatever the path, so a missing file does
        // not matter.
        VerificationResult skipped = CoreLoader.verifyLibrary("/no/such/file", Arrays.asList(" ", ""));
        assertEquals(VerificationStatus.SKIPPED, skipped.status);
        assertNull(skipped.expectedHash);

        // With a non-blank entry the missing file gives UNAVAILABLE, no actual hash, and the first
        // non-blank entry lower-cased, here "aa11".
        VerificationResult missing = CoreLoader.verifyLibrary(new File(folder.getRoot(), "absent.so").getPath(),
                Arrays.asList(" ", "AA11", "bb22"));
        assertEquals(VerificationStatus.UNAVAILABLE, missing.status);
        assertNull(missing.actualHash);
        assertEquals("aa11", missing.expectedHash);
        assertNull(CoreLoader.sha256Hex(new File(folder.getRoot(), "absent.so")));
    }

    @Test
    public void mismatchCarriesActualAndFirstExpectedHash() throws Exception {
        // On a mismatch expectedHash is the first entry lower-cased, "Dead" becoming "dead".
        VerificationResult result = CoreLoader.verifyLibrary(abcFile().getPath(), Arrays.asList("Dead", "beef"));
        assertEquals(VerificationStatus.MISMATCH, result.status);
        assertEquals(ABC, result.actualHash);
        assertEquals("dead", result.expectedHash);
    }

    @Test
    public void goToleratesAnythingButMismatchWhileRustNeedsOk() {
        // GO refuses only MISMATCH, so a missing or unchecked library still counts as usable; RUST
        // accepts only OK.
        for (VerificationStatus status : VerificationStatus.values()) {
            VerificationResult result = new VerificationResult(status, null, null);
            assertEquals(status != VerificationStatus.MISMATCH, CoreLoader.isUsable(CoreVariant.GO, result));
            assertEquals(status == VerificationStatus.OK, CoreLoader.isUsable(CoreVariant.RUST, result));
        }
    }

    @Test
    public void variantsAreCheckedInTheAppsNativeLibraryDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Points the app's native library directory at the empty temporary folder.
        context.getApplicationInfo().nativeLibraryDir = folder.getRoot().getPath();
        CoreLoader.appContext = context;
        // No libraries shipped: GO still runs, RUST does not.
        assertTrue(CoreLoader.INSTANCE.isGoVariantUsable());
        assertFalse(CoreLoader.INSTANCE.isRustVariantUsable());
        assertEquals(VerificationStatus.UNAVAILABLE, CoreLoader.goResult.status);

        // A GO library whose hash is not one of the known ones is refused.
        CoreLoader.goResult = null;
        // goResult was cleared first so a fresh check runs instead of reusing the UNAVAILABLE
        // result; the GO library file now holds three bytes that match no expected hash.
        Files.write(new File(folder.getRoot(), "libclash.so").toPath(), new byte[] {1, 2, 3});
        assertFalse(CoreLoader.INSTANCE.isGoVariantUsable());
        assertEquals(VerificationStatus.MISMATCH, CoreLoader.goResult.status);
    }
}
