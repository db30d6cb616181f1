// Stand-in for jxl WorkbookSettings (short name); the app sets c and passes it nowhere.
package h;

public class j_2 {
    public boolean c;
}
