// Stand-in for androidx Fragment under its short name: all logic is in androidx.fragment.app.Fragment.
package c.n.c;

public class m extends androidx.fragment.app.Fragment {
}
