// Stand-in for the message-dialog library's warning-dialog button listener (same work as b_2).
package e.b.a.a;

public class d_2 extends b_2 {
    public d_2(e_2 dialog, e.b.a.a.f.a callback) {
        super(dialog, callback);
    }
}
