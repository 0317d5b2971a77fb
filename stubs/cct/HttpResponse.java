package cct;

import java.net.URL;

/** Stand-in for the event transport's upload response (made-up name): status, redirect and wait time. */
public class HttpResponse {
    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public HttpResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
