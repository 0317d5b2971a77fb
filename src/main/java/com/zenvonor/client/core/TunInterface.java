/*
 * Callback with protect, which takes a file descriptor, and resolverProcess, which takes protocol,
 * source, target and uid and returns a string.
 */
package com.zenvonor.client.core;

import androidx.annotation.Keep;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

@Keep
public interface TunInterface {
    void protect(int fd);

    String resolverProcess(int protocol, String source, String target, int uid) throws MalformedURLException, UnknownHostException;
}
