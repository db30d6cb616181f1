// Stand-in for jxl Sheet (short name): b() row count, a(r) the row's cells.
package h;

public interface g_2 {
    int b();

    a[] a(int row);
}
