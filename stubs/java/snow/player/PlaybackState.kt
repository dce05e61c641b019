/* Stand-in for snow.player (JitPack only, not served): the player's playback states. */
package snow.player

enum class PlaybackState { NONE, PLAYING, PAUSED, STOPPED, ERROR }
