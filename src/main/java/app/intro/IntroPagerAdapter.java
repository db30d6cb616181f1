/*
 * Supplies the intro ViewPager with pages built from three parallel arrays, where image, title and
 * description share an index. Each page is inflated from intro_item, filled from the arrays, added
 * to the container and returned as its own key object. destroyItem removes that same view.
 * getCount uses the length of pageTitles, so the other two arrays must be at least as long.
 */
package app.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.velnoren.essentialword.R;

public class IntroPagerAdapter extends PagerAdapter {
    public final Context context;
    public LayoutInflater layoutInflater;
    /**
     * Five entries, each matching the same index in pageTitles and pageDescriptions; adding a page
     * means adding to all three arrays.
     */
    public int[] pageImages={R.drawable.wellcome,R.drawable.home2,R.drawable.lisang,R.drawable.quizintro,R.drawable.chart};
    public String[]pageTitles={"504 Essential Words Upcoming with Reminding Pictures, american & English Pronunciation.","Learn in Context","Consolidate What You Learn","Test Your Learning Progress","Dictionary"};
    public String[]pageDescriptions={"You will truly learn, and even feel how to use each word in your real life, while enjoying the process.","Watch hundreds of carefully selected videos from movies, TV series, news etc. to master new vocab usage. Learning has never been more enjoyable!","Smart Review is your Reviewing Program, specially designed according to Ebbinghaus For getting Curve. Review each lesson 5 times and you will never forget.","Easily assess whether you have mastered new vocab and measure your progress.","Built in dictionary with more than 150.000 words, English to Persian and vice-a-versa."};

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key, so an identity comparison is enough; the cast assumes the
        // root of intro_item is a ScrollView and throws ClassCastException otherwise.
        return view==(ScrollView)object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes all three arrays; for example, position 2 shows the lisang image with
        // the title "Consolidate What You Learn".
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.intro_item,container,false);
        ImageView pageImage=(ImageView)view.findViewById(R.id.introImage);
        TextView pageTitle=(TextView)view.findViewById(R.id.introHeader);
        TextView pageDesc=(TextView) view.findViewById(R.id.introDesc);
        pageImage.setImageResource(pageImages[position]);
        pageTitle.setText(pageTitles[position]);
        pageDesc.setText(pageDescriptions[position]);
        // The page must be attached here, because ViewPager expects instantiateItem to add the
        // view it returns.
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ScrollView) object);
    }
}
