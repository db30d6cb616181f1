/*
 * Builds the pages of a spelling quiz pager, one page for each word in the list. Each page loads a
 * picture and a sound from a folder named after the word inside the unzip directory. It also wires
 * three buttons: play the sound, check the typed answer, and briefly show the answer as a hint.
 * The adapter holds the right and wrong counts that every page's check listener updates, and
 * destroyItem releases the MediaPlayer kept in each page's tag.
 */
package app.quiz.writing;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Writing.WritingDetailsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class WritingPagerAdapter
  extends PagerAdapter
{
  /**
   * All pages share this field. Each hint click replaces it, and onFinish cancels whichever timer
   * the field holds at that moment.
   */
  public CountDownTimer hintTimer;
  public final Context context;
  public final List<String> words;
  /**
   * These running totals cover the whole pager and start at 0. AnswerCheckListener increments
   * them, and the pages only display them.
   */
  public int wrongCount;
  public int correctCount;
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // Inflating with a null parent means the root's XML layout params are not applied. The page is
    // attached to the container by addView further down.
    View itemView = LayoutInflater.from(context).inflate(R.layout.writing_item,null);
    ImageView imageView = itemView.findViewById(R.id.writingImage);
    ImageView pronounBtn = (CircleImageView) itemView.findViewById(R.id.Pronounbtn);
    EditText answerInput = itemView.findViewById(R.id.EditTextQuestion);
    ImageView checkAnswerBtn = (CircleImageView) itemView.findViewById(R.id.CheckAnswerbtn);
    ImageView hintBtn = (CircleImageView) itemView.findViewById(R.id.HelpImage);
    TextView correctCounter = itemView.findViewById(R.id.correct_number);
    TextView wrongCounter = itemView.findViewById(R.id.wrong_number);
    imageView.setClipToOutline(true);
    // The path is <unzip dir>/<word>/<word>.jpg, so the word "able" gives .../able/able.jpg. The
    // sound below comes from the same folder with a .mp3 extension.
    File image = new File(WritingDetailsFragment.getUnzipDirectory(context)+File.separator
            +words.get(position)+File.separator+words.get(position)+".jpg");
    com.bumptech.glide.Glide.with(context).asBitmap().load(image).into(imageView);
    // A player is created for each page as soon as the page is built, not on the first click;
    // the page keeps it as its tag, and removing the page releases it.
    MediaPlayer player =
            MediaPlayer
                    .create
                            (context, Uri.parse(WritingDetailsFragment.getUnzipDirectory(context)+File.separator
                                    +words.get(position)+File.separator
                                    +words.get(position)+".mp3"));
    itemView.setTag(player);
    pronounBtn.setOnClickListener(new PlayClickListener(player));
    checkAnswerBtn.setOnClickListener
            (new AnswerCheckListener(this, answerInput, position, correctCounter, wrongCounter));
    // Show the answer briefly, then clear the input again
    hintBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View clickedView)
            {
              answerInput.setText(words.get(position));
              // The timer runs 1000 ms with 10 ms ticks. Since onTick does nothing, the only
              // effect is that the input is cleared after one second.
              hintTimer = new CountDownTimer(1000L, 10L)
              {
                @Override
                public void onFinish()
                {
                  hintTimer.cancel();
                  answerInput.setText("");
                }
                
                @Override
                public void onTick(long millisUntilFinished) {}
              };
              hintTimer.start();
            }
          });
    // The page has to be added to the container and returned as its own page object, because
    // isViewFromObject compares the two by identity.
    container.addView(itemView);
    return itemView;
  }

  public WritingPagerAdapter(Context context, List<String> words)
  {
    this.context = context;
    wrongCount = 0;
    correctCount = 0;
    this.words = words;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // The cast assumes the page object returned by instantiateItem has a ConstraintLayout root. create gives
    // no player when the sound cannot be opened.
    MediaPlayer player = (MediaPlayer) ((ConstraintLayout)object).getTag();
    if (player != null)
    {
      player.release();
    }
    container.removeView((ConstraintLayout)object);
  }

  @Override
  public int getCount()
  {
    // There is one page per word, and a page's position indexes words directly.
    return words.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // Uses an identity check, because the page object is the view itself.
    return view == (ConstraintLayout)object;
  }
}
