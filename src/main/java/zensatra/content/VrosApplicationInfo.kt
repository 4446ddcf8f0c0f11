package zensatra.content

import android.content.pm.ApplicationInfo
import vros.content.VrosApplicationInfo

/**
 * A method returning the vros minimum SDK version requested by this package. <i>Available only on
 * devices running VROS.</i>
 *
 * @return The minimum SDK version.
 */
val ApplicationInfo.vrosMinSdkVersion: Int
  get() = VrosApplicationInfo.getMinSdkVersion(this)

/**
 * A method returning the vros target SDK version requested by this package. <i>Available only on
 * devices running VROS.</i>
 *
 * @return The target SDK version.
 */
val ApplicationInfo.vrosTargetSdkVersion: Int
  get() = VrosApplicationInfo.getTargetSdkVersion(this)
