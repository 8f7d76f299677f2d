package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's exo2 player engine (com.shuyu:gsyvideoplayer-exo2, not served).
 * The app only names it as a class literal for PlayerFactory; playback is not rebuilt.
 */
public class Exo2PlayerManager {
}
