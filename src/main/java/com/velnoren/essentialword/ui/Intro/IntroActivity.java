/*
 * Shows a full-screen, swipeable intro with five indicator dots and back/next buttons, unless a
 * stored preference flag sends the user straight to MainActivity. onCreate inflates the layout by
 * hand, checks that each required child view exists, wraps them in a binding and copies them into
 * public fields. It then attaches the pager adapter, draws the dots for page 0 and registers the
 * next, back and page-change listeners. Each listener is given this activity, so it can reach
 * these public fields and call addDots.
 */
package com.velnoren.essentialword.ui.Intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;

import app.ui.binding.MainLayoutBinding;
import app.intro.IntroNextListener;
import app.intro.IntroPageChangeListener;
import app.intro.IntroPagerAdapter;
import app.intro.IntroPrevListener;

public class IntroActivity extends AppCompatActivity {
    public static final int FIRST_PAGE = 0;
    public IntroPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Never written in onCreate itself, so it keeps its default 0 there.
     */
    public int currentPage;
    public LinearLayout dotsLayout;
    /**
     * Replaced by a new five-element array on every addDots call, one TextView per dot.
     */
    public TextView[] dots;
    public TextView nextButton, backButton;
    public MainLayoutBinding binding;

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        // Inflated with no parent and attached later by setContentView. Each lookup below throws a
        // NullPointerException naming the missing resource, so a broken layout fails here and not
        // later on a null view.
        View view = getLayoutInflater().inflate( R.layout.activity_intro, null, false );
        TextView btnBack = (TextView) view.findViewById( R.id.btn_back );
        if (btnBack == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( R.id.btn_back ) ) );
        }
        TextView btnNext = (TextView) view.findViewById( R.id.btn_next );
        if (btnNext == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( R.id.btn_next ) ) );
        }
        LinearLayout dotsView = (LinearLayout) view.findViewById( R.id.mlotlayout );
        if (dotsView == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( R.id.mlotlayout ) ) );
        }
        ViewPager pager = (ViewPager) view.findViewById( R.id.slide_viewPager );
        if (pager == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( R.id.slide_viewPager ) ) );
        }

        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new MainLayoutBinding( rootLayout, btnBack, btnNext, dotsView, pager );
        setContentView( rootLayout );

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypreferences",
                Context.MODE_PRIVATE);
        // The flag defaults to false, so a launch with no stored value shows the intro. When it is
        // true, MainActivity is started and this activity is finished, but the remaining setup
        // below still runs in this call.
        if (preferences.getBoolean("isIntroOpnend", false)) {
            startActivity( new Intent( getApplicationContext(), MainActivity.class ) );
            finish();
        }

        viewPager = binding.slideViewPager;
        dotsLayout = binding.mlotlayout;
        nextButton = binding.btnNext;
        backButton = binding.btnBack;

        pagerAdapter = new IntroPagerAdapter( this );
        viewPager.setAdapter( pagerAdapter );

        // Draws the dots with page 0 highlighted, matching the pager's initial page.
        addDots(FIRST_PAGE);

        nextButton.setOnClickListener( new IntroNextListener(this) );
        backButton.setOnClickListener( new IntroPrevListener(this) );
        viewPager.addOnPageChangeListener( new IntroPageChangeListener(this) );
    }

    // Rebuilds the page indicator dots and highlights the given page
    public final void addDots( int position ) {
        // The array size is fixed at five, so position must be 0 to 4. Any other value throws
        // ArrayIndexOutOfBoundsException at the highlight step below.
        dots = new TextView[5];
        // Old dots are removed first, so repeated calls do not stack extra dots in the layout.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView( this );
            dots[i].setText( Html.fromHtml( "&#8226" ) );
            dots[i].setTextSize( 35 );
            dots[i].setTextColor( getResources().getColor( R.color.gray ) );

            dotsLayout.addView( dots[i] );
        }
        // Every dot starts gray and only the one at position is recolored; for position 2 the
        // third dot turns purple.
        if(dots.length > 0){
            dots[position].setTextColor( getResources().getColor( R.color.purple_700 ) );
        }
    }
}
