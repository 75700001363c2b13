/*
 * Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout, written from this app's calls; not the
 * library's code. A grid of up to nine photo paths, each with a delete mark, and a "+" tile while
 * there is room. Clicks go to the Delegate; the layout itself changes only through setData,
 * addMoreData and removeItem. Photos are not dragged to sort here.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Unlike the library's layout, whose column count, item size and maximum count can be set through
 * XML attributes and setters, this stub ignores the attrs. It always uses three columns of 80 dp
 * tiles and a maximum of nine. The delete mark is always shown, while the library hides it when
 * editing is turned off. Thumbnails are decoded from the file at quarter size, not through the
 * library's image engine.
 */
public class BGASortableNinePhotoLayout extends GridLayout {
    private static final int MAX_ITEM_COUNT = 9;
    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        showItems();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        showItems();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            showItems();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        showItems();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    private void showItems() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String path = data.get(i);
            FrameLayout item = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, new ArrayList<>(data));
                    }
                }
            });
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setPadding(12, 0, 12, 4);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, new ArrayList<>(data));
                    }
                }
            });
            item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            addView(item, itemParams());
        }
        if (data.size() < MAX_ITEM_COUNT) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), new ArrayList<>(data));
                    }
                }
            });
            addView(add, itemParams());
        }
    }

    private LayoutParams itemParams() {
        LayoutParams params = new LayoutParams();
        params.width = (int) (80 * getResources().getDisplayMetrics().density);
        params.height = params.width;
        int margin = params.width / 16;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }
}
