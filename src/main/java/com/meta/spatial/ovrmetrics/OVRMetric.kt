/*
 * Pairs a metric definition with a callback that returns its current integer value.
 */
package com.meta.spatial.ovrmetrics

data class OVRMetric(
    val definition: OVRMetricDefinition,
    val update: () -> Int,
) {
  val name: String
    get() = definition.Name
}
