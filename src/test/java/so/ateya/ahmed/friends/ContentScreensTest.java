/*
 * Robolectric tests of the full-text search screen ALL_Search and of the favourites and notes
 * screens that its row actions feed. The tests drive the screens through their views and check the
 * stored results through db, using the start, list, swipe, idle and nextScreen helpers of
 * ScreenTest. The expected counts and positions depend on the chapters shipped in assets/book.sql,
 * where the searched word occurs in chapters 1 and 4.
 */
package so.ateya.ahmed.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import so.ateya.ahmed.friends.activies.ALL_Search;
import so.ateya.ahmed.friends.activies.Details;
import so.ateya.ahmed.friends.activies.Frag_Fav;
import so.ateya.ahmed.friends.activies.Note_Activity;
import so.ateya.ahmed.friends.activies.Sura_Activity;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.my_ads.MyAdmob;

/** Full-text search with its row actions, and the favourites and notes lists that they feed. */
public class ContentScreensTest extends ScreenTest {
    /**
     * Types the query, presses search and returns the result list. Its adapter stays null when the
     * screen refuses to search.
     */
    static RecyclerView search(ALL_Search screen, String text) {
        ((EditText) screen.findViewById(R.id.ed_search_allss)).setText(text);
        screen.findViewById(R.id.btn_search_allss).performClick();
        return list(screen, R.id.recycler_searcherss);
    }

    /**
     * Counts the highlight spans over the whole text. The cast fails if the text carries no spans.
     */
    static int highlights(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class).length;
    }

    @Test
    public void searchListsTheHitsWithTheExcerptHighlightedAndKeepsTheQuery() {
        ALL_Search screen = start(ALL_Search.class);
        assertTrue(((FrameLayout) screen.findViewById(R.id.ad_view_container_allsearch)).getChildAt(0) instanceof AdView);
        // The padding spaces must not affect the result: still two hits, chapters 1 and 4 in id
        // order.
        RecyclerView rows = search(screen, " الوفاء ");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(" عدد الابواب التى تحتوي على كلمة البحث 2 ", ShadowToast.getTextOfLatestToast());
        String details = db.getBookItem(1).getDetails();
        int hit = details.indexOf("الوفاء");
        TextView excerpt = rows.getChildAt(0).findViewById(R.id.tv_sub_adapter_tiltle);
        // The excerpt starts 40 characters before the first hit and runs to the end of the text.
        // For example, a hit at index 100 gives an excerpt from index 60, with its highlight
        // starting at index 40. This assumes the hit lies at least 40 characters into chapter 1.
        assertEquals(details.substring(hit - 40), excerpt.getText().toString());
        Spanned spans = (Spanned) excerpt.getText();
        assertEquals(40, spans.getSpanStart(spans.getSpans(0, spans.length(), BackgroundColorSpan.class)[0]));
        TextView title = rows.getChildAt(1).findViewById(R.id.likeCount);
        assertEquals(db.getBookItem(4).getTitle(), title.getText().toString());
        // A newly opened search screen shows the last query, trimmed.
        assertEquals("الوفاء", ((EditText) start(ALL_Search.class).findViewById(R.id.ed_search_allss)).getText().toString());
    }

    @Test
    public void emptyAndMissedQueriesSayWhy() {
        ALL_Search screen = start(ALL_Search.class);
        // A query of only spaces sets no adapter at all, not an empty one, and only shows a toast.
        assertNull(search(screen, "   ").getAdapter());
        assertEquals("من فضلك ادخل كلمة البحث", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search(screen, "حاسوب").getAdapter().getItemCount());
        assertEquals("لم يتم العثور على نتائج لكلمة بحثك", ShadowToast.getTextOfLatestToast());
        // Back from search leads to the chapter index.
        screen.onBackPressed();
        assertEquals(Sura_Activity.class.getName(), nextScreen(screen));
    }

    @Test
    public void showDialogHighlightsEveryHitAndNextOpensDetails() {
        ALL_Search screen = start(ALL_Search.class);
        search(screen, "الوفاء").getChildAt(1).findViewById(R.id.share_ayah).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = dialog.findViewById(R.id.show_fasl_details);
        BookItems chapter = db.getBookItem(4);
        // The dialog text holds the title, the separator line, a blank line and the chapter text,
        // in that order.
        assertTrue(text.getText().toString().contains(chapter.getTitle() + "\n۞۞۞۞۞۞۞\n\n" + chapter.getDetails()));
        // Both occurrences of the query in the dialog's text are highlighted, not just the first.
        assertEquals(2, highlights(text.getText()));
        dialog.findViewById(R.id.next_mybook_info).performClick();
        // peek leaves the intent in the queue, so the next get can still read its extras. Id 4 is
        // the second row's chapter.
        assertEquals(Details.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("id", 0));
        dialog.findViewById(R.id.prev_mybook_info).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowTapShowsTheAdOverItsOwnScreenThenOpensDetails() {
        ALL_Search first = start(ALL_Search.class);
        RecyclerView rows = search(first, "الوفاء");
        // A second search screen is opened and searched after the first. The ad must still appear
        // over the screen whose row was tapped, not over the newest one.
        search(start(ALL_Search.class), "الصديق");
        Ad ad = new Ad(false);
        MyAdmob.mInterstitialAd1 = ad;
        rows.getChildAt(1).performClick();
        assertSame(first, ad.shownOn);
        // Details opens only once the ad is dismissed, and it opens from the first screen.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(4, shadowOf(first).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void copyPutsTheChapterOnTheClipboard() {
        ALL_Search screen = start(ALL_Search.class);
        search(screen, "الوفاء").getChildAt(0).findViewById(R.id.copy_ayah).performClick();
        BookItems chapter = db.getBookItem(1);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains(chapter.getTitle()) && copied.contains(chapter.getDetails()));
        assertEquals(" تم نسخ " + chapter.getTitle(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noteDialogSavesReloadsAndDeletesTheNote() {
        ALL_Search screen = start(ALL_Search.class);
        RecyclerView rows = search(screen, "الوفاء");
        rows.getChildAt(0).findViewById(R.id.note_bab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Saving an empty note is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.btn_savenote).performClick();
        assertEquals("لم تقم بتدوين ملاحظتك", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.mynote)).setText("أعجبني ");
        dialog.findViewById(R.id.btn_savenote).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("أعجبني ", db.getBab_Note(1).getNote());

        rows.getChildAt(0).findViewById(R.id.note_bab).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On reopening, the field shows the stored note followed by one more space.
        assertEquals("أعجبني  ", ((EditText) dialog.findViewById(R.id.mynote)).getText().toString());
        dialog.findViewById(R.id.btn_cancelnote).performClick();
        assertFalse(dialog.isShowing());
        RecyclerView notes = list(start(Note_Activity.class), R.id.recycler_frag_chapter_fav);
        // The stored note is still the saved value and is what the notes list shows as the row
        // body.
        assertEquals("أعجبني ", ((TextView) notes.getChildAt(0).findViewById(R.id.row_body)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.note_bab).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_delete_note).performClick();
        // Deleting stores SQL NULL, not an empty string, so the chapter leaves getBab_AllNote.
        assertNull(db.getBab_Note(1).getNote());
    }

    @Test
    public void favouriteButtonStartsStoredAndStoresEachToggle() {
        // Set before the screen opens, so the buttons' starting state must come from the database.
        db.updateFav(4, 1);
        RecyclerView rows = search(start(ALL_Search.class), "الوفاء");
        MaterialFavoriteButton first = rows.getChildAt(0).findViewById(R.id.fav_sub_adapter);
        MaterialFavoriteButton second = rows.getChildAt(1).findViewById(R.id.fav_sub_adapter);
        assertFalse(first.isFavorite());
        assertTrue(second.isFavorite());
        // Each click flips the stored value: 0 becomes 1 here, and 1 becomes 0 for the second row.
        first.performClick();
        assertEquals(1, db.getBookItem(1).getFav());
        second.performClick();
        assertEquals(0, db.getBookItem(4).getFav());
    }

    @Test
    public void scrollingReusedRowsKeepsEveryChaptersFavourite() {
        db.updateFav(7, 1);
        // This query matches every chapter, giving enough rows for the scroll below to recycle
        // holders.
        RecyclerView rows = search(start(ALL_Search.class), "ص");
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 5000);
        rows.scrollBy(0, -5000);
        // Scrolling down and back rebinds recycled holders. Rebinding must neither fire the toggle
        // listener nor carry one chapter's favourite state onto another, so chapter 7 stays the
        // only favourite.
        idle();
        assertEquals(List.of(7), DatabaseTest.ids(db.getBookItemsByFav(1)));
        assertFalse(((MaterialFavoriteButton) rows.getChildAt(1).findViewById(R.id.fav_sub_adapter)).isFavorite());
    }

    @Test
    public void favouritesAreListedAndSwipingThemAwayUnmarksThem() {
        db.updateFav(2, 1);
        db.updateFav(5, 1);
        Frag_Fav screen = start(Frag_Fav.class);
        RecyclerView list = list(screen, R.id.recycler_frag_chapter_favfdf);
        assertEquals(2, list.getAdapter().getItemCount());
        // A non-empty favourites list uses the b8 background. It switches to nofav once the last
        // favourite is swiped away.
        assertEquals(R.drawable.b8, shadowOf(list.getBackground()).getCreatedFromResId());
        // A swipe of 80% of the width to the left unmarks the chapter. The second swipe goes to
        // the right, so both directions count.
        swipe(list, 0, -list.getWidth() * 0.8f);
        assertEquals(0, db.getBookItem(2).getFav());
        assertEquals(1, list.getAdapter().getItemCount());
        swipe(list(screen, R.id.recycler_frag_chapter_favfdf), 0, list.getWidth() * 0.8f);
        assertEquals(0, db.getBookItemsByFav(1).size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(R.drawable.nofav, shadowOf(list.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shortDragOrTapKeepsTheFavourite() {
        db.updateFav(2, 1);
        Frag_Fav screen = start(Frag_Fav.class);
        RecyclerView list = list(screen, R.id.recycler_frag_chapter_favfdf);
        // A drag of 30% of the width is not taken as a swipe, so the favourite stays stored.
        swipe(list, 0, list.getWidth() * 0.3f);
        assertEquals(1, db.getBookItem(2).getFav());
        list.getChildAt(0).performClick();
        assertEquals(Details.class.getName(), nextScreen(screen));
    }

    @Test
    public void swipingANoteAwayClearsItAndTheBannerGoesWithTheNotes() {
        FrameLayout banner = start(Note_Activity.class).findViewById(R.id.mydban_note);
        // With no notes stored, the notes screen adds no banner. Once a note exists, it adds one
        // AdView.
        assertEquals(0, banner.getChildCount());
        db.setBab_Note(3, "ملاحظة ");
        Note_Activity screen = start(Note_Activity.class);
        banner = screen.findViewById(R.id.mydban_note);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        RecyclerView list = list(screen, R.id.recycler_frag_chapter_fav);
        // Swiping a note away stores NULL and, with the list now empty, sets the nonote
        // background.
        swipe(list, 0, list.getWidth() * 0.8f);
        assertNull(db.getBab_Note(3).getNote());
        assertEquals(R.drawable.nonote, shadowOf(list.getBackground()).getCreatedFromResId());
    }
}
