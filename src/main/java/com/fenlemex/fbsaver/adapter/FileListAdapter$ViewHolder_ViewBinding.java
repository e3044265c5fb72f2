/*
 * Connects a FileListAdapter.ViewHolder to the views of its row. The constructor looks up four
 * views by id in the row and stores them in the holder's fields. unbind clears those fields and
 * the stored target, so a later unbind finds no target.
 */
package com.fenlemex.fbsaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.custom.SquareImageView;

public class FileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileListAdapter.ViewHolder target;

  @UiThread
  public FileListAdapter$ViewHolder_ViewBinding(FileListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the row and of the given class; the quoted text
    // names the field in the error raised when it is not.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.square_image, "field 'imageView'", SquareImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.row_list_bg, "field 'bg'", SquareImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.row_list_vicon, "field 'icon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.widget_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.icon = null;
    target.progressBar = null;
  }
}
