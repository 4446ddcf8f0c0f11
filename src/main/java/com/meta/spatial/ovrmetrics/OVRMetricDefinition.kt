/*
 * Describes a metric for kotlinx serialization; keys match the property names exactly, and omitted
 * fields take the defaults shown.
 */
package com.meta.spatial.ovrmetrics

import kotlinx.serialization.Serializable

@Serializable
data class OVRMetricDefinition(
    val Name: String,
    val DisplayName: String,
    val Group: String? = null,
    val RangeMin: Int = 0,
    val RangeMax: Int = 100,
    val ShowGraph: Boolean = true,
    val ShowStat: Boolean = true,
)
