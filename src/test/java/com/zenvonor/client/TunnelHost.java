package com.zenvonor.client;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/** Plays the system's part in a VPN tunnel: establish() hands out a tunnel once the user has consented, else null. */
@Implements(VpnService.Builder.class)
public class TunnelHost {
    public static boolean consented = true;

    /** The last builder asked to establish, and the tunnel it got. */
    public static VpnService.Builder builder;
    public static ParcelFileDescriptor tunnel;

    @RealObject
    private VpnService.Builder realBuilder;

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        builder = realBuilder;
        tunnel = consented ? ParcelFileDescriptor.createPipe()[0] : null;
        return tunnel;
    }

    @Resetter
    public static void reset() {
        consented = true;
        builder = null;
        tunnel = null;
    }
}
