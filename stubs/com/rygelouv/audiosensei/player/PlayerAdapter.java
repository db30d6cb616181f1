// Stand-in for AudioSensei's PlayerAdapter: play, pause, and reset (stop) the player.
package com.rygelouv.audiosensei.player;

public interface PlayerAdapter {
    void play();

    void pause();

    void reset(boolean reload);
}
