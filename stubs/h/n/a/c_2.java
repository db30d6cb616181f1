// Stand-in for jxl BiffException (short name): the file is not a readable workbook.
package h.n.a;

public class c_2 extends Exception {
    public c_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
