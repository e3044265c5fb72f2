/*
 * Shows saved bookmarks in a RecyclerView and toggles an empty-state image and text. addAll
 * replaces the list. An observer registered in the constructor reruns updateEmptyState on full
 * changes, inserts and removes, so the empty views follow the list size. Tapping a row returns its
 * URL to the calling Activity and finishes it. The row's more button opens a menu to rename,
 * delete or share the bookmark; rename and delete write through SqliteManager first and then
 * update the in-memory list and the row.
 */
package com.fenlemex.fbsaver.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.database.DBSchema;
import com.fenlemex.fbsaver.database.SqliteManager;
import com.fenlemex.fbsaver.helper.DialogHelper;
import com.fenlemex.fbsaver.model.Bookmark;
import com.fenlemex.fbsaver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Bookmark adapter.
 *
 */
public class BookmarkListAdapter extends BaseAdapter<BookmarkListAdapter.ViewHolder> {
    private ImageView emptyImage;
    private TextView emptyText;
    private List<Bookmark> bookmarks;
    private LayoutInflater inflater;
    /**
     * Only full changes, inserts and removes recompute the empty state. An item change, as after a
     * rename, keeps the count, so it needs no recheck.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }
    };


    /**
     * Instantiates a new Bookmark list adapter.
     *
     *
     * @param context the context
     */
    public BookmarkListAdapter(Context context, ImageView emptyImage, TextView emptyText) {
        super(context);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        inflater = LayoutInflater.from(context);
        bookmarks = new ArrayList<>();

        // Registering the observer before notifyDataSetChanged makes its onChanged run at once on
        // the empty list, so the empty views start out visible.
        registerAdapterDataObserver(dataObserver);
        notifyDataSetChanged();
    }

    /**
     * Add all.
     *
     * @param list the list
     */
    public void addAll(List<Bookmark> list) {
        // Clearing first makes this a full replacement rather than an append.
        bookmarks.clear();
        bookmarks.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public Bookmark getItem(int position) {
        // Positions outside 0..size-1 throw IndexOutOfBoundsException from the list.
        return bookmarks.get(position);
    }


    @Override
    public BookmarkListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false uses parent only for layout params, because RecyclerView attaches the row
        // itself.
        final View view = inflater.inflate(R.layout.fragment_bookmark_row, parent, false);
        return new BookmarkListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkListAdapter.ViewHolder holder, int position) {
        final Bookmark bookmark = getItem(position);
        holder.nameText.setText(bookmark.title);
        holder.urlText.setText(bookmark.url);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }


    private void updateEmptyState() {
        // For example, an empty list gives VISIBLE for both empty views, and three bookmarks give
        // GONE.
        int visibility = bookmarks.isEmpty() ? View.VISIBLE : View.GONE;
        emptyImage.setVisibility(visibility);
        emptyText.setVisibility(visibility);
    }

    /**
     * The type View holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Name text.
         */
        @BindView(R.id.row_bookmark_title)
        TextView nameText;
        /**
         * The Url Text.
         */
        @BindView(R.id.row_bookmark_url)
        TextView urlText;

        /**
         * This field is shared by the row tap and the share option, and each use assigns a fresh
         * Intent.
         */
        private Intent intent;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills nameText and urlText and hooks the more button to onClick through the view
            // binding class.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is negative (NO_POSITION) while the row is unbound or
                    // being removed, so such taps are ignored.
                    int i = ViewHolder.this.getAdapterPosition();
                    if (i >= 0) {
                        final Bookmark bookmark = getItem(i);
                        intent = new Intent();
                        // The caller receives the URL under the "path" extra. The cast requires
                        // the adapter's context to be an Activity.
                        intent.putExtra("path", bookmark.url);
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                    }

                }
            });
        }

        /**
         * On click.
         */
        @OnClick(R.id.item_bookmark_more)
        void onClick() {
            new MaterialDialog.Builder(context)
                    .items(R.array.options_bookmark)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The position is read when a menu item is chosen, not when the menu
                            // opened, so it reflects the list at that moment.
                            final int i = ViewHolder.this.getAdapterPosition();
                            if (i >= 0) {
                                final Bookmark bookmark = getItem(i);
                                // which is the index in R.array.options_bookmark: 0 renames, 1
                                // deletes and 2 shares, matching the cases below.
                                switch (which) {
                                    case 0:
                                        DialogHelper.showInputDialog(context, R.string.hint_bookmark_edit, R.string.hint_bookmark, bookmark.title,
                                                new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                        // The database row, the bookmark and its row text
                                                        // all get the new title.
                                                        ContentValues values = new ContentValues();
                                                        values.put(DBSchema.CL_TITLE, input.toString());

                                                        // The row is matched by the bookmark's id. The
                                                        // in-memory title below changes whatever the number
                                                        // of updated rows.
                                                        SqliteManager.getInstance().update(DBSchema.TABLE_BOOKMARK, values, DBSchema.ID + "=?",
                                                                new String[]{String.valueOf(bookmark.id)});

                                                        bookmark.title = input.toString();
                                                        // Only row i is redrawn with the new title; the item
                                                        // count is unchanged.
                                                        notifyItemChanged(i);
                                                        ToastUtil.getInstance().show(R.string.changed);
                                                    }
                                                });
                                        break;
                                    case 1:
                                        DialogHelper.showDelete(context, new MaterialDialog.SingleButtonCallback() {
                                             @Override
                                             public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                 // The bookmark leaves the list only when the
                                                 // database delete reports at least one removed row.
                                                 // notifyItemRemoved then fires the observer, which
                                                 // shows the empty views when the last bookmark goes.
                                                 if (SqliteManager.getInstance().delete(DBSchema.TABLE_BOOKMARK, DBSchema.ID + "=?",
                                                         new String[]{String.valueOf(bookmark.id)}) > 0) {
                                                     ToastUtil.getInstance().show(R.string.delete_complete);

                                                     // Removing from the list before notifying keeps
                                                     // getItemCount consistent with the removal event.
                                                     bookmarks.remove(i);
                                                     notifyItemRemoved(i);
                                                 }
                                             }
                                         },
                                                null);
                                        break;
                                    case 2:
                                        // An ACTION_SEND text/plain intent carries the URL as its
                                        // text. It is wrapped in a chooser so the user picks the
                                        // target app each time.
                                        intent = new Intent();
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.putExtra(Intent.EXTRA_TEXT, bookmark.url);
                                        intent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name));
                                        intent.setType("text/plain");

                                        context.startActivity(Intent.createChooser(intent,
                                                context.getString(R.string.app_name)));
                                        break;
                                }
                            }
                        }
                    }).itemsColor(Color.WHITE)
                    .backgroundColorRes(R.color.background_color)
                    .show();
        }
    }
}
