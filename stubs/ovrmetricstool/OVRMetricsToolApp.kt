// Stand-in for the OVR Metrics Tool's native SDK and its app on the headset, which can't be had
// here: keeps what the app would show, and answers false while no app is connected.
package ovrmetricstool

import android.content.Context

object OVRMetricsToolApp {
  var isConnected = false
  var definitions: String? = null
  var values: String? = null
  var overlayText: String? = null

  fun connect(context: Context): Boolean {
    isConnected = true
    return true
  }

  fun disconnect() {
    isConnected = false
  }

  fun defineMetrics(json: String) = isConnected.also { if (it) definitions = json }

  fun submitMetrics(json: String) = isConnected.also { if (it) values = json }

  fun setOverlayDebugString(text: String) = isConnected.also { if (it) overlayText = text }
}
