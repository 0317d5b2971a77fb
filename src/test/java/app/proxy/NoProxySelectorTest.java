/*
 * Checks that the shared selector answers an https URI with a one-element list holding only
 * Proxy.NO_PROXY, and rejects a null URI with IllegalArgumentException rather than returning an
 * empty list.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.Proxy;
import java.net.URI;
import java.util.Collections;

import org.junit.Test;

public class NoProxySelectorTest {
    @Test
    public void everyUriGoesDirectAndNullIsRefused() {
        assertEquals(Collections.singletonList(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI.create("https://example.org/")));
        assertThrows(IllegalArgumentException.class, () -> NoProxySelector.INSTANCE.select(null));
    }
}
