// Stand-in for the Meta Spatial SDK toolkit's components, which can't be had here: their ids only.
package com.meta.spatial.toolkit

object Mesh {
  const val id = 1
}

object Panel {
  const val id = 2
}

object Grabbable {
  const val id = 3
}
