// Stand-in for the Meta Spatial SDK's engine core, which can't be had here: only the members that
// this library calls. What it reports comes from what the host (the example, a test) gives it.
package com.meta.spatial.core

import android.os.Bundle

interface SpatialFeature {
  fun preRuntimeOnCreate(savedInstanceState: Bundle?) {}

  fun lateSystemsToRegister(): List<SystemBase> = listOf()

  fun onSpatialShutdown() {}

  /** The engine loads the native library from the app; this host has none to load. */
  fun loadLibrary(libName: String) {}
}

abstract class SystemBase {
  abstract fun execute()
}

open class NetworkingBase(private val networkStats: String?) {
  fun getNetworkStats(): String? = networkStats
}

data class Vector3(val x: Float, val y: Float, val z: Float) {
  constructor(value: Float) : this(value, value, value)
}

class Entity private constructor(val componentIds: Set<Int>) {
  companion object {
    val all = mutableListOf<Entity>()

    fun create(vararg componentIds: Int) = Entity(componentIds.toSet()).also { all += it }
  }
}

class Query private constructor() {
  private val ids = mutableSetOf<Int>()

  fun has(id: Int) {
    ids += id
  }

  fun eval(): List<Entity> = Entity.all.filter { it.componentIds.containsAll(ids) }

  companion object {
    fun where(filter: Query.() -> Unit) = Query().apply(filter)
  }
}
