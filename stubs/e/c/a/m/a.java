// Stand-in for Glide's DataSource: where a loaded resource came from.
package e.c.a.m;

public enum a {
    LOCAL
}
