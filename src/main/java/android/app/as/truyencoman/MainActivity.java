/*
 * Reads every saved row from DBAdapter.getAllUuThich into ItemList objects, stores the largest row
 * id in the default preferences and shows the rows in a ListView built in code. A tap hands that
 * row's id and type to ViewNoiDungDanhDau as intent extras.
 */
package android.app.as.truyencoman;

import android.app.Activity;
import android.app.as.truyencoman.adapter.DBAdapter;
import android.app.as.truyencoman.adapter.SearchItemAdapter;
import android.app.as.truyencoman.model.ItemList;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: lists the saved entries of the ThuVienVK table and opens the one tapped.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	private List<ItemList> mList = new ArrayList<ItemList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DBAdapter dbAdapter = new DBAdapter(this);
		Cursor cursor = dbAdapter.getAllUuThich();
		int maxId = 0;
		// The loop never calls moveToFirst, so it relies on the cursor arriving on its first row.
		// With no rows, isAfterLast is true at once and maxId stays 0; saved ids 0 and 1 give
		// maxId 1.
		while (!cursor.isAfterLast()) {
			ItemList item = new ItemList();
			item.setId(cursor.getInt(0));
			item.setIdTable(cursor.getInt(1));
			item.setTitle(cursor.getString(2));
			item.setChuong(cursor.getString(3));
			item.setNoiDung(cursor.getString(4));
			item.setTypeTable(cursor.getInt(5));
			mList.add(item);
			maxId = Math.max(maxId, item.getId());
			cursor.moveToNext();
		}
		cursor.close();
		dbAdapter.close();
		// The upper bound of the viewer's next text, read back through NetworkUtils.getInt.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt("ThuVien_vkpt_P2", maxId).commit();

		// The tests fetch this list as the first child of android.R.id.content, so it must stay
		// the only content view.
		ListView listView = new ListView(this);
		listView.setAdapter(new SearchItemAdapter(this, mList, 0));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		ItemList item = mList.get(pos);
		Intent intent = new Intent(this, ViewNoiDungDanhDau.class);
		intent.putExtra("position_uu_thich", item.getId());
		intent.putExtra("ID_TABLE_UU_THICH", item.getId());
		intent.putExtra("position", item.getId());
		intent.putExtra("Type_Table", item.getTypeTable());
		intent.putExtra("TYPE_LOAD_CONTENT", item.getTypeTable());
		startActivity(intent);
	}
}
