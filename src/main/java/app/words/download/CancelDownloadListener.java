/*
 * The download dialog's cancel button asks PRDownloader to cancel the request whose id the
 * fragment holds in downloadId. It then dismisses the dialog at once, without waiting for the
 * cancel callback.
 */
package app.words.download;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatDialog;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import com.downloader.PRDownloader;

public final class CancelDownloadListener
  implements View.OnClickListener
{
  public final Word504Fragment fragment;
  public final AlertDialog dialog;
  
  @Override
  public final void onClick(View view)
  {
    PRDownloader.cancel(fragment.downloadId);
    dialog.dismiss();
  }
  public CancelDownloadListener(Word504Fragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
}
