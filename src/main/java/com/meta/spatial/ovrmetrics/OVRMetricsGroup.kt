package com.meta.spatial.ovrmetrics

abstract class OVRMetricsGroup {
  val metrics = mutableListOf<OVRMetric>()
  val overlayMessages = mutableListOf<() -> String>()
}
