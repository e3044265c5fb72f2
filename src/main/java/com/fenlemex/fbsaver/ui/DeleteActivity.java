package com.fenlemex.fbsaver.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.Constants;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.adapter.FileListAdapter;
import com.fenlemex.fbsaver.helper.BusProvider;
import com.fenlemex.fbsaver.helper.DialogHelper;
import com.fenlemex.fbsaver.model.Delete;
import com.fenlemex.fbsaver.util.FileUtil;
import com.fenlemex.fbsaver.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * Selects saved files of one category and deletes them.
 */
public class DeleteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.category_spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.widget_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.list_empty_image)
    ImageView emptyImage;
    @BindView(R.id.list_empty_text)
    TextView emptyText;

    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new FileListAdapter(this, emptyImage, emptyText);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.categories, android.R.layout.simple_spinner_dropdown_item));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadFiles(position == 0 ? Constants.IMAGE : Constants.VIDEO);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The saved list reads its files again.
        BusProvider.getInstance().post(new Delete());
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_select_all:
                adapter.selectAll(!adapter.isSelectedAll());
                break;
            case R.id.action_delete:
                if (adapter.deleteReady()) {
                    DialogHelper.showDelete(this, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            adapter.fileDelete();
                        }
                    }, null);
                } else {
                    ToastUtil.getInstance().show(R.string.select_file);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadFiles(final String type) {
        FileUtil.getFiles(type).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                adapter.addAll(type, files);
            }
        });
    }
}
