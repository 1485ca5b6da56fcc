/*
 * Shows a list of BookItems as rows that each hold an excerpt of the item's details with every
 * occurrence of the search text highlighted, the item's title and id, and buttons for a full-text
 * dialog, copying, a note and a favourite toggle. onCreateViewHolder inflates a row and sets its
 * icons and colours. onBindViewHolder fills the row and attaches listeners for the bound item, and
 * these read and write notes and favourites through DatabaseHelper. Tapping a row, or the next
 * button in the full-text dialog, opens Details with the item's id, title and category, after the
 * first non-null MyAdmob interstitial is shown if any is loaded. Fields such as intent, mdToast,
 * excerpt and currentItem2 are shared by all rows and are overwritten by whichever bind or
 * listener ran last.
 */
package so.ateya.ahmed.friends.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.activies.Details;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MyAdmob;

/**
 * RecyclerView adapter whose rows are bound straight from exampleList by position; three
 * constructors set up the list, context and database helper, and each also sets either the search
 * text or the static position fields.
 */
public class Content_Adapter extends RecyclerView.Adapter<Content_Adapter.ExampleViewHolder> {

    /**
     * Set to the bound item on every bind, then replaced by the stored-note lookup when a note
     * dialog opens, so it holds whatever the last of those actions produced across all rows.
     */
    BookItems currentItem2;
    /**
     * Position last read by a row tap; it starts at 1 and holds a real value only after a click.
     */
    int pos = 1;
    String shareBody = "الحمد لله ";
    String mysuratitle = "";
    String sura_str = "";
    String mydetails_str = "";
    int mynumber = 1;
    /**
     * One Intent shared by the row taps and the dialog's next button; each tap builds a new one,
     * and the ad callbacks read this field later, when the ad closes or fails to show.
     */
    Intent intent;
    MDToast mdToast;
    /**
     * Decoded again each time a row holder is created; only the bitmaps of the latest holder stay
     * referenced here.
     */
    Bitmap bm1;
    Bitmap bm2;
    Bitmap bm3;
    /**
     * Full dialog text of the last dialog opened, with its highlights; onBindViewHolder uses a
     * local of the same name for the row excerpt.
     */
    Spannable textSpannable;
    /**
     * Title, separator lines and details joined into the text that the full-text dialog shows.
     */
    String show_Next_prev_title_details;
    /**
     * The list that rows are bound from; positions index straight into it, and getItemCount
     * reports its size.
     */
    private List<BookItems> exampleList;
    /**
     * Copy of the list made at construction, so later changes to the caller's list do not show in
     * this copy.
     */
    private List<BookItems> exampleListFull;
    /**
     * The screen this adapter was built for. surapos and draw_pos are static, so whichever adapter
     * was built last sets them for every instance.
     */
    private Context mContext;
    BookItems clickedDataItem;
    /**
     * Text highlighted in every row and dialog; only the String constructor sets it, so the other
     * constructors highlight occurrences of a single space.
     */
    String searchText = " ";
    /**
     * Tail of the details shown in the row bound last; each bind overwrites it before use.
     */
    String excerpt = " ";
    /**
     * One helper per adapter, used to read and write notes and the favourite flag.
     */
    private DatabaseHelper dbHelper;
    /**
     * Three background colours; randomStr picks one when the adapter's fields are initialised, so
     * every row of one adapter shares that colour.
     */
    String[] array = new String[]{"#ffffff", "#93d9ca", "#DCDDCD"};
    String randomStr = array[new Random().nextInt(array.length)];
    /**
     * Sets no list, context or database helper, while getItemCount and onBindViewHolder read all
     * of them.
     */
    public Content_Adapter() {

    }


    /**
     * Copies the caller's list, stores the position in the static surapos and leaves searchText at
     * a single space.
     */
    public Content_Adapter(Context context, List<BookItems> myexampleList, int myposss) {
        exampleList = myexampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = context;
        surapos = myposss;
        dbHelper = new DatabaseHelper(context);
    }
    /**
     * Search constructor: sets searchText and leaves surapos and draw_pos at whatever an earlier
     * adapter stored.
     */
    public Content_Adapter(Context context, List<BookItems> myexampleList, String gettext) {
        exampleList = myexampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = context;
        dbHelper = new DatabaseHelper(context);
        searchText = gettext;
    }
    /**
     * Sets both statics; writing them through this still reaches the fields shared by all
     * instances.
     */
    public Content_Adapter(Context context, List<BookItems> myexampleList, String draw_pos, int myposss) {
        exampleList = myexampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = context;
        this.draw_pos = draw_pos;
        this.surapos = myposss;
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Shared by every instance; it stays 1 until a constructor that takes an int sets it.
     */
    private static int surapos = 1;
    private static String draw_pos = " ";
    String row_details;

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rec3, parent, false);
        final ExampleViewHolder exampleViewHolder = new ExampleViewHolder(v);
        // Any failure while decoding icons or parsing the colour is swallowed, and the row keeps
        // its layout defaults.
        try {
            bm1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.show);
            exampleViewHolder.share_ayah.setImageBitmap(bm1);
            bm2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.copy_grey);
            exampleViewHolder.copy_ayah.setImageBitmap(bm2);
            bm3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.chat);
            exampleViewHolder.note_bab.setImageBitmap(bm3);
            // randomStr is fixed for this adapter, so all of its rows get the same colour.
            exampleViewHolder.lin_all_items.setBackgroundColor(Color.parseColor(randomStr));
            exampleViewHolder.tv_sub_adapter_tiltle.setTextColor(Color.BLACK);
            exampleViewHolder.likeCount.setTextColor(Color.BLACK);
        } catch (Exception e) {

        }
        return exampleViewHolder;
    }
    @Override
    public void onBindViewHolder(ExampleViewHolder holder, final int position) {
       // Final so that the click listeners created below capture the item of this binding and not
       // a later one.
       final BookItems currentItem = exampleList.get(position);
        currentItem2 = exampleList.get(position);
        // Any failure in this block leaves the row's text as it was, which for a recycled row is
        // the previous item's text.
        try {

            // With no match, indexOf gives -1 and the row shows the details from their start.
            int startPos = currentItem.getDetails().indexOf(searchText);
            int endPos = startPos + searchText.length();
            row_details = currentItem.getDetails();
            // keep a little text before the first match when it lies far into the details
            if (startPos > 45) {
                excerpt = row_details.substring(startPos-40);
            } else {
                excerpt = row_details.substring(Math.max(startPos, 0));
            }
            // Spans are placed on excerpt indices, not on the full details, because the text view
            // shows only the excerpt.
            Spannable textSpannable = new SpannableString(excerpt);
            // highlight the matches
            int start = -1;
            // Each search starts one past the previous hit, so adjacent and overlapping hits are
            // all highlighted.
            while ((start = excerpt.indexOf(searchText, start)) != -1) {
                final int end = start + searchText.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside
                // the highlight.
                textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start++;
            }
            
            holder.tv_sub_adapter_tiltle.setText(textSpannable);
            holder.likeCount.setText(currentItem.getTitle().toString());
            // Adding "" turns the int id into a String, so the CharSequence setText is called
            // rather than the overload that takes a resource id.
            holder.bab_num.setText(currentItem.getId()+"");

            // Asks MyAdmob to load all three interstitials on each bind, so that the tap handlers
            // below can find one ready.
            MyAdmob.loadInter1(mContext);
            MyAdmob.loadInter2(mContext);
            MyAdmob.loadInter3(mContext);

        }
        catch (Exception e){

        }
        try {
            holder.share_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The dialog is built on mContext, so the adapter must be given a context that
                    // can show windows.
                    AlertDialog.Builder mybuildder = new AlertDialog.Builder(mContext);
                    View myview = LayoutInflater.from(mContext).inflate(R.layout.show_bab_content, null);
                    mybuildder.setView(myview);
                    final TextView show_content_bab = myview.findViewById(R.id.show_fasl_details);
                    final Button prev_mybook_info = myview.findViewById(R.id.prev_mybook_info);
                    final Button next_mybook_info = myview.findViewById(R.id.next_mybook_info);
                    mybuildder.setCancelable(true);
                    final AlertDialog myalertdialog = mybuildder.create();
                    myalertdialog.show();
                    // Touching outside the dialog closes it; it is set after show() and still
                    // applies.
                    myalertdialog.setCanceledOnTouchOutside(true);

                    mynumber = currentItem.getId();
                    mysuratitle = currentItem.getTitle();
                    mydetails_str = currentItem.getDetails();

                    // The same title, separator and details layout that the copy button puts on
                    // the clipboard.
                    show_Next_prev_title_details = "\n" + mysuratitle + "\n۞۞۞۞۞۞۞\n\n" + mydetails_str + "\n\n۞۞۞۞۞۞۞۞\n\n";


                    textSpannable = new SpannableString(show_Next_prev_title_details);
                    // The same highlight loop as in the row, run over the whole dialog text, so
                    // matches in the title are highlighted too.
                    int starter = -1;
                    while ((starter = show_Next_prev_title_details.indexOf(searchText, starter)) != -1) {
                        final int end = starter + searchText.length();
                        textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), starter, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        starter++;
                    }


                    show_content_bab.setText(textSpannable);


                    // Lets long details scroll inside the TextView without a surrounding
                    // ScrollView.
                    show_content_bab.setMovementMethod(new ScrollingMovementMethod());


                    next_mybook_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            try {

                                // Details receives the item's id, title and category, plus back
                                // set to 2.
                                intent = new Intent(v.getContext(), Details.class);
                                intent.putExtra("id", currentItem.getId());
                                intent.putExtra("mtitle", currentItem.getTitle());
                                intent.putExtra("stitle", currentItem.getCate());
                                intent.putExtra("back", 2);


                                // Interstitials are tried in order 1, 2, 3. When one is shown,
                                // Details opens only from its callback, once the ad closes or
                                // fails to show.
                                if (MyAdmob.mInterstitialAd1 != null) {
                                    // The cast needs mContext to be an Activity; if it is not, the
                                    // exception lands in the catch below and nothing opens.
                                    MyAdmob.mInterstitialAd1.show((Activity) mContext);
                                    // The callback is set after show(), and both its paths start
                                    // the same Intent.
                                    MyAdmob.mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even
                                            // when the view's context is not an Activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }
                                    });


                                } else if (MyAdmob.mInterstitialAd2 != null) {

                                    // Same pattern with the second interstitial, used only when
                                    // the first is null.
                                    MyAdmob.mInterstitialAd2.show((Activity) mContext);
                                    MyAdmob.mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }
                                    });

                                } else if (MyAdmob.mInterstitialAd3 != null) {

                                    // Third interstitial, used only when the first two are null.
                                    MyAdmob.mInterstitialAd3.show((Activity) mContext);
                                    MyAdmob.mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        }
                                    });

                                } else {
                                    // No interstitial is loaded, so Details opens at once.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);
                                }


                            } catch (Exception e) {

                            }
                        }
                    });


                    prev_mybook_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            try {

                                // Only closes the dialog; it does not move to another item.
                                myalertdialog.dismiss();

                            } catch (Exception e) {

                            }


                        }
                    });

                }
            });

        } catch (Exception e) {

        }




        try {
            holder.copy_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    mynumber = currentItem.getId();
                    mysuratitle = currentItem.getTitle();
                    mydetails_str = currentItem.getDetails();


                    // The clipboard text is built from the tapped item, with the same separators
                    // as the full-text dialog.
                    shareBody = "\n" + mysuratitle + "\n۞۞۞۞۞۞۞\n\n" + mydetails_str + "\n\n۞۞۞۞۞۞۞۞\n\n";
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "label" is the clip's description, not part of the copied text.
                    ClipData clip = ClipData.newPlainText("label", shareBody);

                    clipboard.setPrimaryClip(clip);

                    // The confirmation toast shows only when the clipboard reports plain text or
                    // HTML after the copy.
                    if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {
                        mdToast = MDToast.makeText(v.getContext(), " تم نسخ " + currentItem.getTitle(), MDToast.LENGTH_SHORT, 1);
                        mdToast.show();
                    }
                }
            });
        }catch (Exception e){
            // This toast covers only failures while attaching the listener; errors inside onClick
            // happen later and do not reach it.
            Toast.makeText(mContext, "حدث خطأ غير متوقع  يمكنك مشاركه النص بدلا عن ذلك", Toast.LENGTH_SHORT).show();
        }





        try {
            holder.note_bab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 // The id is captured when the dialog opens, so save writes the note for the item
                 // that opened it.
                 final    int idhadith = currentItem.getId();
                    AlertDialog.Builder mybuildder = new AlertDialog.Builder(mContext);
                    View noteView = LayoutInflater.from(mContext).inflate(R.layout.save_note, null);
                    mybuildder.setView(noteView);
                    final EditText mynote = noteView.findViewById(R.id.mynote);
                    final Button btn_savenote = noteView.findViewById(R.id.btn_savenote);
                    final Button btn_cancelnote = noteView.findViewById(R.id.btn_cancelnote);
                    final Button btn_delete_note = noteView.findViewById(R.id.btn_delete_note);
                    mybuildder.setCancelable(true);
                    final AlertDialog myalertdialog = mybuildder.create();
                    myalertdialog.show();
                    myalertdialog.setCanceledOnTouchOutside(true);

                    btn_savenote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               // Trimmed first, so a note made only of spaces counts as empty and
                               // is not saved.
                               String savedtxt= mynote.getText().toString().trim();
                            try {
                                if(savedtxt.isEmpty()){
                                    mdToast = MDToast.makeText(v.getContext(),"لم تقم بتدوين ملاحظتك", MDToast.LENGTH_SHORT, 2);
                                    mdToast.show();
                                }else {
                                    // The trimmed text is stored with one trailing space. A loaded
                                    // note that already ends in a space is trimmed before saving,
                                    // so the stored text keeps exactly one.
                                    dbHelper.setBab_Note(idhadith,savedtxt+" ");
                                    mdToast = MDToast.makeText(v.getContext(),"تم حفظ ملاحظتك على هذا الباب", MDToast.LENGTH_SHORT, 1);
                                    mdToast.show();
                                    myalertdialog.dismiss();
                                }


                            }catch (Exception ee){
                                Toast.makeText(v.getContext(),ee.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });


                    btn_delete_note.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                            // Delete checks the edit text, not the database. Clearing the field
                            // blocks deletion even when a note is stored, and any typed text
                            // allows it.
                            if(mynote.getText().toString().trim().isEmpty()){
                                mdToast = MDToast.makeText(v.getContext(),"لا توجد ملاحظة لاجراء عملية الحذف", MDToast.LENGTH_SHORT, 3);
                                mdToast.show();

                            }

                            else {
                                // currentItem.getId() is the same id that save uses through
                                // idhadith.
                                dbHelper.makeBab_notenull( currentItem.getId());
                                mdToast = MDToast.makeText(v.getContext(),"تم حذف الملاحظة", MDToast.LENGTH_SHORT, 0);
                                mdToast.show();
                                myalertdialog.dismiss();
                            }


                        } catch (Exception ee){
                            Toast.makeText(v.getContext(),ee.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }

                        }
                    });



                    btn_cancelnote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Cancel closes the dialog without writing anything.
                            myalertdialog.dismiss();
                        }
                    });







                    try {
                        // The stored note is read after the buttons are wired. A null note leaves
                        // the field empty with a hint; otherwise the field is filled with the note
                        // plus a space.
                        currentItem2 = dbHelper.getBab_Note(currentItem.getId());
                        if(currentItem2.getNote()==null){
                            mynote.setHint("أكتب ملاحظتك ...");
                        }else {
                            mynote.setText(currentItem2.getNote()+" ");
                        }

                    }catch (Exception ee){Toast.makeText(v.getContext(),ee.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    }








                }
            });


        }

        catch (Exception e){

        }




        try{



        // A stored fav of exactly 1 starts the button as favourite. Both branches write 1 or 0 for
        // this item on every toggle. A recycled row drops the listener of the item it showed
        // before, so setting the state writes nothing.
        holder.fav_sub_adapter.setOnFavoriteChangeListener(null);
        // The flag is read from the database on each bind rather than from the list item, so a
        // toggle still shows after the row scrolls away and back.
        if(dbHelper.getBookItem(currentItem.getId()).getFav()==1){
            holder.fav_sub_adapter.setFavorite(true);
            holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                @Override
                public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                    try {



                        int mybabid = currentItem.getId();

                        if (favorite) {
                            // The favourite state is written through to the database on every
                            // change.
                            dbHelper.updateFav(mybabid,1);

                        } else {
                            dbHelper.updateFav(mybabid,0);

                        }


                    } catch (Exception e) {

                    }


                }
            });


        }
        else {
            // This listener matches the one above except that a failure here shows a long toast
            // with the message.
            holder.fav_sub_adapter.setFavorite(false);
            holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                @Override
                public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                    try {


                        int babid = currentItem.getId();

                        if (favorite) {
                            dbHelper.updateFav(babid,1);

                        } else {
                            dbHelper.updateFav(babid,0);

                        }


                    } catch (Exception e) {
                        Toast.makeText(mContext,e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }


                }
            });
        }}
        catch (Exception e){

        }





    }

    @Override
    public int getItemCount() {
        // Counts exampleList only, so the list must be set before the RecyclerView asks for its
        // size.
        return exampleList.size();
    }

    /**
     * Finds the row's views once, when the row is inflated, so that each bind can use them without
     * looking them up again.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder{

        /**
         * In a bind, tv_sub_adapter_tiltle gets the highlighted excerpt, likeCount the title and
         * bab_num the id.
         */
        TextView  tv_sub_adapter_tiltle, likeCount,bab_num;

        MaterialFavoriteButton fav_sub_adapter;

        ImageView share_ayah,copy_ayah,note_bab;
        RelativeLayout rel_bab;
        LinearLayout  lin_all_items;


        ExampleViewHolder(final View itemView) {
            super(itemView);



            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            likeCount = itemView.findViewById(R.id.likeCount);
            bab_num = itemView.findViewById(R.id.bab_num);

            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);


            share_ayah = itemView.findViewById(R.id.share_ayah);
            copy_ayah = itemView.findViewById(R.id.copy_ayah);
            note_bab = itemView.findViewById(R.id.note_bab);

            lin_all_items = itemView.findViewById(R.id.lin_all_items);
            rel_bab = itemView.findViewById(R.id.rel_bab);


            try {
                // Attached once per holder; the position is read at click time, so a recycled row
                // opens the item it shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // getAbsoluteAdapterPosition returns NO_POSITION while a layout is
                            // pending or after the row has been removed, and then the tap does
                            // nothing.
                            pos = getAbsoluteAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                // The holder is an inner class, so it reads the enclosing
                                // adapter's exampleList directly.
                                clickedDataItem = exampleList.get(pos);

                                intent = new Intent(view.getContext(), Details.class);
                                intent.putExtra("id", clickedDataItem.getId());
                                intent.putExtra("mtitle", clickedDataItem.getTitle());
                                intent.putExtra("stitle", clickedDataItem.getCate());
                                intent.putExtra("back", 2);



                                // The same interstitial order as the dialog's next button: 1, then
                                // 2, then 3, and Details opens from the ad callback.
                                if (MyAdmob.mInterstitialAd1 != null) {
                                    MyAdmob.mInterstitialAd1.show((Activity) mContext);
                                    MyAdmob.mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }
                                    });


                                } else if (MyAdmob.mInterstitialAd2 != null) {

                                    MyAdmob.mInterstitialAd2.show((Activity) mContext);
                                    MyAdmob.mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }
                                    });

                                } else if (MyAdmob.mInterstitialAd3 != null) {

                                    MyAdmob.mInterstitialAd3.show((Activity) mContext);
                                    MyAdmob.mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            view.getContext().startActivity(intent);
                                        }
                                    });

                                } else {
                                    // No interstitial is loaded, so the tap opens Details at once.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    view.getContext().startActivity(intent);
                                }
                            }

                        } catch (Exception e) {

                        }

                    }
                });
            } catch (Exception e) {

            }

        }


    }





}
