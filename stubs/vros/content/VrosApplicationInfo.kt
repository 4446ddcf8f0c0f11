// Stand-in for VROS, the headset's OS, which can't be had here: reads a package's vros SDK versions
// from its ApplicationInfo.metaData.
package vros.content

import android.content.pm.ApplicationInfo

object VrosApplicationInfo {
  const val MIN_SDK_VERSION = "vros.minSdkVersion"
  const val TARGET_SDK_VERSION = "vros.targetSdkVersion"

  fun getMinSdkVersion(info: ApplicationInfo) = info.metaData.getInt(MIN_SDK_VERSION)

  fun getTargetSdkVersion(info: ApplicationInfo) = info.metaData.getInt(TARGET_SDK_VERSION)
}
