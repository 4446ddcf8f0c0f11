/*
 * Merges the metrics and overlay messages of the given groups into one spatial feature. The native
 * metrics tool starts before the runtime is created. A single OVRMetricsSystem that receives the
 * merged lists is registered late, and the tool is destroyed on shutdown.
 */
package com.meta.spatial.ovrmetrics

import android.content.Context
import android.os.Bundle
import com.meta.spatial.core.SpatialFeature
import com.meta.spatial.core.SystemBase

class OVRMetricsFeature(val context: Context, vararg groups: OVRMetricsGroup) : SpatialFeature {

  private val metrics: List<OVRMetric>
  private val overlayMessages: List<() -> String>

  /**
   * Groups are merged in argument order. Metrics a group adds after construction are not seen,
   * because toList copies.
   */
  init {
    val newMetrics = mutableListOf<OVRMetric>()
    val newOverlayMessages = mutableListOf<() -> String>()
    groups.forEach {
      newMetrics += it.metrics
      newOverlayMessages += it.overlayMessages
    }
    metrics = newMetrics.toList()
    overlayMessages = newOverlayMessages.toList()
  }

  override fun preRuntimeOnCreate(savedInstanceState: Bundle?) {
    super.preRuntimeOnCreate(savedInstanceState)
    OVRMetricsTool.init(context, ::loadLibrary)
  }

  override fun lateSystemsToRegister(): List<SystemBase> {
    return listOf(OVRMetricsSystem(metrics, overlayMessages))
  }

  override fun onSpatialShutdown() {
    OVRMetricsTool.destroy()
  }
}
