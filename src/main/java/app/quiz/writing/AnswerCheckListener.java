/*
 * Checks the answer typed on one writing page against the adapter's word at that page's position,
 * and keeps the score. A match adds one to the adapter's correctCount and anything else adds one
 * to wrongCount. The matching counter view is then updated and a toast reports the result. Because
 * the counts live on the adapter, every page adds to the same totals.
 */
package app.quiz.writing;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.MessageFormat;
import java.util.Objects;

public final class AnswerCheckListener
  implements View.OnClickListener
{
  public final WritingPagerAdapter adapter;
  public final EditText answerInput;
  public final int position;
  public final TextView correctCountView;
  public final TextView wrongCountView;
  
  @Override
  public final void onClick(View view)
  {
    Objects.requireNonNull(adapter);
    String typedAnswer = answerInput.getText().toString();
    Context toastContext;
    String message;
    // The comparison is exact and case-sensitive, and empty input counts as wrong instead of being
    // skipped. For example, the word "abandon" typed as "Abandon" falls to the else branch.
    if ((!typedAnswer.isEmpty()) && (typedAnswer.equals(adapter.words.get(position))))
    {
      int correctCount = adapter.correctCount + 1;
      adapter.correctCount = correctCount;
      // MessageFormat's "{0}" formats the number with locale grouping, so 1000 shows as "1,000" in
      // an English locale.
      correctCountView.setText(MessageFormat.format("{0}", new Object[] { Integer.valueOf(correctCount) }));
      toastContext = adapter.context;
      message = "Congratulation";
    }
    else
    {
      int wrongCount = adapter.wrongCount + 1;
      adapter.wrongCount = wrongCount;
      wrongCountView.setText(MessageFormat.format("{0}", new Object[] { Integer.valueOf(wrongCount) }));
      toastContext = adapter.context;
      message = "Wrong spiling";
    }
    Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
  }

  public AnswerCheckListener(WritingPagerAdapter adapter, EditText answerInput, int position, TextView correctCountView, TextView wrongCountView)
  {
    this.adapter = adapter;
    this.answerInput = answerInput;
    this.position = position;
    this.correctCountView = correctCountView;
    this.wrongCountView = wrongCountView;
  }
}
