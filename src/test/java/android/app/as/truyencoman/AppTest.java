/*
 * Robolectric tests that save rows through DBAdapter, start MainActivity, tap a row and build
 * ViewNoiDungDanhDau from the intent MainActivity started. The checks read the viewer's action bar
 * title, the data last loaded into its WebView, the latest toast, the banner holder's visibility
 * and the database afterwards.
 */
package android.app.as.truyencoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.as.truyencoman.adapter.DBAdapter;
import android.app.as.truyencoman.model.ItemList;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortatra.app.vankhan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The same value goes in as the item's type and as the insert's second argument. The two-line
	 * content lets a test see the newline rendered as a line break.
	 */
	private void save(int typeTable, int id, String title, String chuong) {
		ItemList item = new ItemList();
		item.setTypeTable(typeTable);
		item.setId(id);
		item.setTitle(title);
		item.setChuong(chuong);
		item.setNoiDung("dòng một\ndòng hai của " + title);
		new DBAdapter(app).insertItemPlace(item, typeTable);
	}

	private ListView startMain() {
		// setup() takes the activity through create, start and resume, so onCreate has already
		// read the database and filled the list.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	private ViewNoiDungDanhDau open(int pos) {
		ListView list = startMain();
		// Any view argument works here, since MainActivity's listener uses only the position.
		list.performItemClick(null, pos, pos);
		// The viewer is built from the very intent MainActivity started, so it receives the same
		// extras.
		Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		return Robolectric.buildActivity(ViewNoiDungDanhDau.class, intent).setup().get();
	}

	/**
	 * Ids 0 and 1 make MainActivity store 1 as the bound in its preferences. One next therefore
	 * reaches the last entry, and a second next is refused.
	 */
	private ViewNoiDungDanhDau openFirstOfTwo() {
		save(0, 0, "Đầu", "một");
		save(0, 1, "Cuối", "hai");
		return open(0);
	}

	private static String page(ViewNoiDungDanhDau viewer) {
		WebView webView = viewer.findViewById(R.id.wv_noi_dung);
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	private static void click(ViewNoiDungDanhDau viewer, int id) {
		viewer.findViewById(id).performClick();
	}

	@Test
	public void startListsSavedEntriesAndHidesBlankChapterLine() {
		save(1, 5, "Văn khấn Thần Tài", "Ngày mùng một");
		// A chapter of a single space counts as blank, so the test expects this row's chapter line
		// to be GONE.
		save(1, 6, "Văn khấn Gia Tiên", " ");
		ListView list = startMain();

		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Văn khấn Thần Tài", ((TextView) first.findViewById(R.id.txt_chuong)).getText().toString());
		TextView chuong = first.findViewById(R.id.txt_chuong1);
		assertEquals(View.VISIBLE, chuong.getVisibility());
		assertEquals("Ngày mùng một", chuong.getText().toString());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, second.findViewById(R.id.txt_chuong1).getVisibility());
	}

	@Test
	public void tappingRowOpensEntryWithBannerOnline() {
		save(1, 5, "Văn khấn Thần Tài", "Ngày mùng một");
		ViewNoiDungDanhDau viewer = open(0);

		assertEquals("Văn khấn Thần Tài - Ngày mùng một", viewer.getActionBar().getTitle().toString());
		assertTrue(page(viewer).contains("dòng một<br />dòng hai của Văn khấn Thần Tài"));
		assertEquals(1114, PreferenceManager.getDefaultSharedPreferences(app).getInt("position_bptt", 0));
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.adllViewTLTYCA).getVisibility());
	}

	@Test
	public void offlineHidesBanner() {
		save(1, 5, "Văn khấn Thần Tài", "Ngày mùng một");
		// With no active network the banner holder is expected to be GONE, where the test above
		// expects it VISIBLE.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);

		assertEquals(View.GONE, open(0).findViewById(R.id.adllViewTLTYCA).getVisibility());
	}

	@Test
	public void nextAndBackStepBetweenSavedEntriesWithinBounds() {
		ViewNoiDungDanhDau viewer = openFirstOfTwo();

		click(viewer, R.id.next);
		assertEquals("Cuối - hai", viewer.getActionBar().getTitle().toString());
		click(viewer, R.id.next);
		// At the bound the title stays unchanged and only a toast appears; the same holds at the
		// first entry.
		assertEquals(viewer.getString(R.string.o_chuong_cuoi), ShadowToast.getTextOfLatestToast());
		assertEquals("Cuối - hai", viewer.getActionBar().getTitle().toString());
		click(viewer, R.id.back);
		assertEquals("Đầu - một", viewer.getActionBar().getTitle().toString());
		click(viewer, R.id.back);
		assertEquals(viewer.getString(R.string.o_chuong_dau), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starDeletesShownEntryOnce() {
		ViewNoiDungDanhDau viewer = openFirstOfTwo();
		click(viewer, R.id.next);
		RoboMenu menu = new RoboMenu(viewer);
		// The menu must be built first so that findItem can return the favorite item.
		viewer.onCreateOptionsMenu(menu);

		// After next, the entry shown has id 1, so only it is deleted and id 0 remains. A second
		// tap finds nothing to delete and gives a different toast.
		viewer.onOptionsItemSelected(menu.findItem(R.id.favorite_mn));
		assertEquals(viewer.getString(R.string.delete_to_lib), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DBAdapter(app).getAllUuThich().getCount());
		assertEquals(0, new DBAdapter(app).getAllUuThich().getInt(0));
		viewer.onOptionsItemSelected(menu.findItem(R.id.favorite_mn));
		assertEquals(viewer.getString(R.string.delete_to_lib_da), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeAndBackKeyReturnToMainActivity() {
		save(1, 5, "Văn khấn Thần Tài", "Ngày mùng một");
		ViewNoiDungDanhDau home = open(0);
		// Both the home item and the back key are expected to start MainActivity with
		// From_Thu_Vien set to 1 and to finish the viewer.
		shadowOf(home).clickMenuItem(android.R.id.home);
		ViewNoiDungDanhDau back = open(0);
		back.onBackPressed();

		for (ViewNoiDungDanhDau viewer : new ViewNoiDungDanhDau[] {home, back}) {
			Intent intent = shadowOf(viewer).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(1, intent.getIntExtra("From_Thu_Vien", 0));
			assertTrue(viewer.isFinishing());
		}
	}
}
