// Stand-in for Horizon OS, the headset's OS, which can't be had here: the version that the host
// sets, or NoClassDefFoundError where it sets none, as on an OS that lacks the class.
package horizonos.os

object Build {
  object HorizonOsSdk {
    var hostVersion: Int? = null

    fun getVersion(): Int =
        hostVersion ?: throw NoClassDefFoundError("horizonos/os/Build\$HorizonOsSdk")
  }
}
