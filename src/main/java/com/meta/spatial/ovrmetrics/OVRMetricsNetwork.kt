/*
 * Reports networking statistics as metrics. Each builder adds one metric that reads a single key
 * from the parsed stats text and falls back to 0 when the stats or that key are missing. Every
 * update fetches and parses the stats again, so four metrics mean four parses per refresh.
 */
package com.meta.spatial.ovrmetrics

import android.util.Log
import com.meta.spatial.core.NetworkingBase
import java.util.regex.Matcher
import java.util.regex.Pattern

class OVRMetricsNetwork(
    val getNetworking: () -> NetworkingBase?,
    init: OVRMetricsNetwork.() -> Unit = {},
) : OVRMetricsGroup() {
  override val groupName = "Network"

  init {
    this.init()
  }

  fun rtt(): OVRMetricsNetwork {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition("net_rtt", "NetRTT", groupName, 0, 10000),
            update = { getNetworkStats()?.get("rtt") ?: 0 },
        )
    )
    return this
  }

  fun packetLoss(): OVRMetricsNetwork {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition("net_pkg_loss", "NetPkgLoss", groupName, RangeMax = 1000),
            update = { getNetworkStats()?.get("packet loss") ?: 0 },
        )
    )
    return this
  }

  fun sendBandwidth(): OVRMetricsNetwork {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition("net_send_bandwidth", "NetSndBdw", groupName, 0, 1000000),
            update = { getNetworkStats()?.get("sent bandwidth") ?: 0 },
        )
    )
    return this
  }

  fun receiveBandwidth(): OVRMetricsNetwork {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition("net_receive_bandwidth", "NetRsvBdw", groupName, 0, 1000000),
            update = { getNetworkStats()?.get("recieved bandwidth") ?: 0 },
        )
    )
    return this
  }

  // Parses "key=value" lines into a map keyed by the trimmed, lowercased key.
  private fun getNetworkStats(): Map<String, Int>? {
    // A null networking object or null stats returns null, which makes every metric report 0.
    val networkStats = getNetworking()?.getNetworkStats()
    if (networkStats == null) {
      return null
    }
    try {
      // Each match needs a trailing newline, so a last line without one is skipped. The greedy
      // groups split at the last '=', so "a=b=c\n" gives key "a=b" and value "c".
      val p: Pattern = Pattern.compile("(.*)=(.*)\n")
      val m: Matcher = p.matcher(networkStats)
      val stats: MutableMap<String, Int> = LinkedHashMap()
      while (m.find()) {
        val key = m.group(1).trim().lowercase()
        // Decimals are truncated, so "12.7" becomes 12. A non-numeric value throws, the catch
        // returns null, and all metrics in this group then read 0.
        val value = m.group(2).toFloat().toInt()
        // If a key repeats, the later value replaces the earlier one.
        stats.put(key, value)
      }
      return stats
    } catch (e: Exception) {
      Log.e("OVRMetricsNetwork", "Failed to parse network stats: $networkStats, Exception: $e")
      return null
    }
  }
}
