/*
 * Checks that dipToPixelsInt rounds half away from zero. At density 1.5, 3 dip is 4.5 px and is
 * expected as 5, while -3 dip gives -4.5 and is expected as -5.
 */
package zensatra.display

import android.util.DisplayMetrics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DensityUtilsTest {
  @Test
  fun roundsNegativesLikePositives() {
    val metrics = DisplayMetrics().apply { density = 1.5f }
    assertEquals(5, DensityUtils.dipToPixelsInt(3f, metrics))
    assertEquals(-5, DensityUtils.dipToPixelsInt(-3f, metrics))
  }
}
