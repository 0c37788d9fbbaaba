// Stand-in for a callback missing from the served jiaozivideoplayer 7.0.5 (the project's copy of
// the player had it): reports the player's state changes as Jzvd STATE_* values.
package cn.jzvd;

public interface JZVideoStatus {

    void playStatus(int status);
}
