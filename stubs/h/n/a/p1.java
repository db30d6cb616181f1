// Stand-in for jxl's sheet implementation (short name): reads rows through jxl.Sheet.
package h.n.a;

import jxl.Cell;
import jxl.Sheet;

public class p1 implements h.g_2 {
    public final Sheet sheet;

    public p1(Sheet sheet) {
        this.sheet = sheet;
    }

    /** getRows */
    @Override
    public int b() {
        return sheet.getRows();
    }

    /** getRow */
    @Override
    public h.a[] a(int row) {
        Cell[] cells = sheet.getRow(row);
        h.a[] out = new h.a[cells.length];
        for (int i = 0; i < cells.length; i++) {
            out[i] = new h.a(cells[i]);
        }
        return out;
    }
}
