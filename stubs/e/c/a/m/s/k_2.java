// Stand-in for Glide's DiskCacheStrategy; a_4 is the one the app asks for (no disk cache is kept here).
package e.c.a.m.s;

public enum k_2 {
    a_4
}
