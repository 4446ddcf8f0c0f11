package com.meta.spatial.ovrmetrics

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.DisplayMetrics
import com.meta.spatial.core.Entity
import com.meta.spatial.core.NetworkingBase
import com.meta.spatial.core.Vector3
import com.meta.spatial.runtime.Scene
import com.meta.spatial.toolkit.Grabbable
import com.meta.spatial.toolkit.Mesh
import com.meta.spatial.toolkit.Panel
import dorvonex.os.HorizonOsSdkVersion
import horizonos.os.Build
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ovrmetricstool.OVRMetricsToolApp
import vros.content.VrosApplicationInfo
import zensatra.content.vrosMinSdkVersion
import zensatra.content.vrosTargetSdkVersion
import zensatra.display.DensityUtils

/** Plays the engine's and an app's part, since the engine can't be had. */
@RunWith(RobolectricTestRunner::class)
class OVRMetricsExample {
  @Test
  fun run() {
    // Each entity holds a single component, so the data model group should see two meshes, one
    // panel and one grabbable. Entity.all is global and is not cleared here.
    listOf(Mesh.id, Mesh.id, Panel.id, Grabbable.id).forEach { Entity.create(it) }
    val scene = Scene(Vector3(0.5f, 1.6f, -2f), -30f, 12)
    // The stats use the same newline-separated key=value form that the tests feed to the network
    // group.
    val networking =
        NetworkingBase("RTT=35\nPacket Loss=2\nSent Bandwidth=5120.4\nRecieved Bandwidth=20480\n")
    val feature =
        OVRMetricsFeature(
            RuntimeEnvironment.getApplication(),
            OVRMetricsDataModel { numberOfMeshes().numberOfPanels().numberOfGrabbables() },
            OVRMetricsScene({ scene }) { viewOrigin().viewRotationX().numberOfObjects() },
            OVRMetricsNetwork({ networking }) {
              rtt().packetLoss().sendBandwidth().receiveBandwidth()
            },
        )

    feature.preRuntimeOnCreate(null)
    val systems = feature.lateSystemsToRegister()
    val start = System.currentTimeMillis()
    // Runs every registered system about every 16 ms until 1.2 s have passed, so more than a
    // second elapses after the first frames.
    while (System.currentTimeMillis() - start < 1200) {
      systems.forEach { it.execute() }
      Thread.sleep(16)
    }
    feature.onSpatialShutdown()
    OVRMetricsToolApp.run { println("Tool: $definitions\n$values\n$overlayText") }

    Build.HorizonOsSdk.hostVersion = 74
    println("Horizon OS 74, isAtOrAbove(72): ${HorizonOsSdkVersion.isAtOrAbove(72)}")
    val metrics = DisplayMetrics().apply { density = 1.5f }
    val pixels = listOf(3f, -3f).map { DensityUtils.dipToPixelsInt(it, metrics) }
    println("3 and -3 dip at density 1.5: $pixels px")
    val info = ApplicationInfo().apply { metaData = Bundle() }
    info.metaData.putInt(VrosApplicationInfo.MIN_SDK_VERSION, 68)
    info.metaData.putInt(VrosApplicationInfo.TARGET_SDK_VERSION, 71)
    println("vros SDK versions, min ${info.vrosMinSdkVersion}, target ${info.vrosTargetSdkVersion}")
  }
}
