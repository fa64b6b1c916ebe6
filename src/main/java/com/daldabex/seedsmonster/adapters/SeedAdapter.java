/*
 * Binds SeedItem objects to seed_list_item rows and reuses recycled rows through a SeedViewHolder
 * kept in each row's tag. Rows always use seed_list_item, whatever resource id is passed to the
 * constructor; PopularSeedsFragment passes search_two, which getView does not use.
 */
package com.daldabex.seedsmonster.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daldabex.seedsmonster.R;
import com.daldabex.seedsmonster.model.SeedItem;

import java.util.List;

public class SeedAdapter extends ArrayAdapter<SeedItem> {

	private LayoutInflater inflater;
    Context context;

	public SeedAdapter(Context context, int textViewResourceId, List<SeedItem> objects) {
	    super(context, textViewResourceId, objects);

        this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    final SeedItem item = getItem(position);

	    SeedViewHolder holder;
	    if (convertView == null) {
	        convertView = inflater.inflate(R.layout.seed_list_item, parent, false);
	        holder = new SeedViewHolder(this);

	        holder.title = (TextView) convertView.findViewById(R.id.search_title_txt);

	        convertView.setTag(holder);
	    }
	    else {
	        holder = (SeedViewHolder) convertView.getTag();
	    }
	    if (convertView != null) {
            // Html.fromHtml renders markup and entities in the title as styled text instead of
            // showing them literally.
            holder.title.setText(Html.fromHtml(item.getTitle()));

        }

	    return convertView;
	}
}
