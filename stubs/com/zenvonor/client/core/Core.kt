package com.zenvonor.client.core

import org.json.JSONObject

/**
 * Stand-in for Core, the JNI face of the native proxy core (libclash.so / libmaccrust.so), which
 * can't be had here. It carries no traffic, so its counters stay at what it was given; an action is
 * answered with its own id, method and data; it keeps the tunnel (fd, stack, callbacks) and idle state it is given.
 */
object Core {
    @JvmStatic var tun: TunInterface? = null
    @JvmStatic var tunFd = -1
    @JvmStatic var tunStack: String? = null
    @JvmStatic var isSuspended = false
    @JvmStatic var gcCount = 0
    private var upload = 0L
    private var download = 0L

    @JvmStatic fun forceGC() { gcCount++ }

    @JvmStatic fun suspended(value: Boolean) { isSuspended = value }

    @JvmStatic
    fun startTun(fd: Int, stack: String, callback: TunInterface) {
        tunFd = fd
        tunStack = stack
        tun = callback
    }

    @JvmStatic
    fun stopTun() {
        tunFd = -1
        tunStack = null
        tun = null
    }

    @JvmStatic fun getTraffic(onlyProxy: Boolean): String = traffic(upload, download)

    @JvmStatic fun getTotalTraffic(onlyProxy: Boolean): String = traffic(upload, download)

    @JvmStatic
    fun invokeAction(data: String, callback: InvokeInterface) {
        val request = JSONObject(data)
        val answer = JSONObject().put("id", request.opt("id")).put("method", request.opt("method"))
            .put("data", request.opt("data"))
        callback.onResult(answer.toString())
    }

    private fun traffic(up: Long, down: Long) = JSONObject().put("up", up).put("down", down).toString()
}
