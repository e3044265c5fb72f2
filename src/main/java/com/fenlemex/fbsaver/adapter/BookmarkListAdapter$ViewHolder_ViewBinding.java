/*
 * Binds a bookmark row's views to its ViewHolder with ButterKnife helpers. The constructor finds
 * the title and URL text views by id and stores them in the holder's fields, and it attaches a
 * debounced click listener to the more button that calls the holder's onClick. unbind undoes this
 * exactly once, clearing the holder fields and removing the button's listener.
 */
package com.fenlemex.fbsaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlemex.fbsaver.R;

public class BookmarkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarkListAdapter.ViewHolder holder;

  private View moreButton;

  @UiThread
  public BookmarkListAdapter$ViewHolder_ViewBinding(final BookmarkListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the row layout, and the quoted text
    // names the field in that error.
    holder.nameText = Utils.findRequiredViewAsType(source, R.id.row_bookmark_title, "field 'nameText'", TextView.class);
    holder.urlText = Utils.findRequiredViewAsType(source, R.id.row_bookmark_url, "field 'urlText'", TextView.class);
    moreButton = Utils.findRequiredView(source, R.id.item_bookmark_more, "method 'onClick'");
    moreButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkListAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call fails rather than passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nameText = null;
    holder.urlText = null;

    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
