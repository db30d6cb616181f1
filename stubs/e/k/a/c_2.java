// Stand-in for the phone operator's credit billing: answers unpaid; only a test's setPaidForTest(true) makes it answer paid.
package e.k.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class c_2 {
    /** The billing answer, on the main thread. */
    public interface b_2 {
        void a(boolean paid);
    }

    private static volatile boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Asks the operator of SIM simIndex to charge amount from its credit; the answer goes to callback. */
    public static void a(int simIndex, String amount, b_2 callback) {
        boolean paid = paidForTest;
        Log.i("OperatorBilling", "charge " + amount + " on SIM " + simIndex + ": " + (paid ? "paid" : "unpaid"));
        new Handler(Looper.getMainLooper()).post(() -> callback.a(paid));
    }
}
