/*
 * Drives a per-second countdown on a PriceFragment. Each run parses the fixed target timestamp,
 * splits the remaining milliseconds into days, hours, minutes and seconds, and writes them as
 * two-digit text into the fragment's views. The fragment supplies the handler, text views, layouts
 * and updateRunnable that this class reads, and something must post the first run for the loop to
 * start.
 */
package app.payment;

import android.view.View;

import com.velnoren.essentialword.ui.Price.PriceFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Runnable that reposts itself every second on the fragment's handler and shows the time left
 * until targetDate. Once that moment has passed, it shows offerEndedLayout and hides countdownLayout and the
 * reduction text.
 */
public class CountdownTicker implements Runnable{

    public final String targetDate;
    public final PriceFragment fragment;

    public CountdownTicker(PriceFragment fragment, String targetDate){

        this.fragment = fragment;
        this.targetDate = targetDate;
    }

    @Override
    public void run(){

        try {

            // Reposting happens before any parsing, so a parse failure caught below still leaves
            // the next tick scheduled.
            fragment.handler.postDelayed(this, 1000);

            // The pattern is parsed in the device's default time zone, so the same targetDate
            // string marks a different instant on devices set to different zones.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date futureDate = dateFormat.parse(targetDate);
            Date currentDate = new Date();

            // At exactly the target instant, after() is false, so this branch runs and shows all
            // zeros.
            if (!currentDate.after(futureDate)) {

                Objects.requireNonNull(futureDate);
                long diff = futureDate.getTime() - currentDate.getTime();
                // Example: diff 90061000 ms gives 1 day, leaving 3661000, then 1 hour, leaving
                // 61000, then 1 minute and 1 second. %02d pads these to "01", and a days value
                // above 99 prints three digits.
                long days = diff / (24 * 60 * 60 * 1000);
                diff -= days * (24 * 60 * 60 * 1000);
                long hours = diff / (60 * 60 * 1000);
                diff -= hours * (60 * 60 * 1000);
                long minutes = diff / (60 * 1000);
                diff -= minutes * (60 * 1000);
                long seconds = diff / (1000);

                fragment.daysText.setText(String.format("%02d", days));
                fragment.hoursText.setText(String.format("%02d", hours));
                fragment.minutesText.setText(String.format("%02d", minutes));
                fragment.secondsText.setText(String.format("%02d", seconds));

                fragment.offerEndedLayout.setVisibility(View.GONE);

            } else {

                fragment.offerEndedLayout.setVisibility(View.VISIBLE);
                fragment.countdownLayout.setVisibility(View.GONE);
                fragment.reductionText.setVisibility(View.GONE);

                fragment.handler.removeCallbacks(fragment.updateRunnable);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
