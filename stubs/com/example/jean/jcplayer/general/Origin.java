// Stand-in for JcPlayer's Origin: where a playlist item's path points.
package com.example.jean.jcplayer.general;

/**
 * Only URL exists here; JcPlayer's Origin also has RAW, ASSETS and FILE_PATH.
 */
public enum Origin {
    URL
}
