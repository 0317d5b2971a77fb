/*
 * Gathers several unrelated callbacks into one class. It opens links from views in a viewing
 * activity, summarizes text preferences, points media readers at a slice of an asset file, and
 * keeps a card's background drawable and padding in step. Its static helpers search a sorted
 * public-suffix byte list, build ALPN protocol name lists, read calendar item style attributes and
 * check camera feature-group support. Several interface methods are no-ops or return null. Shared
 * state is limited to the two static fields.
 */
package app.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.zenvonor.client.R;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y8_2;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import u9.ac_2;
import u9.qb_2;

/**
 * One instance serves as the implementation for every listed interface, so each overridden method
 * below answers one of those contracts.
 */
public class DefaultLinkResolver implements Bridge, bf.b_2, a8.a_2, h7.a_2, hc.d_2, i.b_2, j5.a_2, se.d_2, m7.g0_2 {

    /**
     * Shared ready-made instance, so callers need not allocate their own.
     */
    public static final DefaultLinkResolver DEFAULT = new DefaultLinkResolver();
    public static DefaultLinkResolver instance;

    /**
     * The argument is ignored; this builds the same stateless object as the no-argument
     * constructor.
     */
    public DefaultLinkResolver(Object unused) {
    }

    // Binary search over newline-separated entries for the entry matching the labels starting at labelIndex.
    public static final String binarySearchSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        // bytes must hold sorted entries, each ending in a newline (10), the last one included,
        // because the scan for an entry's end stops only at a newline.
        byte[] marker = PublicSuffixDatabase.e;
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            // Step back to the start of the entry containing the midpoint.
            int mid;
            // Walks left from the midpoint to the previous newline, or to -1 at the start of the
            // array, so start lands on the first byte of a whole entry.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // offset starts at 1, so every entry is taken to be at least one byte long before its
            // newline.
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int byteIndex = 0;
            int compareResult;
            // Compares the labels as if joined with dots: labels {"co","uk"} from labelIndex 0 are
            // read as "co.uk" against the entry byte by byte, both as unsigned values.
            while (true) {
                int labelByte;
                if (expectDot) {
                    // A synthetic '.' (46) is compared between labels; labelByteIndex was set to
                    // -1 so that the increment after this step brings it back to 0 for the next
                    // label.
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte labelValue = labels[currentLabel][labelByteIndex];
                    labelByte = labelValue & 0xff;
                }
                byte entryValue = bytes[start + byteIndex];
                compareResult = labelByte - (entryValue & 0xff);
                if (compareResult != 0) {
                    break;
                }
                byteIndex++;
                labelByteIndex++;
                if (byteIndex == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                // All labels were consumed before the entry ended; the length check after the loop
                // decides the order.
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                labelByteIndex = -1;
                expectDot = true;
            }
            // A positive difference means the labels sort after this entry, so the search
            // continues to the right of its newline.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // With every compared byte equal, the remaining lengths decide: equal means an
                // exact match, more label bytes means the labels sort later, fewer means earlier.
                int entryBytesLeft = entryLength - byteIndex;
                int labelBytesLeft = labels[currentLabel].length - labelByteIndex;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].length;
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(bytes, start, entryLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // Labels sort before this entry, or were a shorter prefix of it, so the left half is
            // searched; null comes back once low meets high.
            high = mid;
        }
        return null;
    }

    /**
     * Drops HTTP_1_0 and turns the rest into their string names in the original order, e.g.
     * [HTTP_1_0, HTTP_1_1] gives ["http/1.1"] if that is the enum's toString.
     */
    public static ArrayList alpnProtocolNames(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        ArrayList filtered = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            sh.x_2 protocol = (sh.x_2) next;
            if (protocol != sh.x_2.HTTP_1_0) {
                filtered.add(next);
            }
        }
        // The filtered size is used as the initial capacity; 10 applies only to an iterable whose
        // size is unknown.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        int size = filtered.size();
        int index = 0;
        while (index < size) {
            Object item = filtered.get(index);
            index++;
            names.add(((sh.x_2) item).toString());
        }
        return names;
    }

    /**
     * For each name from alpnProtocolNames, its length goes to S and then the name itself to f0 on
     * the same buffer. The whole buffer, b bytes long, is then read out through u.
     */
    public static byte[] concatLengthPrefixed(List list) throws EOFException {
        Intrinsics.checkNotNullParameter(list, "protocols");
        hi.j buffer = new hi.j();
        ArrayList names = alpnProtocolNames(list);
        int size = names.size();
        int index = 0;
        while (index < size) {
            Object item = names.get(index);
            index++;
            String name = (String) item;
            // The length used here is the count of UTF-16 chars, which equals the byte count only
            // for ASCII names.
            buffer.S(name.length());
            buffer.f0(name);
        }
        return buffer.u(buffer.b);
    }

    /**
     * A styleResId of 0 is passed to qb_2.a together with its error message before any attribute
     * is read.
     */
    public static DefaultLinkResolver createCalendarItemStyle(Context context, int styleResId) {
        qb_2.a("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, fa.a_2.r);
        // Rect takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3 map to those
        // sides in that order.
        Rect rect = new Rect(attributes.getDimensionPixelOffset(0, 0), attributes.getDimensionPixelOffset(2, 0), attributes.getDimensionPixelOffset(1, 0), attributes.getDimensionPixelOffset(3, 0));
        u9.o0_2.a(context, attributes, 4);
        u9.o0_2.a(context, attributes, 9);
        u9.o0_2.a(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        int resourceId = attributes.getResourceId(5, 0);
        eb.m_2.a(context, resourceId, attributes.getResourceId(6, 0), new eb.a_2(0)).a();
        // Every read from the TypedArray comes before recycle, since the array may not be read
        // once it is recycled.
        attributes.recycle();
        DefaultLinkResolver result = new DefaultLinkResolver();

        qb_2.d(rect.left);
        qb_2.d(rect.top);
        qb_2.d(rect.right);
        qb_2.d(rect.bottom);

        return result;
    }

    public static boolean isDalvik() {
        // Calling equals on the literal gives false rather than an exception when the property is
        // absent.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Returns null when the session has no required and no preferred features. Otherwise checks
     * use cases, then required features, then filters preferred features, and throws on the first
     * failure.
     */
    public static m0.c_2 resolveFeatureGroup(k0.e1_2 sessionConfig, q0.c0_2 lensFacing) {

        h7.c_2 taggedWrapper = new h7.c_2(27, lensFacing);
        List preferredFeatures = (List) sessionConfig.d;

        ac_2.a("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + lensFacing.o());

        Set requiredFeatures = (Set) sessionConfig.g;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            return null;
        }
        List useCases = (List) sessionConfig.e;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            throw new IllegalArgumentException("Must have at least one required or preferred feature");
        }

        // The first use case that m0.e_2.a maps to UNDEFINED stops the search and leads to an "is
        // not supported" exception.
        Iterator iterator = useCases.iterator();
        Object features;
        outer:
        while (true) {
            if (!iterator.hasNext()) {
                Iterator requiredIterator = requiredFeatures.iterator();
                o0.e_2 conflict;
                do {
                    if (!requiredIterator.hasNext()) {
                        List list = new ArrayList();

                        Iterator preferredIterator = preferredFeatures.iterator();
                        while (preferredIterator.hasNext()) {
                            Object feature = preferredIterator.next();
                            o0.e_2 featureConflict = h7.c_2.v((l0.a_2) feature, useCases);
                            if (featureConflict != null) {
                                ac_2.a("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + featureConflict);
                            }

                            // Preferred features that conflict with the use cases are dropped, not
                            // failed, so resolution can still succeed without them.
                            if (featureConflict == null) {
                                list.add(feature);
                            }
                        }

                        ac_2.a("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + list);

                        features = taggedWrapper.u(sessionConfig, list, 0, CollectionsKt.emptyList());
                        break outer;
                    }

                    // A non-null result from h7.c_2.v for any required feature aborts resolution,
                    // and preferred features are never examined.
                    conflict = h7.c_2.v((l0.a_2) requiredIterator.next(), useCases);
                } while (conflict == null);

                features = conflict;
                break;
            }

            k0.b2 useCase = (k0.b2) iterator.next();
            if (m0.e_2.a(useCase) == m0.g_2.UNDEFINED) {
                features = new o0.d_2(useCase);
                break;
            }
        }

        // Only an o0.b_2 outcome yields a group; each other known outcome becomes an
        // IllegalArgumentException with its own message.
        if (features instanceof o0.b_2) {
            m0.c_2 featureGroup = ((o0.b_2) features).a;
            ac_2.a("ResolvedFeatureGroup", "resolvedFeatureGroup = " + featureGroup);
            return featureGroup;
        } else if (features instanceof o0.c_2) {
            throw new IllegalArgumentException("Feature group is not supported");
        } else if (features instanceof o0.d_2) {
            throw new IllegalArgumentException("" + ((o0.d_2) features).a + " is not supported");
        } else if (features instanceof o0.e_2) {
            throw new IllegalArgumentException("" + ((o0.e_2) features).a + " must be added for " + ((o0.e_2) features).b);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void b(ByteBuffer byteBuffer, je.f_2 handler) {
        // The handler argument is never used; only the buffer is passed on.
        se.x_2.c(byteBuffer);
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public byte[] d() {
        return null;
    }

    @Override
    public CharSequence e(Preference preference) {

        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats null and "" alike, so a preference that was never set also
        // shows the not-set string.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.a.getString(R.string.not_set);
        } else {
            return editTextPreference.getText();
        }
    }

    @Override
    public void f() {
    }

    @Override
    public void g(String name, long value) {
    }

    @Override
    public void h(MediaExtractor extractor, Object bundle) throws IOException {
        AssetFileDescriptor desc = (AssetFileDescriptor) bundle;
        // Passing the start offset and length makes the extractor read only the asset's own slice
        // of the file, not the whole underlying file.
        extractor.setDataSource(desc.getFileDescriptor(), desc.getStartOffset(), desc.getLength());
    }

    @Override
    public File i(d7.g_2 mediaSource) {
        return null;
    }

    @Override
    public void j(d7.g_2 mediaSource, a0.v0_2 registry) {

    }

    @Override
    public Object m() {
        // Each call returns a new object, so callers do not share state through it.
        return new f7.a0_2();
    }

    @Override
    public void n(MediaMetadataRetriever retriever, Object bundle) {
        AssetFileDescriptor desc = (AssetFileDescriptor) bundle;
        retriever.setDataSource(desc.getFileDescriptor(), desc.getStartOffset(), desc.getLength());
    }

    @Override
    public Object zza() {
        x8_2 flag = (x8_2) w8_2.b.a.a;
        // The flag value is unboxed from y8_2.a.b() and boxed again for return; a null there would
        // throw.
        boolean booleanValue = (Boolean) y8_2.a.b();
        return new Boolean(booleanValue);
    }


    @Override
    public void resolve(View view, String link) {

        Uri uri = Uri.parse(link);
        // A link without a scheme gets https, so a bare link still matches a VIEW handler for web
        // URIs.
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = uri.buildUpon().scheme("https").build();
        }

        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Passing the package name lets the handling app tell which caller sent the link.
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LinkResolverDef", "Actvity was not found for the link: '" + link + "'");
        }
    }

    public void updateCardBackground(e0.m0_2 holder, float radius) {

        i1.b_2 backgroundDrawable = (i1.b_2) holder.b;
        i1.a_2 cardView = (i1.a_2) holder.c;

        boolean compatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is rebuilt and redrawn only when the radius or either flag changed, which
        // avoids redundant invalidation on repeated calls.
        if (radius != backgroundDrawable.e || backgroundDrawable.f != compatPadding || backgroundDrawable.g != preventCornerOverlap) {
            backgroundDrawable.e = radius;
            backgroundDrawable.f = compatPadding;
            backgroundDrawable.g = preventCornerOverlap;
            backgroundDrawable.b(null);
            backgroundDrawable.invalidateSelf();
        }

        if (!cardView.getUseCompatPadding()) {
            // Without compat padding the card content sits flush, so all four paddings are reset
            // to 0.
            holder.M(0, 0, 0, 0);
            return;
        }

        i1.b_2 drawable = (i1.b_2) holder.b;
        // Read after the update above, so this is the radius just stored, not a stale one.
        float cornerRadius = drawable.e;
        float rawMaxShadowSize = drawable.a;

        // Values are rounded up so the padding never cuts into the shadow, e.g. 3.2 becomes 4;
        // left and right share hPadding, top and bottom share vPadding.
        int hPadding = (int) Math.ceil(i1.c_2.a(cornerRadius, rawMaxShadowSize, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(i1.c_2.b(cornerRadius, rawMaxShadowSize, cardView.getPreventCornerOverlap()));
        holder.M(hPadding, vPadding, hPadding, vPadding);
    }

    public DefaultLinkResolver() {
    }
}
