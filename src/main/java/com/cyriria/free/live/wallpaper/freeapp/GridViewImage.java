/*
 * Supplies the store grid's cells: twelve drawable ids, one per position, each drawn in a square
 * ImageView. The grid takes the number of positions from getCount and asks getView for each one. A
 * view the grid hands back as convertView is reused instead of built again, and getItem returns
 * the drawable id at a position.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Adapter of the main menu's store grid: one image a listing, in the order of Mainmenu's
 * apps_package, which the grid position indexes.
 */
public class GridViewImage extends BaseAdapter {
    private final Context context;
    private final int[] images = {
            R.drawable.store_1, R.drawable.store_2, R.drawable.store_3, R.drawable.store_4,
            R.drawable.store_5, R.drawable.store_6, R.drawable.store_7, R.drawable.store_8,
            R.drawable.store_9, R.drawable.store_10, R.drawable.store_11, R.drawable.store_12
    };

    public GridViewImage(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 72 density-independent pixels turned into physical pixels: at density 2.0 each cell
            // is 144 by 144.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call, whether the view is reused or new, so a recycled cell never keeps the
        // image of the position it showed before.
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
