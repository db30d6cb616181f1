/*
 * Robolectric tests for the activation flow reached from the drawer's price row. Each test seeds
 * the fake Firestore with the TimerPrice/timer document through priceDoc, and some also add
 * AgentList or AccessCode documents. The test then opens the price screen and calls idle so
 * asynchronous reads complete before the assertions. From there the tests follow the buttons to
 * the agent list, operator list, demo player, credit payment and access code screens. They check
 * toasts, snackbars, the countdown's scheduled runnable and the user record in WordDatabase, and
 * confirmSuccess is shared by the two paths that end in the success dialog.
 */
package com.velnoren.essentialword.ui.Price;

import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.AgentList.AgentFragment;
import com.velnoren.essentialword.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.database.WordDatabase;
import app.payment.CreditCardPaymentArgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price screen, agents, operators, demo, credit payment and access code. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * Placeholder text both price buttons show until the price document has been read.
     */
    static final String WAITING = "درحال دریافت...";

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = TestSupport.startMain();
    }

    /** TimerPrice/timer: price 500, operators' prices 10..50, the demo video, the offer's end. */
    private static void priceDoc(long offerEndsInMs) {
        // Map.of is immutable, so it is copied into a HashMap before the timer entry is added.
        Map<String, Object> doc = new HashMap<>(Map.of("price", "500", "reduction", "700", "video", "/demo.mp4",
                "afghan", "10", "etisalat", "20", "roshaan", "30", "salaam", "40", "mtn", "50"));
        // The offer end is an absolute local time taken from the real clock, so a negative offset
        // gives an offer that has already ended.
        doc.put("timer", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new Date().getTime() + offerEndsInMs)));
        FirebaseFirestore.getInstance().collection("TimerPrice").document("timer").set(doc);
    }

    /** Taps the drawer's price row. */
    private PriceFragment openPrice() {
        // The price row is the fourth child, index 3, of the drawer's last child.
        ViewGroup drawer = main.binding.navigationView;
        ((ViewGroup) drawer.getChildAt(drawer.getChildCount() - 1)).getChildAt(3).performClick();
        // The cast fails if the tap did not navigate to the price screen.
        return (PriceFragment) main.getCurrentFragment();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesArriveCountdownRunsStopsAndSwapsOncePassed() throws Exception {
        var agentList = FirebaseFirestore.getInstance().collection("AgentList");
        // Timestamps 1 and 2 let the agent screen's newest-first order be checked: New (2) must
        // come before Old (1).
        agentList.add(Map.of("agentsir", "Old", "address", "Kabul", "timestamp", 1L));
        agentList.add(Map.of("agentsir", "New", "address", "Herat", "timestamp", 2L));
        // The offset is 26 h 3 min 30 s, that is 1 day, 2 hours, 3 minutes and 30 seconds, which
        // the countdown shows as 01 02 03 with seconds just under 30.
        priceDoc(((26 * 60 + 3) * 60 + 30) * 1000L);
        PriceFragment price = openPrice();
        assertEquals("Activation", main.getTitle().toString());
        // Before idling the read has not completed, so both buttons still show the placeholder and
        // the credit and code buttons stay disabled.
        assertEquals(WAITING + WAITING, price.activeCreditButton.getText() + "" + price.activePaypalButton.getText());
        assertFalse(price.activeCreditButton.isEnabled() || price.activeCodeButton.isEnabled());

        TestSupport.idle();
        View v = price.getView();
        assertTrue(price.activeCreditButton.isEnabled() && price.activeCodeButton.isEnabled());
        assertTrue(price.activeCreditButton.getText().toString().contains("500"));
        assertEquals("01 02 03", text(v, R.id.tv_days) + " " + text(v, R.id.tv_hour)
                + " " + text(v, R.id.tv_minute));
        // Seconds start at 30 less the time spent since priceDoc ran, so any value from 16 to 30
        // is accepted.
        int before = Integer.parseInt(text(v, R.id.tv_second));
        assertTrue(before > 15 && before <= 30);
        // The offer end was stamped from the real clock, so real time has to pass as well; idling
        // the looper then runs the scheduled update and the seconds must drop by at least one.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(before - Integer.parseInt(text(v, R.id.tv_second)) >= 1);
        // The update runnable is still posted while the screen is shown, so the countdown keeps
        // repeating.
        assertTrue(price.handler.hasCallbacks(price.updateRunnable));

        // The menu's agent item: the agents newest first; the countdown stops with the screen.
        assertNotNull(shadowOf(main).getOptionsMenu().findItem(R.id.action_agent));
        // Once the agent screen replaces the price screen, the countdown runnable must no longer
        // be posted.
        shadowOf(main).clickMenuItem(R.id.action_agent);
        AgentFragment agents = TestSupport.current(main);
        assertFalse(price.handler.hasCallbacks(price.updateRunnable));
        // Agent rows sit inside the first child of agentlistBottom.
        ViewGroup rows = (ViewGroup) ((ViewGroup) agents.getView().findViewById(R.id.agentlistBottom)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("New Herat", text(rows.getChildAt(0), R.id.agentName) + " " + text(rows.getChildAt(0), R.id.agentdesc));

        // Back on the price screen with an offer already ended: the layouts swap.
        priceDoc(-60_000L);
        main.onBackPressed();
        TestSupport.idle();
        // With the offer over, the ended layout replaces the countdown, the reduction text hides
        // and no update stays scheduled.
        assertEquals(View.VISIBLE, price.offerEndedLayout.getVisibility());
        assertEquals(View.GONE, price.countdownLayout.getVisibility());
        assertEquals(View.GONE, price.reductionText.getVisibility());
        assertFalse(price.handler.hasCallbacks(price.updateRunnable));
    }

    @Test
    public void buttonsWhatsAppOperatorsDemoAndPayment() {
        priceDoc(60_000L);
        // Gives the demo video a 1000 ms duration and no preparation delay so it can reach the
        // playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/demo.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PriceFragment price = openPrice();
        TestSupport.idle();
        price.activePaypalButton.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        price.whatsAppButton.performClick();
        // Without the com.whatsapp package the button only toasts; once the package is installed,
        // the same click starts an intent whose data is the WhatsApp send URL.
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        price.whatsAppButton.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        price.activeCreditButton.performClick();
        ListSimFragment sims = TestSupport.current(main);
        // The five operator entries in priceDoc give five rows.
        assertEquals(5, sims.simList.getAdapter().getCount());
        // getView(4, ...) builds the last row straight from the adapter to check that its logo is
        // set.
        assertNotNull(((ImageView) sims.simList.getAdapter().getView(4, null, sims.simList).findViewById(R.id.simLogo)).getDrawable());

        sims.infoButton.performClick();
        DemoFragment demo = TestSupport.current(main);
        assertEquals("/demo.mp4", demo.player.dataSource.url);
        demo.player.performClick();
        TestSupport.idle();
        assertEquals(cn.jzvd.Jzvd.STATE_PLAYING, demo.player.state);

        main.onBackPressed();
        // Going back must stop the video and return it to the idle state.
        assertEquals(cn.jzvd.Jzvd.STATE_IDLE, demo.player.state);
        sims = TestSupport.current(main);
        // Position 2 is the third operator, whose price in priceDoc is 30; that price arrives as
        // simModel in the payment arguments next to position 2.
        sims.simList.performItemClick(null, 2, 2);
        CreditCardPaymentFragment pay = TestSupport.current(main);
        assertEquals("CreditCardPaymentFragmentArgs{position=2, simModel=30}", CreditCardPaymentArgs.fromBundle(pay.getArguments()).toString());
    }

    @Test
    public void failedReadsWarn() {
        // With readError set, reads of the fake store fail, so the price screen toasts the
        // exception's toString and leaves the credit button disabled.
        FirebaseFirestore.readError = new Exception("offline");
        PriceFragment price = openPrice();
        TestSupport.idle();
        assertEquals("java.lang.Exception: offline", ShadowToast.getTextOfLatestToast());
        assertFalse(price.activeCreditButton.isEnabled());

        // performClick calls the listener even on a disabled view, so the operator list still
        // opens.
        price.activeCreditButton.performClick();
        ListSimFragment sims = TestSupport.current(main);
        sims.simList.performItemClick(null, 0, 0);
        TestSupport.idle();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());

        // With no active network, the info button shows the snackbar instead of opening the demo.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sims.infoButton.performClick();
        TestSupport.idle();
        assertEquals("Check internet connection!", ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /** Checks the success dialog's title and presses its button. */
    private void confirmSuccess() {
        // The dialog's content view holds one layout whose children at index 1 and 3 are the title
        // and the button.
        ViewGroup body = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Congratulations", ((TextView) body.getChildAt(1)).getText().toString());
        body.getChildAt(3).performClick();
        assertTrue(TestSupport.current(main) instanceof HomeFragment);
    }

    @Test
    public void creditPaymentRecordsOnlyWhenBillingPays() {
        priceDoc(60_000L);
        openPrice();
        TestSupport.<PriceFragment>current(main).activeCreditButton.performClick();
        ((ListSimFragment) TestSupport.current(main)).simList.performItemClick(null, 1, 1);
        CreditCardPaymentFragment pay = TestSupport.current(main);
        // The payment screen shows a profile image and the base price of 500 from priceDoc in
        // parentheses.
        assertNotNull(pay.profileImage.getDrawable());
        assertTrue(text(pay.getView(), R.id.price_text).contains("(500)"));

        // This first tap comes before the call on e.k.a.c_2 and must only toast, recording nothing
        // for user-1.
        pay.binding.leftButton.performClick();
        TestSupport.idle();
        assertEquals("Payment was not made.", ShadowToast.getTextOfLatestToast());
        assertFalse(new WordDatabase(main).hasUserId("user-1"));

        // After setPaidForTest(true) on e.k.a.c_2, the same tap must store user-1 and show the
        // success dialog.
        e.k.a.c_2.setPaidForTest(true);
        pay.binding.leftButton.performClick();
        TestSupport.idle();
        assertTrue(new WordDatabase(main).hasUserId("user-1"));
        confirmSuccess();
    }

    @Test
    public void accessCodeUnlocksOnlyWithAFreshCode() {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // USED1 is already marked as used and FRESH1 is not.
        store.collection("AccessCode").document("used").set(Map.of("access_code", "USED1", "use_code", true));
        store.collection("AccessCode").document("fresh").set(Map.of("access_code", "FRESH1", "use_code", false));
        priceDoc(60_000L);
        openPrice();
        TestSupport.<PriceFragment>current(main).activeCodeButton.performClick();
        AccessCodeDetailsFragment codeScreen = TestSupport.current(main);
        EditText code = codeScreen.getView().findViewById(R.id.access_code_edit);
        // Each submit also idles so the code query and any writes finish before the checks.
        Runnable submit = () -> {
            codeScreen.getView().findViewById(R.id.access_code_submit).performClick();
            TestSupport.idle();
        };
        submit.run();
        // An empty field sets an error on the field.
        assertEquals("Enter access code", code.getError().toString());

        // An unknown code and a used code must both leave WordDatabase and the UserMobileInfo
        // collection untouched.
        for (String wrong : new String[]{"NOPE", "USED1"}) {
            code.setText(wrong);
            submit.run();
            assertFalse(new WordDatabase(main).hasUserId("user-1"));
            assertFalse(store.collection("UserMobileInfo").get().getResult().iterator().hasNext());
        }

        code.setText("FRESH1");
        submit.run();
        // The fresh code becomes used, so no code with use_code false remains, and the user's
        // email is written to a UserMobileInfo document.
        assertFalse(store.collection("AccessCode").whereEqualTo("use_code", false).get().getResult().iterator().hasNext());
        assertEquals("user@example.com", store.collection("UserMobileInfo").get().getResult().iterator().next().getString("userEmail"));
        assertTrue(new WordDatabase(main).hasUserId("user-1"));
        confirmSuccess();
    }
}
