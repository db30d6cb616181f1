// Stand-in for Glide's RequestOptions: s(strategy) is diskCacheStrategyOf.
package e.c.a.q;

import e.c.a.m.s.k_2;

public class f_2 {
    public final k_2 diskCacheStrategy;

    public f_2(k_2 diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public static f_2 s(k_2 strategy) {
        return new f_2(strategy);
    }
}
