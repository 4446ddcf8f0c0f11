/*
 * Builds a "Scene" metrics group from chained calls. viewOrigin appends an overlay text lambda,
 * and the other two builders append numeric metrics. Every lambda reads the scene through getScene
 * when it is run, not when it is added, and falls back to zero when the scene is null.
 */
package com.meta.spatial.ovrmetrics

import com.meta.spatial.core.Vector3
import com.meta.spatial.runtime.Scene
import java.text.DecimalFormat

class OVRMetricsScene(val getScene: () -> Scene?, init: OVRMetricsScene.() -> Unit = {}) :
    OVRMetricsGroup() {
  override val groupName: String
    get() = "Scene"

  init {
    // Runs the caller's builder calls against this instance once it exists; each builder returns
    // this, so the calls can be chained.
    init.invoke(this)
  }

  fun viewOrigin(): OVRMetricsScene {
    // A null scene shows as "Pos: (0.00, 0.00, 0.00)".
    overlayMessages += {
      val pos = getScene()?.getViewOrigin() ?: Vector3(0f)
      val formatter = DecimalFormat("#,##0.00")
      "Pos: (${formatter.format(pos.x)}, ${formatter.format(pos.y)}, ${formatter.format(pos.z)})"
    }

    return this
  }

  fun viewRotationX(): OVRMetricsScene {
    metrics +=
        OVRMetric(
            OVRMetricDefinition(
                "view_rotation_x", "ViewRotX", groupName, 0, 360)) {
              ((getScene()?.getViewSceneRotation()?.toInt() ?: 0) % 360).let {
                // Kotlin's % keeps the dividend's sign, so -90 stays -90 and is shifted to 270,
                // keeping the value within the declared 0..360 range.
                if (it < 0) it + 360 else it
              }
            }

    return this
  }

  fun numberOfObjects(): OVRMetricsScene {
    metrics +=
        OVRMetric(
            OVRMetricDefinition(
                "number_of_objects", "Obj#", groupName, 0, 1000)) {
              getScene()?.getNumberOfObjects() ?: 0
            }

    return this
  }
}
