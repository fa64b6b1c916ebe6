/*
 * Binds ImageItem objects to image_list_item rows and reuses recycled rows through an
 * ImageItemViewHolder kept in each row's tag. Each preview is loaded through Universal Image
 * Loader with memory and disk caching.
 */
package com.daldabex.seedsmonster.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daldabex.seedsmonster.R;
import com.daldabex.seedsmonster.model.ImageItem;

import java.util.List;

public class ImageItemAdapter extends ArrayAdapter<ImageItem> {

	private LayoutInflater inflater;
    Context context;
    /**
     * This is the shared singleton, which must be initialised with a configuration before
     * displayImage is called.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;

	public ImageItemAdapter(Context context, int textViewResourceId, List<ImageItem> objects) {
	    super(context, textViewResourceId, objects);

        this.context = context;
		inflater = LayoutInflater.from(context);

        // RGB_565 uses two bytes per pixel instead of four and drops transparency, which halves
        // bitmap memory.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	    final ImageItem item = getItem(position);

	    ImageItemViewHolder holder;
	    if (convertView == null) {

	        // Inflated against the parent without attaching, so its layout params apply and the
	        // ListView adds the row itself.
	        convertView = inflater.inflate(R.layout.image_list_item, parent, false);
	        holder = new ImageItemViewHolder(this);

	        holder.title = (TextView) convertView.findViewById(R.id.image_row_title);
            holder.description = (TextView) convertView.findViewById(R.id.image_row_description);
	        holder.image = (ImageView) convertView.findViewById(R.id.image_list_preview);

	        convertView.setTag(holder);
	    }
	    else {
	        holder = (ImageItemViewHolder) convertView.getTag();
	    }

	    if (convertView != null) {

            holder.title.setText(item.getTitle());
            // The item id and tag are stored in the views' tags so code holding a row can read
            // them.
            holder.title.setTag(item.getId());
            holder.description.setTag(item.getTag());
            holder.description.setText(item.getDescription());
            // A recycled row still shows the previous item's bitmap; clearing it keeps that
            // picture from lingering until the new one loads.
            holder.image.setImageBitmap(null);

            imageLoader.displayImage(item.getImageUrl(), holder.image, displayOptions);
        }

	    return convertView;
	}
}
