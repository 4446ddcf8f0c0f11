// Stand-in for VROS, the headset's older OS, which can't be had here: the SDK version that the host
// sets, or NoClassDefFoundError where it sets none, as on an OS that lacks the class.
package vros.os

object VrosBuild {
  var hostSdkVersion: Int? = null

  fun getSdkVersion(): Int = hostSdkVersion ?: throw NoClassDefFoundError("vros/os/VrosBuild")
}
