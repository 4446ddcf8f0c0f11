package dorvonex.os

import horizonos.os.Build
import vros.os.VrosBuild

/** Helper class with utilities related to SDK versions. */
object HorizonOsSdkVersion {
  /**
   * Returns whether the current HorizonOsSdk version is at or above the given version.
   *
   * @param version The version to compare
   */
  @JvmStatic
  fun isAtOrAbove(version: Int): Boolean {
    return try {
      Build.HorizonOsSdk.getVersion() >= version
    } catch (e: NoClassDefFoundError) {
      // If HorizonOsSdk doesn't exist, fall back to the VrosSdk version, which only covers
      // versions below 71.
      if (version >= 71) {
        // Without HorizonOsSdk the device is below 71, so higher requests are answered false
        // without a check.
        return false
      }
      try {
        VrosBuild.getSdkVersion() >= version
      } catch (ex: NoClassDefFoundError) {
        // If VrosSdk doesn't exist either, the version must be below 61
        if (version >= 61) {
          return false
        }
        // Below 61 with neither class present, the version cannot be known, so this throws instead
        // of guessing.
        throw UnsupportedOperationException("SDK version not available on this OS version")
      }
    }
  }
}
