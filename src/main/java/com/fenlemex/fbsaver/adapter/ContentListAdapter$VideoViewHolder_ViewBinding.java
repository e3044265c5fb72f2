/*
 * Connects a VideoViewHolder to the views in its row. The constructor finds imageView, bg, icon
 * and progressBar in the source view and stores them on the holder. unbind releases all four once
 * and refuses to run again.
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

public class ContentListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ContentListAdapter.VideoViewHolder target;

  @UiThread
  public ContentListAdapter$VideoViewHolder_ViewBinding(ContentListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.square_image, "field 'imageView'", SquareImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.row_list_bg, "field 'bg'", SquareImageView.class);
    // row_list_vicon is the one view this binding adds over the image row's binding, and it goes
    // into the icon field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.row_list_vicon, "field 'icon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.widget_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListAdapter.VideoViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.icon = null;
    target.progressBar = null;
  }
}
