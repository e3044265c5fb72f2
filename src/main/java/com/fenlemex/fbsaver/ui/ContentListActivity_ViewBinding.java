/*
 * Binds ContentListActivity's toolbar, banner ad, tab layout and view pager to its fields when
 * constructed, and nulls them on unbind. Each lookup is required, so a missing id or a wrong view
 * type throws at bind time.
 */
package com.fenlemex.fbsaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.custom.CustomViewPager;
import com.google.android.gms.ads.AdView;

public class ContentListActivity_ViewBinding implements Unbinder {
  private ContentListActivity target;

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target) {
    // Searches under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.widget_banner, "field 'adView'", AdView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.widget_tab_layout, "field 'tabLayout'", TabLayout.class);
    // The pager is looked up as the app's CustomViewPager, so the layout must use that class for
    // this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.widget_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
