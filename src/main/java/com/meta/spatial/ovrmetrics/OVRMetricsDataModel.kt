/*
 * Counts scene entities as metrics: each builder call adds one metric whose update runs a query
 * for entities with the Mesh, Panel or Grabbable component and returns how many match. Builders
 * return the group, so they can be chained or called inside the constructor's init lambda.
 */
package com.meta.spatial.ovrmetrics

import com.meta.spatial.core.Query
import com.meta.spatial.toolkit.Grabbable
import com.meta.spatial.toolkit.Mesh
import com.meta.spatial.toolkit.Panel

class OVRMetricsDataModel(init: OVRMetricsDataModel.() -> Unit = {}) : OVRMetricsGroup() {
  override val groupName = "DataModel"

  // Runs after groupName is set above, so metrics built inside the init lambda are tagged
  // "DataModel". Calling a builder twice adds a duplicate metric.
  init {
    this.init()
  }

  fun numberOfMeshes(): OVRMetricsDataModel {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition(
                "number_of_meshes", "Mesh#", groupName, RangeMax = 1000, ShowGraph = false),
            update = { Query.where { has(Mesh.id) }.eval().count() },
        )
    )
    return this
  }

  fun numberOfPanels(): OVRMetricsDataModel {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition(
                "number_of_panels", "Panel#", groupName, RangeMax = 1000, ShowGraph = false),
            update = { Query.where { has(Panel.id) }.eval().count() },
        )
    )
    return this
  }

  fun numberOfGrabbables(): OVRMetricsDataModel {
    metrics.add(
        OVRMetric(
            OVRMetricDefinition(
                "number_of_grabbables", "Grab#", groupName, RangeMax = 1000, ShowGraph = false),
            update = { Query.where { has(Grabbable.id) }.eval().count() },
        )
    )
    return this
  }
}
