/*
 * Checks that the vrosMinSdkVersion and vrosTargetSdkVersion extensions return the values stored
 * under VrosApplicationInfo's two metadata keys. The bundle starts empty, so both keys are put
 * first.
 */
package zensatra.content

import android.content.pm.ApplicationInfo
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vros.content.VrosApplicationInfo

@RunWith(RobolectricTestRunner::class)
class VrosApplicationInfoTest {
  @Test
  fun readsThePackagesVrosSdkVersions() {
    val info = ApplicationInfo().apply { metaData = Bundle() }
    info.metaData.putInt(VrosApplicationInfo.MIN_SDK_VERSION, 68)
    info.metaData.putInt(VrosApplicationInfo.TARGET_SDK_VERSION, 71)
    assertEquals(68, info.vrosMinSdkVersion)
    assertEquals(71, info.vrosTargetSdkVersion)
  }
}
