// Stand-in for Glide's RequestListener: a ready, b failed; returning true means the listener handled it.
package e.c.a.q;

public interface e_2 {
    boolean a(Object resource, Object model, e.c.a.q.j.h_2 target, e.c.a.m.a dataSource, boolean isFirstResource);

    boolean b(e.c.a.m.s.r exception, Object model, e.c.a.q.j.h_2 target, boolean isFirstResource);
}
