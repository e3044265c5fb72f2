/*
 * Binds FinishActivity's root layout, progress bar and ad view to its fields. It also wires the
 * review and finish buttons to the activity's single onClick through debouncing listeners. The
 * button views are kept only so that unbind can detach those listeners, and unbind also nulls the
 * fields.
 */
package com.fenlemex.fbsaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;
import com.google.android.gms.ads.AdView;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View reviewButton;

  private View finishButton;

  @UiThread
  public FinishActivity_ViewBinding(FinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishActivity_ViewBinding(final FinishActivity target, View source) {
    this.target = target;

    // Reused for both buttons; each is copied into its own field before the variable is
    // overwritten.
    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.native_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.widget_progress, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.native_adview, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.app_review, "method 'onClick'");
    reviewButton = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which has to tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_finish, "method 'onClick'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.progressBar = null;
    target.adView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    reviewButton.setOnClickListener(null);
    reviewButton = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
