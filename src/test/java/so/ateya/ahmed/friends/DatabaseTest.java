/*
 * Tests DatabaseHelper on the seven chapters shipped in assets/book.sql, through db from
 * ScreenTest. They cover id ordering, full-text search, round trips for favourites and notes, and
 * both callbacks of MyAsyncTask. The ids helper turns results into id lists, so each assertion
 * also checks the order that the query returns.
 */
package so.ateya.ahmed.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.friends.adapters.MyAsyncTask;
import so.ateya.ahmed.friends.database.BookItems;

/** The chapter database as the screens use it, on the data shipped in assets/book.sql. */
public class DatabaseTest extends ScreenTest {
    /**
     * Keeps the query's order, so comparing with List.of also asserts id order.
     */
    static List<Integer> ids(List<BookItems> items) {
        List<Integer> ids = new ArrayList<>();
        for (BookItems item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void shippedChaptersAreListedInIdOrder() {
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), ids(db.getListBookItems()));
    }

    @Test
    public void contentSearchMatchesTheTextNotTheTitle() {
        // Search goes through instr over the text column, so only chapter text is searched.
        // Characters like % match only themselves, since no LIKE pattern is involved.
        assertEquals(List.of(1, 4), ids(db.Contentsearch("الوفاء")));
        assertEquals(List.of(), ids(db.Contentsearch("حاسوب")));
        // "باب" stands in every title and in no text
        assertEquals(List.of(), ids(db.Contentsearch("باب")));
        // SQL wildcards are plain characters in a search
        assertEquals(List.of(), ids(db.Contentsearch("%")));
    }

    @Test
    public void favouriteIsStoredListedAndCleared() {
        db.updateFav(3, 1);
        assertEquals(1, db.getBookItem(3).getFav());
        assertEquals(List.of(3), ids(db.getBookItemsByFav(1)));
        db.updateFav(3, 0);
        assertEquals(List.of(), ids(db.getBookItemsByFav(1)));
        // After clearing, all seven chapters have fav 0, so no chapter holds any value other than
        // 0 or 1.
        assertEquals(7, db.getBookItemsByFav(0).size());
    }

    @Test
    public void noteIsSavedListedAndClearedToNull() {
        assertNull(db.getBab_Note(2).getNote());
        db.setBab_Note(2, "ملاحظة ");
        assertEquals("ملاحظة ", db.getBab_Note(2).getNote());
        assertEquals(List.of(2), ids(db.getBab_AllNote()));
        db.makeBab_notenull(2);
        assertNull(db.getBab_Note(2).getNote());
        assertEquals(List.of(), ids(db.getBab_AllNote()));
    }

    @Test
    public void asyncTaskReportsSuccessOnceTheDatabaseOpens() {
        // Slot 0 receives onSuccess's output and slot 1 receives onError's message. Both stay null
        // if no callback runs.
        String[] said = new String[2];
        MyAsyncTask task = new MyAsyncTask(RuntimeEnvironment.getApplication());
        task.setmCallBack(callBack(said));
        task.execute();
        // Runs the queued main-thread work so that onPostExecute has delivered the callback before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(said[0] != null && said[1] == null);
    }

    @Test
    public void asyncTaskReportsTheErrorWhenTheDataCannotBeRead() {
        String[] said = new String[2];
        // A context whose assets cannot be opened, so DatabaseHelper.onCreate fails as soon as it
        // runs.
        MyAsyncTask task = new MyAsyncTask(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("no assets");
            }
        });
        task.setmCallBack(callBack(said));
        // Removes any existing database so the task must create it, which calls onCreate.
        // Otherwise the existing file would open without reading assets and success would be
        // reported.
        RuntimeEnvironment.getApplication().deleteDatabase("book.db");
        task.execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(said[0]);
        // The IllegalStateException is not an IOException, so onCreate's catch does not wrap it,
        // and its own message reaches onError unchanged.
        assertEquals("no assets", said[1]);
    }

    private static MyAsyncTask.MyAsyncCallBack callBack(final String[] said) {
        return new MyAsyncTask.MyAsyncCallBack() {
            @Override
            public void onSuccess(String output) {
                said[0] = output;
            }

            @Override
            public void onError(String error) {
                said[1] = error;
            }
        };
    }
}
