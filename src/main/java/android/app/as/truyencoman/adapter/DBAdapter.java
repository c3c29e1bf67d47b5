/*
 * Opens the app's SQLite database "VanKhan.sqlite" at version 2 and manages the favorites table
 * ThuVienVK. Rows in that table are inserted from ItemList objects, read back by id and deleted by
 * id. The other query methods read caller-named tables by id, by category or in full, and return a
 * Cursor already moved to its first row for the caller to close. Every method opens the database
 * through getWritableDatabase; insertItemPlace and deleteFavoriteItem close it afterwards, the
 * others leave it open.
 */
package android.app.as.truyencoman.adapter;

import android.app.as.truyencoman.model.ItemList;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter extends SQLiteOpenHelper {
	
	/**
	 * Raising this above 2 makes Android call onUpgrade, which only acts on a change from 1 to 2.
	 */
	private static final int DATABASE_VERSION = 2;
	private static String DATABASE_NAME = "VanKhan.sqlite";
	private static String DATABASE_TABLE;
	public static final String KEY_ID = "id";
	private static final String TABLE_THU_VIEN  = "ThuVienVK";
	public static final String KEY_TIEU_DE = "title";
	public static final String KEY_NOI_DUNG = "content";
	public static final String KEY_YEU_THICH = "yeuThich";
	public static final String KEY_TYPE_TABLE = "typeTable";
	public static final String KEY_ID_CATEGORY = "categoryId";
	public static final String KEY_ID_TABLE = "tableindex";
	public static final String KEY_CHUONG = "chuong";
	public static final String KEY_TIEU_DE_CHUONG = "tieudechuong";
	private static final String KEY_possition = "possition";
	private static final String KEY_status = "status";
	/**
	 * id is the INTEGER PRIMARY KEY, so inserting an id that already exists fails.
	 */
	private static final String CREATE_TABLE_UU_THICH = "CREATE TABLE " + TABLE_THU_VIEN + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_ID_TABLE + " INTEGER, " + KEY_CHUONG +" TEXT, "
			+ KEY_TIEU_DE_CHUONG + " TEXT, " + KEY_NOI_DUNG + " TEXT, " +  KEY_possition + " INTEGER, " + KEY_TYPE_TABLE  +" INTEGER, " + KEY_status + " INTEGER"  + ")";


	public DBAdapter(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Installs that had version 1 get the favorites table added; any other version pair
        // changes nothing.
        if(oldVersion == 1 && newVersion == 2) {
            db.execSQL(CREATE_TABLE_UU_THICH);
        }
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        // A fresh install creates only the favorites table here.
        db.execSQL(CREATE_TABLE_UU_THICH);
        Log.d("CREATE UU THICH\t"," CREATE UH ");
	}

	/**
	 * insert item into thu vien table
	 * **/
	public void insertItemPlace(ItemList place, int typeTable) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// The key is the typeTable digits written three times, then the item id: typeTable 2 and
		// id 15 give "22215", stored as 22215; a string beyond int range makes Integer.parseInt
		// throw before any insert.
		String idThuVien = "" + place.getTypeTable() + place.getTypeTable() + place.getTypeTable() + place.getId();

		values.put(KEY_ID, Integer.parseInt(idThuVien));
		values.put(KEY_ID_TABLE, place.getIdTable());
		values.put(KEY_CHUONG, place.getTitle());
		values.put(KEY_TIEU_DE_CHUONG, place.getChuong());
		values.put(KEY_NOI_DUNG, place.getNoiDung());
		values.put(KEY_possition, place.isCheck());
		values.put(KEY_possition, place.getPosition());
		// The typeTable argument, not place.getTypeTable(), goes into this column.
		values.put(KEY_TYPE_TABLE, typeTable);

		// insert row
        db.insert(TABLE_THU_VIEN, null, values);
		db.close(); // Closing database connection
	}

	public Cursor getTitle(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns the title of rows whose id equals id; with no match moveToFirst fails, so
		// callers should check getCount before reading.
		Cursor mCursor = db.query(TABLE_NAME, new String[] { KEY_TIEU_DE },
				KEY_ID + " = '" + id + "'", null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}
	public Cursor getNoiDungXemtuong(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor mCursor = db.query(TABLE_NAME, new String[] { KEY_NOI_DUNG },
				KEY_ID + " = '" + id + "'", null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

	public Cursor getNoiDungTruyenCuoi(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor mCursor = db.query(TABLE_NAME,
				new String[] { KEY_TIEU_DE, KEY_NOI_DUNG }, KEY_ID + " = '" + id
						+ "'", null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}




    /** Delete an item from the table */
    public void deleteFavoriteItem( int rowId) {
        SQLiteDatabase mDb = this.getWritableDatabase();
        // The id is a bound argument; deleting an id that is not present removes nothing and
        // raises no error.
        mDb.delete(TABLE_THU_VIEN, KEY_ID + " = ?",
                   new String[]{String.valueOf(rowId)});
        mDb.close();
    }


	/** Delete an item from the table */
	public boolean deleteSmsSave(String NAME_DATABASE_TABLE, int rowId) {
		SQLiteDatabase mDb = this.getWritableDatabase();
		// Returns true only when at least one row was removed.
		return mDb.delete(NAME_DATABASE_TABLE, KEY_ID + "=" + rowId, null) > 0;
	}

	/** Delete an item from the table */
	public boolean deleteSmsDatLich(String NAME_DATABASE_TABLE, int rowId) {
		SQLiteDatabase mDb = this.getWritableDatabase();
		return mDb.delete(NAME_DATABASE_TABLE, KEY_ID + "=" + rowId, null) > 0;
	}



	/**
	 * A second helper on the same file name and version; its onCreate creates no tables.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("drop table if exists " + DATABASE_TABLE);
			onCreate(db);

		}

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			
		}

	}

    



	/**
	 * Get all data of thu vien table
	 * */
	public Cursor getAllUuThich() throws SQLException {
		// DISTINCT applies across the six listed columns; possition and status are not returned.
		String selectQuery = "SELECT DISTINCT id,tableindex,chuong,tieudechuong,content,typeTable FROM " + TABLE_THU_VIEN;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor mCursor  = db.rawQuery(selectQuery, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}



	


	/**
	 * Get distinct rows of the given table
	 * */
	public Cursor getContentTable(String TABLE_NAME) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns every column, with fully identical rows collapsed.
		String selectQuery = "SELECT DISTINCT  *FROM " + TABLE_NAME;

		Cursor mCursor = db.rawQuery(selectQuery, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

	/**
	 * Get all table
	 * */
	public Cursor getAllTable(String TABLE_NAME) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns every row, duplicates included.
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;

		Cursor mCursor = db.rawQuery(selectQuery, null);

		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

	/**
	 * get Content by Category
	 * */
	public Cursor getContentForCategory(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Rows whose categoryId equals id, with id, title and content.
		Cursor mCursor = db.query(TABLE_NAME, new String[] { KEY_ID,
				KEY_TIEU_DE, KEY_NOI_DUNG }, KEY_ID_CATEGORY + " = '" + id
				+ "'", null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

	/**
	 * Get noi dung
	 * */
	public Cursor getNoiDung(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Rows whose id equals id, with id, title and content; getNoiDungTraoLamTY below runs the
		// same query.
		Cursor mCursor = db.query(TABLE_NAME, new String[] { KEY_ID,
				KEY_TIEU_DE, KEY_NOI_DUNG }, KEY_ID + " = '" + id + "'", null,
				null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

    

	/**
	 * Get noi dung
	 * */
	public Cursor getNoiDungTraoLamTY(String TABLE_NAME, int id) throws SQLException {
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor mCursor = db.query(TABLE_NAME, new String[] { KEY_ID,
				KEY_TIEU_DE, KEY_NOI_DUNG }, KEY_ID + " = '" + id + "'", null,
				null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();

		}
		return mCursor;
	}

    /** get noi dung uu thich */
    public Cursor getNoiDungUuThich(int id) throws SQLException {
        SQLiteDatabase mDb = this.getWritableDatabase();
        // The column order fixes the indexes callers read: ViewNoiDungDanhDau takes 0 id, 1
        // chuong, 2 tieudechuong, 3 content, 4 typeTable, 5 possition.
        Cursor mCursor = mDb.query(TABLE_THU_VIEN, new String[] {KEY_ID, KEY_CHUONG, KEY_TIEU_DE_CHUONG, KEY_NOI_DUNG, KEY_TYPE_TABLE, KEY_possition},
                KEY_ID + " = '" + id + "'", null, null, null,
                null, null);
        if(mCursor != null) {
            mCursor.moveToFirst();

        }
        return mCursor;

        
    }
}
