/*
 * Holds one named group's metrics and overlay message suppliers, which subclasses fill.
 */
package com.meta.spatial.ovrmetrics

abstract class OVRMetricsGroup {
  abstract val groupName: String
  val metrics = mutableListOf<OVRMetric>()
  val overlayMessages = mutableListOf<() -> String>()
}
