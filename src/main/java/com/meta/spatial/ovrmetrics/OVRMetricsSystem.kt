/*
 * Throttles reporting from execute to roughly once per second. It first defines the metrics with
 * the tool, then submits them on later passes once definition has succeeded. It also pushes the
 * joined overlay strings on those passes. lastTimeInMillis advances only after a define attempt or
 * a submit.
 */
package com.meta.spatial.ovrmetrics

import android.util.Log
import com.meta.spatial.core.SystemBase

class OVRMetricsSystem(
    private val metrics: List<OVRMetric>,
    private val overlayMessages: List<() -> String>
) : SystemBase() {
  /**
   * Starting at zero makes the first execute see a huge interval, so definition is attempted at
   * once.
   */
  var lastTimeInMillis = 0L
  var isMetricsDefined = false
  val submitIntervalInMillis = 1000L
  val defineIntervalInMillis = 5000L
  var isDisabled = false

  override fun execute() {
    if (isDisabled) return

    val currentTimeInMillis = System.currentTimeMillis()
    val interval = currentTimeInMillis - lastTimeInMillis
    if (interval > submitIntervalInMillis) {
      if (metrics.isNotEmpty()) {
        if (isMetricsDefined) {
          OVRMetricsTool.submitMetrics(metrics).also {
            if (!it) Log.w(TAG, "OVRMetricsTool.submitMetrics failed: $metrics")
          }
          lastTimeInMillis = currentTimeInMillis
        } else if (interval > defineIntervalInMillis) {
          isMetricsDefined = OVRMetricsTool.defineMetrics(metrics)
          if (!isMetricsDefined) {
            Log.w(TAG, "OVRMetricsTool.defineMetrics failed: $metrics")
          } else {
            Log.i(TAG, "OVRMetricsTool.defineMetrics succeeded: $metrics")
          }
          lastTimeInMillis = currentTimeInMillis
        }
      }
      // With an empty metrics list lastTimeInMillis never advances, so the overlay is set on every
      // execute.
      if (overlayMessages.isNotEmpty()) {
        OVRMetricsTool.setOverlayDebugString(overlayMessages.joinToString(" ") { it.invoke() })
      }
    }
  }

  companion object {
    private const val TAG = "OVRMetricsSystem"
  }
}
