/*
 * Shows one saved favorite entry from the local favorites table in a WebView, with Previous/Next
 * buttons and a star menu item. onCreate reads the launch extras, sets up the ad banner and views,
 * then loads the row whose id came in "position_uu_thich" through getNoiDungUuThich. That method
 * reads the cursor and passes the text to setViewContent, which builds and loads the HTML. onClick
 * steps idTableUuThich within 0..sizeList and reloads with that value as the row id, while the
 * star item deletes the row last loaded (mIdUuThich). Each navigation writes the current position
 * minus one to the shared preference "position_bptt".
 */
package android.app.as.truyencoman;

import android.app.Activity;
import android.app.as.network.util.NetworkUtils;
import android.app.as.truyencoman.adapter.DBAdapter;
import android.app.as.truyencoman.model.ItemList;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Picture;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nortatra.app.vankhan.R;

public class ViewNoiDungDanhDau extends Activity  implements
 View.OnClickListener {
	/**
	 * Value of the "position" extra; here it only seeds the "position_bptt" preference in
	 * onCreate.
	 */
	int mId;
	WebView mWebView;
	/**
	 * Rebuilt by each successful getNoiDungUuThich and null until a row has been loaded; the star
	 * handler writes the scroll offset into it.
	 */
	ItemList mItemList;
	/**
	 * Index stepped by the Previous/Next buttons and passed straight to getNoiDungUuThich as the
	 * row id; it starts from the "ID_TABLE_UU_THICH" extra.
	 */
	int idTableUuThich;
	TextView mTxtBack;
	TextView mTxtNext;
	/**
	 * Upper bound for Next: idTableUuThich may rise up to and including this value.
	 */
	int sizeList;
    private MenuItem menuItem;

	String mNoiDung;
	String mTieuDe;
	String mTieuDeHoi;
    String mTieuDe1;
    String mTieuDe2;
	/**
	 * Cleared after the first scroll to the saved position and not set back in this class, so
	 * later loads are not scrolled by the picture listener.
	 */
	boolean checkLoad = true;
    /**
     * True while the shown entry can still be deleted through the star; the delete sets it false
     * and each Previous/Next step sets it back to true.
     */
    boolean isCheckFavorite = true;

	private AdView adViewTv;
	private LinearLayout adllView;

	private DBAdapter mDbAdapter;
	private Cursor mCursor;

	/**
	 * Id of the row last read from the favorites table; this is the row the star item deletes.
	 */
	private int mIdUuThich;
	private int locationY;
	/**
	 * Starts as the "TYPE_LOAD_CONTENT" extra and is replaced by each loaded row's typeTable; the
	 * value 4 switches the star to its selected icon.
	 */
	private int mTypeLoadContent;
	private LinearLayout mLnNext;
	int mTypeTable = 0 ;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_noi_dung);
		addAdGG();
		
		mDbAdapter = new DBAdapter(getBaseContext());
		Bundle bundle = getIntent().getExtras();
		// Without extras every id stays 0, so the row with id 0 is requested.
		if (bundle != null) {
            mTypeLoadContent = bundle.getInt("TYPE_LOAD_CONTENT");
			locationY = bundle.getInt("locationY") + 1;
			mId = bundle.getInt("position");
            idTableUuThich = bundle.getInt("ID_TABLE_UU_THICH");
			mIdUuThich = bundle.getInt("position_uu_thich");
			mTypeTable = bundle.getInt("Type_Table");
		}

		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_actionba));


		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = preferences.edit();
		mLnNext = findViewById(R.id.layout_bt_next);
		mLnNext.setVisibility(View.GONE);

		mWebView = findViewById(R.id.wv_noi_dung);
		mTxtBack = findViewById(R.id.back);
		mTxtNext = findViewById(R.id.next);
		mTxtBack.setOnClickListener(this);
		mTxtNext.setOnClickListener(this);

        // Read through NetworkUtils under "ThuVien_vkpt_P2" and used only as the Next limit.
        sizeList = NetworkUtils.getInstance(getBaseContext()).getInt(
                "ThuVien_vkpt_P2");
		// The first load uses the favorites row id from the extras, not idTableUuThich.
		getNoiDungUuThich(mIdUuThich);

        // Example: "position" 5 stores 4; commit writes synchronously before onCreate returns.
        editor.putInt("position_bptt", mId - 1);
        editor.commit();

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite_for_danh_dau, menu);
        menuItem = menu.findItem(R.id.favorite_mn);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item replaces the stored menuItem reference and is made visible before the
        // action runs.
        menuItem = item;
        menuItem.setVisible(true);
        if(mTypeLoadContent == 4){
            menuItem.setIcon(R.drawable.icon_sao_quenthuoc_click);
        }
        switch (item.getItemId())
        {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(),
                        MainActivity.class);
                intent.putExtra("From_Thu_Vien", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.favorite_mn:
                // The scroll offset is kept on mItemList only; nothing here writes it to the
                // database.
                mItemList.setPosition(mWebView.getScrollY());

                    // A second tap after deletion only shows the already-deleted message.
                    if (!isCheckFavorite) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.delete_to_lib_da),
                                Toast.LENGTH_LONG).show();
                    } else {
                        isCheckFavorite = false;
                        item.setIcon(R.drawable.icon_sao_quenthuoc);
                        try {
                            // Deletes by mIdUuThich; a failure is only logged, with the star icon
                            // and isCheckFavorite already switched.
                            mDbAdapter.deleteFavoriteItem(mIdUuThich);

                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.delete_to_lib), Toast.LENGTH_LONG)
                                    .show();
                        } catch (Exception e) {
                            Log.d("delete", "delete :" + e.toString());

                        }

                    }
                    break;
        }
        return true;
    }

	/** add an add view google **/
	private void addAdGG() {
		// The banner is created in code and added to the layout's container; getNoiDungUuThich
		// later shows or hides that container by network state.
		adllView = findViewById(R.id.adllViewTLTYCA);
		adViewTv = new AdView(this);
		adViewTv.setAdSize(AdSize.BANNER);
		adViewTv.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adllView.addView(adViewTv);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("9FB73C84316B5E3F5BA6916D3D95BF80").build();
		adViewTv.loadAd(adRequest);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adViewTv != null) {
			adViewTv.resume();
		}
	}

	@Override
	public void onPause() {

		// The banner is paused before the activity's own pause, and in onDestroy it is destroyed
		// before the activity's own destroy.
		if (adViewTv != null) {
			adViewTv.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adViewTv != null) {
			adViewTv.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back and the home arrow both start MainActivity with "From_Thu_Vien" = 1 and finish this
		// screen instead of returning to the previous activity.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra("From_Thu_Vien", 1);
		startActivity(intent);
		finish();
	}


	@Override
	public void onClick(View v) {
        // Any button tap shows the star with its selected icon, even a tap that only produces a
        // boundary toast.
        if(menuItem != null) {
            menuItem.setVisible(true);
            menuItem.setIcon(R.drawable.icon_sao_quenthuoc_click);
        }
		switch (v.getId()) {
			case R.id.back:
				// Previous: from 3 it moves to 2 and loads row 2; at 0 only a toast is shown; a
				// negative index does nothing.
				if (idTableUuThich > 0) {
					isCheckFavorite = true;
					--idTableUuThich;
					locationY = 10;
					getNoiDungUuThich(idTableUuThich);
				}else if(idTableUuThich == 0){
					Toast.makeText(getApplicationContext(), getString(R.string.o_chuong_dau),
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.next:
				// Next: with sizeList 10, index 9 moves to 10 and loads it; at 10 only a toast is
				// shown; above 10 nothing happens.
				if (idTableUuThich < sizeList) {
					isCheckFavorite = true;
					++idTableUuThich;
					locationY = 10;
					getNoiDungUuThich(idTableUuThich);

				}else if(idTableUuThich == sizeList){
					Toast.makeText(getApplicationContext(), getString(R.string.o_chuong_cuoi),
							Toast.LENGTH_SHORT).show();
				}
				break;
		}

		// Written after every tap, including boundary taps where the index did not change.
		editor.putInt("position_bptt", idTableUuThich - 1);
		editor.commit();
	}

	/**
	 * Get Noi Dung bai viet
	 **/
	private void getNoiDungUuThich(int id) {
		// With a network, the banner container is shown and an interstitial is requested through
		// NetworkUtils; offline the container is hidden.
		if (NetworkUtils.getInstance(getBaseContext()).isNetworkAvailable()) {
			adllView.setVisibility(View.VISIBLE);
			if (id % 1 == 0) {
				NetworkUtils.getInstance(getBaseContext()).showInterAd();
			}

		}else{
			adllView.setVisibility(View.GONE);
		}

		// Columns are read by index in the order DBAdapter.getNoiDungUuThich selects them; when no
		// row matches, the fields and the displayed page stay as they were.
		mCursor = mDbAdapter.getNoiDungUuThich(id);
		int type_table = 0;
		int possition = 0;
		if (mCursor != null && mCursor.moveToFirst()) {
			mIdUuThich = mCursor.getInt(0);
			mTieuDe = mCursor.getString(1);
			mTieuDeHoi = mCursor.getString(2);
			mNoiDung = mCursor.getString(3);
			type_table = mCursor.getInt(4);
			possition = mCursor.getInt(5);
			// From here the icon rule in onOptionsItemSelected follows the row's typeTable, not
			// the launch extra.
			mTypeLoadContent = type_table;
			mCursor.moveToNext();
			mItemList = new ItemList();
			mItemList.setTitle(mTieuDe);
			mItemList.setChuong(mTieuDeHoi);
			mItemList.setNoiDung(mNoiDung);
			mItemList.setTypeTable(type_table);

			// Chapter and title go to the action bar, and possition becomes the scroll target.
			setViewContent(mTieuDe, mTieuDeHoi, mNoiDung, mTypeLoadContent, possition);

		}
		mCursor.close();

	}

	/**
	 * set view noi dung
	 **/
	private void setViewContent(String tieuDe1, String tieuDe2, String noiDung,
								int typeTable, final int pos) {

		// For example, "A" and "B" give the title "A - B".
		getActionBar().setTitle(tieuDe1 + " - " + tieuDe2);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDefaultFontSize(10);

		webSettings.setBuiltInZoomControls(true);

		String htmlEnconde = "<br /><br />" + noiDung + "<br /><br /><br /><br /><br /><br />";
		String moiN = getString(R.string.moi_next);
		String txtNext = getString(R.string.next);
		String trong_html = getString(R.string.chuong_ke_tiep);
		trong_html += "<br />" + "<br />" + "<br />" + "<br />" + "<br />"+ "<br />"+ "<br />"+ "<br />"+ "<br />"+
                "<br />"+ "<br />"+ "<br />"+ "<br />";

		// Runs after the padding is added; the padding holds no "\n", so only newlines from the
		// stored content become <br />.
		htmlEnconde = htmlEnconde.replace("\n","<br />");

		// The content sits in one paragraph, followed by a red paragraph with moi_next, the bold
		// italic next label, chuong_ke_tiep and trailing breaks.
		String customHtml = "<html><body>" +
				"<p>" +
                "<font face=Times New Roman size= 6>" +
                htmlEnconde
                + "</font>" +
				"</p>" +
				"<p>" +
				"<font color=\"red\" size= 6>" + moiN + " <i>"  + "<b>" + txtNext + " " + "</b>" + "</i>" + trong_html
                + "</font>" +
				"</p>" +
				"</body></html>";

		// No base or history URL; the page is passed as a UTF-8 string.
		mWebView.loadDataWithBaseURL(null, customHtml, "text/html", "UTF-8",
				null);

		// scroll to the saved position once the first picture is drawn
		mWebView.setPictureListener(new WebView.PictureListener() {
			@Override
			public void onNewPicture(WebView view, Picture picture) {
				// pos is the possition value captured when this listener was set; each
				// setViewContent call installs a new listener in place of the previous one.
				if(checkLoad){
					mWebView.scrollTo(0, pos);
					checkLoad = false;
				}

			}
		});

	}


}
