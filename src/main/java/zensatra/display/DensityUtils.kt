package zensatra.display

import android.util.DisplayMetrics
import android.util.TypedValue

/** Helper methods for converting between dips and pixels. */
object DensityUtils {
  /** Converts dips to nearest integer pixel value. */
  @JvmStatic
  fun dipToPixelsInt(valueInDip: Float, displayMetrics: DisplayMetrics): Int {
    // Negative values are rounded the same way as their positive counterparts.
    return if (valueInDip >= 0)
        // Math.round rounds halves up, so mirroring makes -1.5 px round to -2, matching 1.5 px to
        // 2.
        Math.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDip, displayMetrics))
    else -dipToPixelsInt(-valueInDip, displayMetrics)
  }
}
