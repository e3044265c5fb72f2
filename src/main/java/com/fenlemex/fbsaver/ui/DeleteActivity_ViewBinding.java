/*
 * Binds DeleteActivity's toolbar, category spinner, list and empty-state image and text to its
 * fields when constructed, and nulls them on unbind. Each lookup is required, so a missing id or a
 * wrong view type throws at bind time.
 */
package com.fenlemex.fbsaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;

public class DeleteActivity_ViewBinding implements Unbinder {
  private DeleteActivity target;

  @UiThread
  public DeleteActivity_ViewBinding(DeleteActivity target) {
    // Searches under the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteActivity_ViewBinding(DeleteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The spinner must be an AppCompatSpinner in the layout, or the typed lookup throws.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'spinner'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.widget_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteActivity target = this.target;
    // unbind may run once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
  }
}
