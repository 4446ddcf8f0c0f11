package com.meta.spatial.ovrmetrics

data class OVRMetric(
    val definition: OVRMetricDefinition,
    val getValue: () -> Int,
) {
  val name: String
    get() = definition.Name
}
