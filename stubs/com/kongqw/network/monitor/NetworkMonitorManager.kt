/*
 * Stand-in for the kongqw network-monitor library's NetworkMonitorManager (not served), on
 * Android's ConnectivityManager: init(application) listens to the default network; on each change
 * the registered objects' @NetworkMonitor methods whose monitorFilter holds the new state are
 * called with it, on the main thread.
 */
package com.kongqw.network.monitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.kongqw.network.monitor.enums.NetworkState
import com.kongqw.network.monitor.interfaces.NetworkMonitor

class NetworkMonitorManager private constructor() {

    private val targets = LinkedHashSet<Any>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(application: Application) {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                post(stateOf(capabilities))
            }

            override fun onLost(network: Network) {
                post(NetworkState.NONE)
            }
        })
    }

    fun register(target: Any) {
        synchronized(targets) { targets.add(target) }
    }

    fun unregister(target: Any) {
        synchronized(targets) { targets.remove(target) }
    }

    private fun stateOf(capabilities: NetworkCapabilities): NetworkState = when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
        else -> NetworkState.NONE
    }

    private fun post(state: NetworkState) {
        mainHandler.post { dispatch(state) }
    }

    private fun dispatch(state: NetworkState) {
        val current = synchronized(targets) { targets.toList() }
        for (target in current) {
            for (method in target.javaClass.methods) {
                val annotation = method.getAnnotation(NetworkMonitor::class.java) ?: continue
                if (state in annotation.monitorFilter && method.parameterTypes.contentEquals(arrayOf(NetworkState::class.java))) {
                    method.invoke(target, state)
                }
            }
        }
    }

    companion object {
        private val manager = NetworkMonitorManager()

        fun getInstance(): NetworkMonitorManager = manager
    }
}
