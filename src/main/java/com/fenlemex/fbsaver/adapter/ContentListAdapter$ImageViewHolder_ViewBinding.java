/*
 * Connects an ImageViewHolder to the views in its row. The constructor finds imageView, bg and
 * progressBar in the source view and stores them on the holder. unbind later sets all three to
 * null, and it can be called only once.
 */
package com.fenlemex.fbsaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.custom.SquareImageView;

public class ContentListAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ContentListAdapter.ImageViewHolder target;

  @UiThread
  public ContentListAdapter$ImageViewHolder_ViewBinding(ContentListAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is of another type, and the
    // message names the field, so the row layout must contain all three ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.square_image, "field 'imageView'", SquareImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.row_list_bg, "field 'bg'", SquareImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.widget_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListAdapter.ImageViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.progressBar = null;
  }
}
