package com.meta.spatial.ovrmetrics

import android.content.Context
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ovrmetricstool.OVRMetricsToolApp

/** Bridge to the OVR Metrics Tool: each call returns what the tool answers. */
object OVRMetricsTool {
  private const val LIBRARY_NAME = "ovrmetricstool_sdk"
  /**
   * Defaults are encoded so that every definition field reaches the tool, including ones left at
   * their default, such as RangeMin 0 and ShowGraph true.
   */
  private val json = Json { encodeDefaults = true }

  /** Loads the tool's native SDK through [loadLibrary] and connects to the tool. */
  fun init(context: Context, loadLibrary: (String) -> Unit): Boolean {
    // The library is loaded before connecting, because connect and every later call go through
    // that native SDK.
    loadLibrary(LIBRARY_NAME)
    return OVRMetricsToolApp.connect(context)
  }

  fun destroy() = OVRMetricsToolApp.disconnect()

  /** Sends the definitions of [metrics] as a JSON array. */
  fun defineMetrics(metrics: List<OVRMetric>): Boolean =
      OVRMetricsToolApp.defineMetrics(json.encodeToString(metrics.map { it.definition }))

  /** Samples every metric now and sends a JSON object of name to value. */
  fun submitMetrics(metrics: List<OVRMetric>): Boolean =
      OVRMetricsToolApp.submitMetrics(
          json.encodeToString(metrics.associate { it.name to it.update() }))

  fun setOverlayDebugString(text: String): Boolean = OVRMetricsToolApp.setOverlayDebugString(text)
}
