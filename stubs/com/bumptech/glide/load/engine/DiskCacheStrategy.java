// Stand-in for Glide's DiskCacheStrategy; NONE is the one the app asks for (no disk cache is kept here).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    NONE
}
