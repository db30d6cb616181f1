/*
 * Final callback of a lesson download. On success it unzips <download dir>/<lessonName>.zip into
 * the unzip directory and adds a row for the lesson to wordstable in WordDatabase, with status "0"
 * and the current time, then dismisses the dialog. On failure, or when unpacking throws, it resets
 * the dialog's views and sets the fragment's downloadId to 0, leaving the dialog open.
 */
package app.words.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.database.WordDatabase;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class DownloadResultHandler
  implements com.downloader.OnDownloadListener
{
  public final Word504Fragment fragment;
  public final TextView statusText;
  public final Context context;
  public final String lesson;
  public final AlertDialog dialog;
  public final TextView messageText;
  public final ProgressBar progressBar;
  
  @Override
  public void onError(com.downloader.Error err)
  {
    statusText.setText("Error");
    Toast.makeText(context,"Check internet connection 1",Toast.LENGTH_SHORT).show();
    messageText.setText("");
    progressBar.setProgress(0);
    // Zero marks that no download is running, and DownloadStartCallback resets it the same way on
    // cancel.
    fragment.downloadId = 0;
    progressBar.setIndeterminate(false);
    statusText.setEnabled(true);
  }
  
  @Override
  public void onDownloadComplete()
  {
    statusText.setEnabled(true);
    statusText.setText("complete");
    Objects.requireNonNull(fragment);
    // The archive name is taken from the fragment's lessonName, while the database row below uses
    // this handler's lesson field.
    File zipFile = new File(common.util.Utils.getDownloadDirPath(context)+File.separator+fragment.lessonName+".zip");
    try
    {
      File unzipDir = new File(common.util.Utils.getUnzipDirPath(context));
      Word504Fragment.unzip(zipFile, unzipDir);
    }
    catch (IOException e)
    {
      // An archive that cannot be unpacked fails like the download: nothing is recorded and the
      // dialog stays open, reset.
      e.printStackTrace();
      // onError does not read its argument, so null is passed.
      onError(null);
      return;
    }
    //-----------------for database-----------

    Objects.requireNonNull(fragment);
    SQLiteOpenHelper dbHelper = new WordDatabase(context);

    try {
      Object insertedID = 0;
      // The timestamp uses local time, a 24-hour clock and second precision.
      SimpleDateFormat

              simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String

              currentDateAndTime = simpleDateFormat.format(new Date());

      // Gets the data repository in write mode

      SQLiteDatabase

              db = dbHelper.getWritableDatabase();

      // Create a new map of values, where column names are the keys

      ContentValues

              values = new ContentValues();

      values.put("lesson", lesson);
      values.put("status", "0");
      values.put("date", currentDateAndTime);

      // Insert the new row, returning the primary key value of the new row

      insertedID = db.insert("wordstable", null, values);
      Log.d("Dataadded", "data added" + insertedID);
    }
    catch (Exception insertException)
    {
      Log.d("adddata", "data" + insertException);
    }
    // The helper is closed whether or not the insert succeeded.
    dbHelper.close();

    // Runs whether or not the insert succeeded.
    dialog.dismiss();

  }
  
  public DownloadResultHandler(Word504Fragment fragment, TextView statusText, Context context, String lesson, AlertDialog dialog, TextView messageText, ProgressBar progressBar)
  {
    this.fragment = fragment;
    this.statusText = statusText;
    this.context = context;
    this.lesson = lesson;
    this.dialog = dialog;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }
}
