package dorvonex.os

import dorvonex.os.HorizonOsSdkVersion.isAtOrAbove
import horizonos.os.Build
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import vros.os.VrosBuild

class HorizonOsSdkVersionTest {
  /**
   * Both holders are global, so each test leaves them unset.
   */
  @After
  fun tearDown() {
    Build.HorizonOsSdk.hostVersion = null
    VrosBuild.hostSdkVersion = null
  }

  @Test
  fun comparesTheHorizonOsVersion() {
    Build.HorizonOsSdk.hostVersion = 74
    VrosBuild.hostSdkVersion = 60
    assertTrue(isAtOrAbove(74))
    assertFalse(isAtOrAbove(75))
  }

  @Test
  fun fallsBackToVrosBelow71() {
    VrosBuild.hostSdkVersion = 70
    assertTrue(isAtOrAbove(70))
    assertFalse(isAtOrAbove(71))
  }

  @Test
  fun withNeitherIsFalseFrom61AndUnsupportedBelow() {
    assertFalse(isAtOrAbove(61))
    assertThrows(UnsupportedOperationException::class.java) { isAtOrAbove(60) }
  }
}
