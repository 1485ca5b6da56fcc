/*
 * Adapter whose rows each show a chapter title and a body text. The body comes from bodyOf, which
 * returns the chapter text here and which Note_Adapter overrides to return the reader's note. The
 * list is shown as passed, with no copy and no filtering.
 */
package so.ateya.ahmed.friends.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.database.BookItems;

/**
 * Each row shows a chapter's title and its full text.
 */
public class Tashkeel_Adapter extends RecyclerView.Adapter<Tashkeel_Adapter.ExampleViewHolder> {
    /**
     * Kept as given, so changes the caller makes to this list appear once the adapter is notified.
     */
    private final List<BookItems> exampleList;

    public Tashkeel_Adapter(Context context, List<BookItems> myexampleList) {
        exampleList = myexampleList;
    }

    /** The text under the title. */
    String bodyOf(BookItems item) {
        // Subclasses change only this, so the row layout and the binding stay shared.
        return item.getDetails();
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        BookItems currentItem = exampleList.get(position);
        holder.row_title.setText(currentItem.getTitle());
        // Goes through bodyOf rather than getDetails, so a subclass's override decides which text
        // fills the body view.
        holder.row_body.setText(bodyOf(currentItem));
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    /**
     * Static, unlike Sura_Adapter's inner holder, because these rows have no click handling that
     * needs the adapter's list.
     */
    public static class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView row_title, row_body;

        ExampleViewHolder(View itemView) {
            super(itemView);
            row_title = itemView.findViewById(R.id.row_title);
            row_body = itemView.findViewById(R.id.row_body);
        }
    }
}
