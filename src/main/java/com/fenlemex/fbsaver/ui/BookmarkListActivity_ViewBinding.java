/*
 * Binds BookmarkListActivity's toolbar, banner ad, list and empty-state image and text to its
 * fields when constructed, and nulls them again on unbind. Every lookup is required, so a missing
 * id or a view of the wrong type throws at bind time, naming the field in the message.
 */
package com.fenlemex.fbsaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;
import com.google.android.gms.ads.AdView;

public class BookmarkListActivity_ViewBinding implements Unbinder {
  private BookmarkListActivity target;

  @UiThread
  public BookmarkListActivity_ViewBinding(BookmarkListActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkListActivity_ViewBinding(BookmarkListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.widget_banner, "field 'adView'", AdView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.widget_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkListActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail fast instead of touching the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.adView = null;
    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
  }
}
