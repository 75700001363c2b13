/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity, written from this app's calls; not the
 * library's code. Lists the image files found in the given camera directory and on external
 * storage; a tap selects or unselects one (up to the max count) and "完成" returns the chosen
 * paths. It takes no photos (the camera is a device). Views are built in code.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_SELECTED_PHOTOS = "selected_photos";
    static final String EXTRA_MAX_CHOOSE_COUNT = "max_choose_count";
    private static final String EXTRA_CAMERA_FILE_DIR = "camera_file_dir";
    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxChooseCount;
    private Button done;
    private BaseAdapter adapter;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where photos taken by the camera go; its images are listed first. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** The stand-in loads images without a scroll-aware loader, so there is nothing to pause. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The chosen paths in a result Intent (empty when there are none). */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<String>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        selected = new ArrayList<>(getSelectedPhotos(getIntent()));
        Set<String> found = new LinkedHashSet<>();
        findImages((File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR), found);
        findImages(Environment.getExternalStorageDirectory(), found);
        photos.addAll(found);

        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return photoItem(position, convertView);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position));
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /**
     * In this stub each cell decodes its bitmap on the main thread at a quarter size every time it
     * is bound, whereas the library hands image loading to its configured image loader.
     */
    private View photoItem(int position, View convertView) {
        FrameLayout item = (FrameLayout) convertView;
        if (item == null) {
            item = new FrameLayout(this);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) (110 * getResources().getDisplayMetrics().density);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            CheckBox check = new CheckBox(this);
            check.setClickable(false);
            check.setFocusable(false);
            item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        String path = photos.get(position);
        ((ImageView) item.getChildAt(0)).setImageBitmap(decode(path, 4));
        ((CheckBox) item.getChildAt(1)).setChecked(selected.contains(path));
        return item;
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    /** The image at path, read at 1/sampleSize of its size. */
    static Bitmap decode(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * In this stub images are found by walking folders on disk by file extension and skipping
     * hidden folders, whereas the library queries the system media store for images.
     */
    private static void findImages(File dir, Set<String> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<File> sorted = new ArrayList<>();
        Collections.addAll(sorted, files);
        Collections.sort(sorted);
        for (File file : sorted) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && !name.startsWith(".")) {
                findImages(file, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                found.add(file.getAbsolutePath());
            }
        }
    }
}
