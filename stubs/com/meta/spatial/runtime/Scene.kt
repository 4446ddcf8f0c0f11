// Stand-in for the Meta Spatial SDK's scene, which can't be had here: reports what the host gives it.
package com.meta.spatial.runtime

import com.meta.spatial.core.Vector3

class Scene(
    private val viewOrigin: Vector3,
    private val viewSceneRotation: Float,
    private val numberOfObjects: Int,
) {
  fun getViewOrigin() = viewOrigin

  fun getViewSceneRotation() = viewSceneRotation

  fun getNumberOfObjects() = numberOfObjects
}
