// Stand-in for jxl Cell (short name): a() is its text.
package h;

import jxl.Cell;

public class a {
    public final Cell cell;

    public a(Cell cell) {
        this.cell = cell;
    }

    /** getContents */
    public String a() {
        return cell.getContents();
    }
}
