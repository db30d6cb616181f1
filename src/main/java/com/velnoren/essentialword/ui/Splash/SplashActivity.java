/*
 * Shows a full-screen splash with the logo sliding in on one animation and both text views sharing
 * another, then opens IntroActivity. onCreate schedules the switch on a Handler held by the
 * activity, and onDestroy empties that handler's queue, so the delayed start can only fire while
 * the splash still exists.
 */
package com.velnoren.essentialword.ui.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Intro.IntroActivity;

public class SplashActivity extends AppCompatActivity {

    public Animation topAnimation,bottomAnimation;
    public ImageView logoImage;
    public TextView titleText,welcomeText;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity,
     * the main thread, and the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        logoImage = findViewById(R.id.logoSplash);
        welcomeText = findViewById(R.id.wellcomText);
        titleText = findViewById(R.id.title_splash);

        topAnimation = AnimationUtils.loadAnimation(this,R.anim.top_animation);
        bottomAnimation = AnimationUtils.loadAnimation(this,R.anim.bottom_anim);

        logoImage.setAnimation(topAnimation);
        welcomeText.setAnimation(bottomAnimation);
        // Both text views get the same Animation instance, so they start and move together.
        titleText.setAnimation(bottomAnimation);

        // After 3000 ms the intro screen starts; finish() drops the splash so Back does not return
        // to it. Leaving the splash earlier cancels it (onDestroy).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed start of IntroActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
