/*
 * Lets the user pick images from the device. onCreate loads every image path and date from the
 * media store once, shows them through ImageAdapter, and returns the chosen paths under
 * EXTRA_RESULT with RESULT_OK. mPaths and mDates are parallel lists indexed by grid position, and
 * mSelected holds the ticked paths. With a maximum of 1 the done button and check boxes are hidden
 * and the first tap returns. Otherwise each tap toggles a path, and the done button returns the
 * list. The back button returns RESULT_CANCELED with no data.
 */
package com.hc.imageselectorlib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belridor.huhushop.R;
import com.bumptech.glide.Glide;
import com.hc.imageselectorlib.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker: the device's JPEG/PNG images (MediaStore), newest first, in a grid. With a count
 * of 1 a tap picks the image; otherwise taps tick up to count images and 完成 returns them.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Always filled together with mDates, one entry each per row, so an index means the same image
     * in both lists.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDates = new ArrayList<>();
    /**
     * An ArrayList because putStringArrayListExtra needs one; the paths are kept in the order they
     * were ticked.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private TextView mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageselector_activity);
        // A missing extra gives 9, and any value below 1 becomes 1; for example 0 becomes 1, which
        // turns on single-pick mode.
        mMaxCount = Math.max(1, getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9));

        findViewById(R.id.imageselector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mDone = (TextView) findViewById(R.id.imageselector_done);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection returns nothing; updateDone also disables the button in that
                // state.
                if (!mSelected.isEmpty()) {
                    finishWith(mSelected);
                }
            }
        });
        mDone.setVisibility(mMaxCount > 1 ? View.VISIBLE : View.GONE);
        // Sets the label and the disabled state before anything is ticked.
        updateDone();

        // Runs before the adapter is set, so the adapter's first count already covers every image;
        // the query runs on the main thread.
        loadImages();
        GridView grid = (GridView) findViewById(R.id.imageselector_grid);
        // The empty view appears whenever no images were loaded, for example after the permission
        // toast or a null cursor.
        grid.setEmptyView(findViewById(R.id.imageselector_empty));
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index mPaths directly, matching getItemId, which returns the
                // position.
                onImageClick(mPaths.get(position));
            }
        });
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor;
        try {
            // The selection matches either MIME type through its two placeholders, and DATE_ADDED
            // DESC puts the newest image first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            // Without read permission the query throws; the lists stay empty and only this toast
            // explains why.
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a missing file are skipped, and the date is added only
                // together with its path, which keeps both lists the same length.
                if (path != null && new File(path).exists()) {
                    mPaths.add(path);
                    // DATE_ADDED is in seconds; multiplying by 1000 gives the milliseconds passed
                    // to TimeUtils.formatPhotoDate, so 60 becomes 60000.
                    mDates.add(cursor.getLong(1) * 1000);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void onImageClick(String path) {
        // Single-pick mode returns a new one-item list and never touches mSelected.
        if (mMaxCount == 1) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        // A ticked image is always unticked, even at the limit; only adding a new one is blocked.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            // With a count of 3 and 3 ticked, a fourth tap shows this toast and returns before
            // updateDone and the refresh, so nothing changes.
            Toast.makeText(this, "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        updateDone();
        // A full refresh rebinds every visible cell, so each check box follows mSelected again.
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        // With 2 of 9 ticked the label reads "完成(2/9)"; with none it shows plain "完成" and the
        // button is disabled.
        mDone.setText(mSelected.isEmpty() ? "完成" : "完成(" + mSelected.size() + "/" + mMaxCount + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        // The key matches MultiImageSelector's EXTRA_RESULT; in multi mode the list passed is
        // mSelected itself.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is rebound completely: image, date, check box visibility and check
            // state are all set again for the new position.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(MultiImageSelectorActivity.this).inflate(R.layout.imageselector_item_image, parent, false);
            String path = mPaths.get(position);
            ImageView image = (ImageView) view.findViewById(R.id.imageselector_image);
            // Glide loads from the file path and crops to fill the cell; the request is tied to
            // this activity.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(image);
            ((TextView) view.findViewById(R.id.imageselector_date)).setText(TimeUtils.formatPhotoDate(mDates.get(position)));
            CheckBox check = (CheckBox) view.findViewById(R.id.imageselector_check);
            check.setVisibility(mMaxCount > 1 ? View.VISIBLE : View.GONE);
            // The tick is computed from mSelected on every bind, using a linear contains over the
            // ticked paths.
            check.setChecked(mSelected.contains(path));
            return view;
        }
    }
}
