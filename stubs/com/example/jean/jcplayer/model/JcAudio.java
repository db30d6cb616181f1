// Stand-in for JcPlayer's JcAudio: one playlist item.
package com.example.jean.jcplayer.model;

import com.example.jean.jcplayer.general.Origin;

public class JcAudio {
    public final String title;
    public final int position;
    public final String path;
    public final Origin origin;

    public JcAudio(String title, int position, String path, Origin origin) {
        this.title = title;
        this.position = position;
        this.path = path;
        this.origin = origin;
    }
}
