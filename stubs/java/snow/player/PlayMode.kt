/* Stand-in for snow.player (JitPack only, not served): the player's play modes. */
package snow.player

enum class PlayMode { PLAYLIST_LOOP, LOOP, SHUFFLE, SINGLE_ONCE }
