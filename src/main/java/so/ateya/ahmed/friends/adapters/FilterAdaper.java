package so.ateya.ahmed.friends.adapters;

import android.content.Context;

import java.util.List;

import so.ateya.ahmed.friends.database.BookItems;

/**
 * Search_Activity's filterable index: the chapter index adapter in its first style.
 */
public class FilterAdaper extends Sura_Adapter {
    public FilterAdaper(Context context, List<BookItems> myexampleList) {
        super(context, myexampleList);
    }
}
