package com.meta.spatial.ovrmetrics

import com.meta.spatial.core.Entity
import com.meta.spatial.core.NetworkingBase
import com.meta.spatial.core.Vector3
import com.meta.spatial.runtime.Scene
import com.meta.spatial.toolkit.Grabbable
import com.meta.spatial.toolkit.Mesh
import com.meta.spatial.toolkit.Panel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ovrmetricstool.OVRMetricsToolApp as App

@RunWith(RobolectricTestRunner::class)
class OVRMetricsFeatureTest {
  /**
   * The tests expect -450 degrees to be reported as 270 (-450 + 720), and expect x = 1234.5 to
   * appear in the overlay with a grouping comma.
   */
  private val scene = Scene(Vector3(1234.5f, 2.5f, -3f), -450f, 7)
  /**
   * The spaced key and the 42.9 value check that keys are trimmed and values truncated to 42.
   */
  private val networking =
      NetworkingBase(" RTT =42.9\nPacket Loss=3\nSent Bandwidth=1200\nRecieved Bandwidth=2400\n")

  @Before
  fun setUp() {
    Entity.all.clear()
    App.run { isConnected = false; definitions = ""; values = ""; overlayText = "" }
  }

  private fun feature(vararg groups: OVRMetricsGroup) =
      OVRMetricsFeature(RuntimeEnvironment.getApplication(), *groups)

  private fun OVRMetricsFeature.system() = lateSystemsToRegister().single() as OVRMetricsSystem

  /** Runs [groups] as the engine does: start, a frame that defines, one a second later, shutdown. */
  private fun run(vararg groups: OVRMetricsGroup) {
    val feature = feature(*groups)
    feature.preRuntimeOnCreate(null)
    val system = feature.system()
    system.execute()
    // Moves the last frame time back 1001 ms, so the next execute sees just over a second passed
    // and submits values.
    system.lastTimeInMillis -= 1001
    system.execute()
    feature.onSpatialShutdown()
  }

  @Test
  fun featureRunsOneSystemOverAllGroupsWhileConnected() {
    run(
        OVRMetricsScene({ null }) { viewOrigin().numberOfObjects() },
        OVRMetricsNetwork({ networking }) { rtt() })
    // A null scene reports zero objects and a zero origin. viewOrigin goes only to the overlay,
    // never into the values.
    assertEquals("""{"number_of_objects":0,"net_rtt":42}""", App.values)
    assertEquals("Pos: (0.00, 0.00, 0.00)", App.overlayText)
    assertFalse(App.isConnected)
  }

  @Test
  fun systemRetriesDefinitionEveryFiveSecondsThenSubmits() {
    val feature = feature(OVRMetricsScene({ scene }) { numberOfObjects() })
    val system = feature.system()
    // This execute runs before preRuntimeOnCreate, so definition cannot succeed. 4000 ms later is
    // still too early, while 6000 ms in total passes the five-second retry.
    system.execute()
    feature.preRuntimeOnCreate(null)
    system.lastTimeInMillis -= 4000
    system.execute()
    assertFalse(system.isMetricsDefined)
    system.lastTimeInMillis -= 2000
    system.execute()
    assertTrue(system.isMetricsDefined)
    // The frame that defines the metrics does not also submit them.
    assertEquals("", App.values)
    system.lastTimeInMillis -= 1001
    system.execute()
    assertEquals("""{"number_of_objects":7}""", App.values)
    feature.onSpatialShutdown()
  }

  @Test
  fun disabledSystemSendsNothing() {
    val feature = feature(OVRMetricsScene({ scene }) { viewOrigin().numberOfObjects() })
    feature.preRuntimeOnCreate(null)
    feature.system().apply { isDisabled = true }.execute()
    feature.onSpatialShutdown()
    assertEquals("", App.definitions)
    assertEquals("", App.overlayText)
  }

  @Test
  fun toolSendsTheDefinitionsAsJson() {
    run(OVRMetricsNetwork({ networking }) { rtt() })
    assertEquals(
        """[{"Name":"net_rtt","DisplayName":"NetRTT","Group":"Network","RangeMin":0,""" +
            """"RangeMax":10000,"ShowGraph":true,"ShowStat":true}]""",
        App.definitions)
  }

  @Test
  fun networkGroupReadsStatsByTrimmedLowercaseKeyAsWholeNumbers() {
    run(OVRMetricsNetwork({ networking }) { rtt().packetLoss().sendBandwidth().receiveBandwidth() })
    assertEquals(
        """{"net_rtt":42,"net_pkg_loss":3,"net_send_bandwidth":1200,"net_receive_bandwidth":2400}""",
        App.values)
  }

  @Test
  fun networkGroupGivesZeroWithoutNetworkingKeyOrParsableStats() {
    for (stats in listOf(null, NetworkingBase("Packet Loss=3\n"), NetworkingBase("RTT=fast\n"))) {
      // A null networking source, a missing RTT key and an unparsable value are each expected to
      // give 0.
      assertEquals(0, OVRMetricsNetwork({ stats }) { rtt() }.metrics.single().update())
    }
  }

  @Test
  fun sceneGroupReportsRotationObjectsAndOrigin() {
    run(OVRMetricsScene({ scene }) { viewOrigin().viewRotationX().numberOfObjects() })
    assertEquals("""{"view_rotation_x":270,"number_of_objects":7}""", App.values)
    assertEquals("Pos: (1,234.50, 2.50, -3.00)", App.overlayText)
  }

  @Test
  fun dataModelGroupCountsEntitiesPerComponent() {
    // Mesh appears on two entities, Panel on one and Grabbable on three, which matches the
    // expected counts.
    Entity.create(Mesh.id, Grabbable.id)
    Entity.create(Mesh.id)
    Entity.create(Panel.id, Grabbable.id)
    Entity.create(Grabbable.id)
    run(OVRMetricsDataModel { numberOfMeshes().numberOfPanels().numberOfGrabbables() })
    assertEquals(
        """{"number_of_meshes":2,"number_of_panels":1,"number_of_grabbables":3}""", App.values)
  }
}
