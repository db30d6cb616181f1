// Stand-in for AudioSensei's player contract (short name): c(true) plays, c(false) pauses.
package e.l.a.c;

public interface j_2 {
    void c(boolean play);
}
