package so.ateya.ahmed.friends.adapters;

import android.content.Context;

import java.util.List;

import so.ateya.ahmed.friends.database.BookItems;

/**
 * Each row shows a chapter's title and the reader's note on it.
 */
public class Note_Adapter extends Tashkeel_Adapter {
    public Note_Adapter(Context context, List<BookItems> myexampleList) {
        super(context, myexampleList);
    }

    @Override
    String bodyOf(BookItems item) {
        return item.getNote();
    }
}
