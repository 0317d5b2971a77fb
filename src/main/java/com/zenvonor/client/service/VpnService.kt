package com.zenvonor.client.service

import android.content.Intent
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.os.IBinder
import app.acceptance.ServiceOps
import app.acceptance.VpnConstants
import app.acceptance.VpnServiceBinder
import app.camera.CameraCoroutine
import app.platform.DispatchFunction
import com.zenvonor.client.core.Core
import com.zenvonor.client.core.TunInterface
import common.AppHolder
import common.ServiceAction
import common.ServiceStartException
import common.VpnError
import common.showServiceNotification
import events.ServiceEvents
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import lifecycle.StartupSteps

/**
 * The app's VPN service. Like CommonService, startUp() runs the startup steps and tearDown()
 * their teardown in reverse; the startup builds the tunnel from the options it was started with
 * and hands the core its fd, the stack and the [TunInterface] it calls back.
 */
class VpnService : android.net.VpnService(), ServiceOps {

    // The bound reference to protect(fd) that the core's protect calls go through.
    private val protectSocket = DispatchFunction(1, this, VpnService::class.java, "protect", "protect(I)Z", 0, 0, 8)

    val tun: TunInterface = object : TunInterface {
        override fun protect(fd: Int) {
            protectSocket(fd)
        }

        // Source and target are "host:port"; the answer is the package that owns the connection.
        override fun resolverProcess(protocol: Int, source: String, target: String, uid: Int): String {
            val owner = if (uid >= 0) uid else (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
                .getConnectionOwnerUid(protocol, address(source), address(target))
            return packageManager.getNameForUid(owner) ?: ""
        }
    }

    private val serviceManager = StartupSteps(
        { teardown: ArrayList<suspend () -> Unit> ->
            AppHolder.log("VpnService start")
            val options = VpnConstants.vpnOptions ?: throw ServiceStartException(VpnError.VPN_OPTIONS_INVALID, null)
            val builder = Builder().addAddress(InetAddress.getByName("172.19.0.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0)
            if (options.systemProxy) builder.setHttpProxy(ProxyInfo.buildDirectProxy("127.0.0.1", options.port))
            // establish() answers null while the user has not given the VPN consent.
            val tunnel = builder.establish() ?: throw ServiceStartException(VpnError.VPN_PERMISSION_DENIED, null)
            Core.startTun(tunnel.fd, options.stack, tun)
            teardown.add {
                Core.stopTun()
                tunnel.close()
                AppHolder.log("VpnService stop")
            }
            showServiceNotification(this, teardown)
        },
        ArrayList()
    )

    private val binder = VpnServiceBinder(this)

    override suspend fun tearDown() {
        serviceManager.teardown()
        stopSelf()
    }

    override suspend fun startUp() {
        serviceManager.start("VpnService") { stopSelf() }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        if (CameraCoroutine.appContext == null) {
            CameraCoroutine.appContext = applicationContext
        }
        AppHolder.log("VpnService create")
        ServiceEvents.send(ServiceAction.SERVICE_CREATED)
    }

    override fun onDestroy() {
        AppHolder.log("VpnService destroy")
        ServiceEvents.send(ServiceAction.SERVICE_DESTROYED)
        super.onDestroy()
    }

    private fun address(hostPort: String): InetSocketAddress {
        val url = URL("http://$hostPort")
        return InetSocketAddress(InetAddress.getByName(url.host), url.port)
    }
}
