/*
 * Tests three static helpers of DefaultLinkResolver: the public suffix lookup over a
 * newline-separated sorted list, the ALPN protocol names and their length-prefixed encoding, and
 * the summary text given for an EditTextPreference.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.List;

import androidx.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultLinkResolverTest {
    /**
     * Turns each label into its UTF-8 bytes, the form binarySearchSuffix takes.
     */
    private static byte[][] labels(String... labels) {
        byte[][] bytes = new byte[labels.length][];
        for (int i = 0; i < labels.length; i++) {
            bytes[i] = labels[i].getBytes(StandardCharsets.UTF_8);
        }
        return bytes;
    }

    @Test
    public void publicSuffixSearchFindsJoinedLabelsAndMissesOthers() {
        byte[] list = "ac.uk\nco.uk\ncom\nuk\n".getBytes(StandardCharsets.UTF_8);
        // The last argument is the index of the first label used. From index 1, www co uk gives
        // co.uk and co uk gives uk. A lone co from index 0 and zz.uk from index 0 match no entry
        // and give null.
        assertEquals("co.uk", DefaultLinkResolver.binarySearchSuffix(list, labels("www", "co", "uk"), 1));
        assertEquals("uk", DefaultLinkResolver.binarySearchSuffix(list, labels("co", "uk"), 1));
        assertEquals("com", DefaultLinkResolver.binarySearchSuffix(list, labels("com"), 0));
        assertNull(DefaultLinkResolver.binarySearchSuffix(list, labels("co"), 0));
        assertNull(DefaultLinkResolver.binarySearchSuffix(list, labels("zz", "uk"), 0));
    }

    @Test
    public void alpnNamesLeaveOutHttp10AndGoOutLengthPrefixed() throws Exception {
        List protocols = List.of(sh.x_2.HTTP_2, sh.x_2.HTTP_1_0, sh.x_2.HTTP_1_1);
        assertEquals(List.of("h2", "http/1.1"), DefaultLinkResolver.alpnProtocolNames(protocols));
        // HTTP/1.0 is dropped. Each remaining name goes out as a length byte and then its bytes:
        // \2 before h2, and octal \10, which is 8, before the eight bytes of http/1.1.
        assertArrayEquals("\2h2\10http/1.1".getBytes(StandardCharsets.UTF_8), DefaultLinkResolver.concatLengthPrefixed(protocols));
    }

    @Test
    public void preferenceSummaryShowsTheTextOrNotSet() {
        EditTextPreference preference = new EditTextPreference(RuntimeEnvironment.getApplication());
        // With no text set the summary is the fixed Not set. After setText it is the text itself.
        assertEquals("Not set", DefaultLinkResolver.DEFAULT.e(preference));
        preference.setText("proxy.local");
        assertEquals("proxy.local", DefaultLinkResolver.DEFAULT.e(preference));
    }
}
