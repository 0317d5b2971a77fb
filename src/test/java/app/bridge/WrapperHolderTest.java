/*
 * Tests four separate uses of WrapperHolder, each chosen by its constructor arguments: clearing
 * restored preferences, logging breadcrumb events, encoding consent status and mapping a camera
 * permission result. Each test builds its own holders and result objects, so only the first test's
 * shared preferences file carries state from one construction to the next.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.dispatch.m2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrapperHolderTest {
    @Test
    public void restoredPreferencesAreClearedOnceThenKept() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        prefs.edit().putString("token", "restored").commit();

        // The first construction empties a preferences file that already holds a token. The second
        // leaves a newly written token in place, so the clearing happens only once for the
        // application.
        new WrapperHolder(context);
        assertTrue(prefs.getAll().isEmpty());

        prefs.edit().putString("token", "fresh").commit();
        new WrapperHolder(context);
        assertEquals("fresh", prefs.getString("token", null));
    }

    @Test
    public void breadcrumbEventIsLoggedWithItsParametersOnceAReceiverIsRegistered() throws Exception {
        WrapperHolder breadcrumbs = new WrapperHolder(0, false);
        fc.q_2.Core core = new fc.q_2.Core(System.currentTimeMillis());
        Bundle params = new Bundle();
        params.putString("item", "plan");
        params.putInt("count", 2);

        // The event sent before e registers a receiver is dropped. Only the later purchase event
        // is logged, as the $A$: prefix followed by a JSON object with name and parameters.
        breadcrumbs.q("dropped", params);
        breadcrumbs.e(new fc.q_2(core));
        breadcrumbs.q("purchase", params);

        assertEquals(1, core.e.size());
        String message = core.e.get(0);
        assertTrue(message, message.startsWith("$A$:"));
        // substring(4) removes the four-character $A$: prefix before the JSON is parsed.
        JSONObject event = new JSONObject(message.substring(4));
        assertEquals("purchase", event.getString("name"));
        JSONObject parameters = event.getJSONObject("parameters");
        assertEquals(2, parameters.length());
        assertEquals("plan", parameters.getString("item"));
        assertEquals(2, parameters.getInt("count"));
    }

    @Test
    public void consentStringGivesUnsetForMissingKeysAndIgnoresLaterChangesToTheSourceMap() {
        EnumMap<m2_2, aa.i_2> source = new EnumMap<>(m2_2.class);
        source.put(m2_2.AD_STORAGE, aa.i_2.TCF);
        source.put(m2_2.AD_USER_DATA, aa.i_2.MANIFEST);
        // The constructor keeps its own copy of the map, so the ANALYTICS_STORAGE entry added on
        // the next line is not seen and that key stays UNSET.
        WrapperHolder consent = new WrapperHolder(source);
        source.put(m2_2.ANALYTICS_STORAGE, aa.i_2.API);
        // -20 and 0 both stand for API; an unlisted status is UNSET.
        consent.setConsentStatus(m2_2.AD_PERSONALIZATION, -20);
        consent.setConsentStatus(m2_2.AD_USER_DATA, 7);

        // After the leading 1 comes one code per key. AD_STORAGE keeps TCF, the late
        // ANALYTICS_STORAGE and the overwritten AD_USER_DATA both give UNSET, and
        // AD_PERSONALIZATION set with -20 gives API.
        String expected = "1" + aa.i_2.TCF.b() + aa.i_2.UNSET.b() + aa.i_2.UNSET.b() + aa.i_2.API.b();
        assertEquals(expected, consent.toString());
    }

    @Test
    public void scannerPermissionResultIsMappedForNullDeniedPendingAndOther() {
        List<Object> answers = new ArrayList<>();
        // Records success values and error codes in call order, so all four mappings can be
        // checked with one list comparison.
        re.o_2 result = new re.o_2() {
            @Override
            public void success(Object value) {
                answers.add(value);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add(code);
            }
        };

        // Each result gets a fresh holder. null maps to success true and the denied code to
        // success false. The pending code is passed on as an error code, and any other text
        // becomes the generic error code.
        new WrapperHolder(6, result).onResult(null);
        new WrapperHolder(6, result).onResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        new WrapperHolder(6, result).onResult("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING");
        new WrapperHolder(6, result).onResult("CameraAccessDenied");

        assertEquals(Arrays.asList(true, false, "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
                "MOBILE_SCANNER_GENERIC_ERROR"), answers);
    }
}
