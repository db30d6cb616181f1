// Stand-in for androidx AppCompatActivity under its short name: the logic is in androidx.appcompat.app.AppCompatActivity.
package c.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    /** The action bar (getSupportActionBar). */
    public a A() {
        return getSupportActionBar();
    }
}
