// Stand-in for the message-dialog library's button callback.
package e.b.a.a.f;

public interface a {
    void a();
}
