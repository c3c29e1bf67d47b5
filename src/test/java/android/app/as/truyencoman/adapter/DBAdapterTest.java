/*
 * Robolectric tests of DBAdapter against the application's database. One saves an ItemList, then
 * reads, deletes and recreates the saved-entries table. The other creates a VanKhan table by hand
 * and runs the table-name queries and deletes on it.
 */
package android.app.as.truyencoman.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.as.truyencoman.model.ItemList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
	private final DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());

	@Test
	public void savedEntriesAreKeyedSavedOnceReadAndDeleted() {
		ItemList item = new ItemList();
		item.setTypeTable(2);
		item.setId(15);
		item.setIdTable(4);
		item.setTitle("Văn khấn");
		item.setChuong("Chương 1");
		item.setNoiDung("Nội dung");
		item.setPosition(40);
		// Inserting the same item twice must leave one row. Its type column holds the second
		// argument 7, not the item's own type 2.
		db.insertItemPlace(item, 7);
		db.insertItemPlace(item, 7);

		Cursor all = db.getAllUuThich();
		assertEquals(1, all.getCount());
		// The stored id is not the item's id 15, so the reads and deletes below must use 22215.
		assertEquals(22215, all.getInt(0));
		assertEquals(4, all.getInt(1));
		assertEquals(7, all.getInt(5));
		// This query orders its columns differently from getAllUuThich: title at 1 rather than 2,
		// type at 4 and the item's position at 5.
		Cursor one = db.getNoiDungUuThich(22215);
		assertEquals(22215, one.getInt(0));
		assertEquals("Văn khấn", one.getString(1));
		assertEquals("Chương 1", one.getString(2));
		assertEquals("Nội dung", one.getString(3));
		assertEquals(7, one.getInt(4));
		assertEquals(40, one.getInt(5));

		db.deleteFavoriteItem(15);
		assertEquals(1, db.getAllUuThich().getCount());
		db.deleteFavoriteItem(22215);
		assertEquals(0, db.getAllUuThich().getCount());

		SQLiteDatabase old = SQLiteDatabase.create(null);
		// Upgrading an empty in-memory database is expected to leave an empty ThuVienVK table
		// behind.
		db.onUpgrade(old, 1, 2);
		assertEquals(0, old.query("ThuVienVK", null, null, null, null, null, null).getCount());
	}

	@Test
	public void namedTableIsReadAndDeleted() {
		SQLiteDatabase sql = db.getWritableDatabase();
		// The adapter's methods take the table name as an argument, so a table made here is enough
		// to drive them.
		sql.execSQL("CREATE TABLE VanKhan (id INTEGER PRIMARY KEY, title TEXT, content TEXT, categoryId INTEGER)");
		sql.execSQL("INSERT INTO VanKhan VALUES (1, 'Một', 'Nội dung một', 3), (2, 'Hai', 'Nội dung hai', 3)");

		assertEquals("Một", db.getTitle("VanKhan", 1).getString(0));
		assertEquals("Nội dung một", db.getNoiDungXemtuong("VanKhan", 1).getString(0));
		assertEquals("Nội dung hai", db.getNoiDungTruyenCuoi("VanKhan", 2).getString(1));
		for (Cursor row : new Cursor[] {db.getNoiDung("VanKhan", 2), db.getNoiDungTraoLamTY("VanKhan", 2)}) {
			assertEquals(2, row.getInt(0));
			assertEquals("Hai", row.getString(1));
			assertEquals("Nội dung hai", row.getString(2));
		}
		assertEquals(2, db.getContentForCategory("VanKhan", 3).getCount());
		assertEquals(0, db.getContentForCategory("VanKhan", 4).getCount());
		assertEquals(2, db.getContentTable("VanKhan").getCount());
		assertEquals(2, db.getAllTable("VanKhan").getCount());
		// An absent id gives an empty cursor, not an exception.
		assertFalse(db.getTitle("VanKhan", 9).moveToFirst());

		// Each delete returns true only when a row was removed, so repeating it gives false.
		assertTrue(db.deleteSmsSave("VanKhan", 1));
		assertFalse(db.deleteSmsSave("VanKhan", 1));
		assertTrue(db.deleteSmsDatLich("VanKhan", 2));
		assertFalse(db.deleteSmsDatLich("VanKhan", 2));
	}
}
