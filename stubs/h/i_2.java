// Stand-in for jxl Workbook (short name): opens an .xls file through jxl.
package h;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.read.biff.BiffException;

public class i_2 {
    public final Workbook workbook;

    public i_2(Workbook workbook) {
        this.workbook = workbook;
    }

    /** getWorkbook */
    public static i_2 b(File file) throws IOException, h.n.a.c_2 {
        try {
            return new i_2(Workbook.getWorkbook(file));
        } catch (BiffException e) {
            throw new h.n.a.c_2(e);
        }
    }

    /** getSheet */
    public g_2 a(int index) {
        return new h.n.a.p1(workbook.getSheet(index));
    }
}
