/* Stand-in for the kongqw network-monitor library's NetworkState (not served). */
package com.kongqw.network.monitor.enums;

public enum NetworkState {
    NONE, WIFI, CELLULAR
}
