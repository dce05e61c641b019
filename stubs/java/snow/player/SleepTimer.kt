/* Stand-in for snow.player (JitPack only, not served): what the sleep timer does when it runs out. */
package snow.player

interface SleepTimer {
    enum class TimeoutAction { PAUSE, STOP, SHUTDOWN }
}
