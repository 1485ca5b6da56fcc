package so.ateya.ahmed.friends.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The book's chapters in SQLite. On the first open the table is created and filled from the
 * statements in assets/book.sql. Each call opens the database and closes it when done.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "book.db";
    private static final String TABLE = "book";
    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getAssets().open("book.sql")) {
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String statement : sql.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the book's data", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every chapter, in id order. */
    public List<BookItems> getListBookItems() {
        return query(null);
    }

    /** The chapters whose text contains the given text. */
    public List<BookItems> Contentsearch(String text) {
        return query("instr(details, ?) > 0", text);
    }

    /** The chapters whose fav equals the given value. */
    public List<BookItems> getBookItemsByFav(int fav) {
        return query("fav = ?", String.valueOf(fav));
    }

    /** The chapters that have a note. */
    public List<BookItems> getBab_AllNote() {
        return query("note IS NOT NULL");
    }

    /** The chapter with the given id, with its fav and note. */
    public BookItems getBookItem(int id) {
        return query("id = ?", String.valueOf(id)).get(0);
    }

    public BookItems getBab_Note(int id) {
        return getBookItem(id);
    }

    public void updateFav(int id, int fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        update(id, values);
    }

    public void setBab_Note(int id, String note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        update(id, values);
    }

    public void makeBab_notenull(int id) {
        ContentValues values = new ContentValues();
        values.putNull("note");
        update(id, values);
    }

    private void update(int id, ContentValues values) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    private List<BookItems> query(String selection, String... args) {
        List<BookItems> items = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query(TABLE,
                new String[]{"id", "title", "details", "cate", "note", "fav"},
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                items.add(new BookItems(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
            }
        }
        return items;
    }
}
