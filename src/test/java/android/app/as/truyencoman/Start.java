/*
 * Runs MainActivity under Robolectric and prints how many rows its list holds, then one line per
 * row. Each line holds the title, followed by a bar and the chapter only when the chapter line is
 * visible, so blank chapters print the title alone.
 */
package android.app.as.truyencoman;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nortatra.app.vankhan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric, its host here: runs MainActivity and prints its rows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// setup() carries the activity through onCreate, so the list is filled before it is read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("MainActivity: " + list.getAdapter().getCount() + " saved entries");
		for (int pos = 0; pos < list.getAdapter().getCount(); pos++) {
			View row = list.getAdapter().getView(pos, null, list);
			TextView chuong = row.findViewById(R.id.txt_chuong1);
			System.out.println(((TextView) row.findViewById(R.id.txt_chuong)).getText()
					+ (chuong.getVisibility() == View.VISIBLE ? " | " + chuong.getText() : ""));
		}
	}
}
