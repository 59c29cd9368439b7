/*
 * Stand-in for the kongqw network-monitor library's @NetworkMonitor (not served): marks a method
 * taking a NetworkState that NetworkMonitorManager calls when the network changes to one of
 * monitorFilter.
 */
package com.kongqw.network.monitor.interfaces;

import com.kongqw.network.monitor.enums.NetworkState;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMonitor {
    NetworkState[] monitorFilter() default {NetworkState.WIFI, NetworkState.CELLULAR, NetworkState.NONE};
}
