/*
 * Turns a list of ItemList objects into rows from the item layout, showing each title and, when
 * present, its chapter line. A new row view gets a viewHolder stored as its tag, and a reused view
 * gets its holder back from that tag, so the views are looked up once per row.
 */
package android.app.as.truyencoman.adapter;

import android.app.as.truyencoman.model.ItemList;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortatra.app.vankhan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends BaseAdapter {

	/**
	 * The constructor keeps the caller's list itself, so changes to it appear after
	 * notifyDataSetChanged.
	 */
	private List<ItemList> listRow = new ArrayList<ItemList>();
	private Context context;
	viewHolder holder;
	int type;
	int res;
	boolean checkImage = false;

	private DBAdapter mDbAdapter;

	public SearchItemAdapter(Context con, List<ItemList> list, int type) {
		this.context = con;
		this.listRow = list;
		this.type = type;
		mDbAdapter = new DBAdapter(con);

	}

	@Override
	public int getCount() {
		return listRow.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertview, ViewGroup parent) {

		// holder is a shared field, reassigned on every call before it is used.
		if (convertview == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertview = inflater.inflate(R.layout.item, null);
			holder = new viewHolder();

			holder.name = convertview.findViewById(R.id.txt_chuong);
			holder.chuong = convertview
					.findViewById(R.id.txt_chuong1);
			holder.image = convertview
					.findViewById(R.id.im_yeu_thich);
			convertview.setTag(holder);

		} else {
			holder = (viewHolder) convertview.getTag();
		}

		if (listRow.size() > 0) {
			ItemList item = listRow.get(pos);

			String name = item.getTitle();
			String chuong = item.getChuong();
			// null, "" or a single space hides the chapter line; two spaces would still be shown.
			if (chuong == null || chuong.equals("") || chuong.equals(" ")) {
				holder.chuong.setVisibility(View.GONE);

			} else {
				// Setting VISIBLE again is needed because a reused row may have been hidden for an
				// earlier item.
				holder.chuong.setVisibility(View.VISIBLE);
				holder.chuong.setText(chuong);
			}

			holder.name.setText(name);

		}

		return convertview;
	}

	public class viewHolder {

		TextView name;
		TextView chuong;
		ImageView image;
	}

	public Resources getResources() {
		return null;
	}

}
