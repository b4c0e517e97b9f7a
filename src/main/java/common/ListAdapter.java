/*
 * Adapter that shows a list of ListItem rows, each inflated from the given layout and filled with
 * the item's icon resource and subject text.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavio.android.baseballmaster.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
	Context context;
	ArrayList<ListItem> arylst;
	LayoutInflater Inflater;
	int layout;
	
	public ListAdapter(Context cont, int pLayout, ArrayList<ListItem> pAry) {
		context = cont;
		arylst = pAry;
		layout = pLayout;
		Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Reads the list passed to the constructor directly, so changes to it show once the
		// adapter is notified.
		return arylst.size();
	}

	@Override
	public Object getItem(int position) {
		return arylst.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		int p = position;
		// A recycled row is reused as it is and inflation happens only when none is offered; the
		// layout must contain both view IDs below, or findViewById returns null.
		if(v == null) {
			v = Inflater.inflate(layout, parent, false);
		}
		
		ImageView img = (ImageView)v.findViewById(R.id.list_cell_non_accessory_image);
		img.setImageResource(arylst.get(p).getIcon());
		
		TextView txt = (TextView)v.findViewById(R.id.list_cell_non_accessory_text);
		txt.setText(arylst.get(p).getSubject());
		
		return v;
	}

}
