/*
 * RecyclerView adapter for the chapter index, with an in-place title filter. exampleList is the
 * caller's list, which is what the rows show and what the filter rewrites. exampleListFull is a
 * snapshot taken at construction and is what each filter pass searches. Every row is coloured
 * once, when its holder is created. A tap reads the row's current item and starts Details with
 * that chapter's id, title and category.
 */
package so.ateya.ahmed.friends.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.activies.Details;
import so.ateya.ahmed.friends.database.BookItems;

/**
 * The chapter index: each row shows the chapter's number and title on the background colour of
 * the list style (1 to 10), and a tap opens the chapter in Details. getFilter() keeps the rows
 * whose title contains the typed text.
 */
public class Sura_Adapter extends RecyclerView.Adapter<Sura_Adapter.ExampleViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * This is the caller's own list, not a copy, so publishResults also empties and refills the
     * list the caller passed in.
     */
    private final List<BookItems> exampleList;
    /**
     * Taken once, in the constructor. Items added to the caller's list later are never found by
     * the filter.
     */
    private final List<BookItems> exampleListFull;
    /**
     * A 1-based index into list_style_colors: style 1 picks element 0. Any value below 1 or beyond
     * the array's length throws when the first row is created.
     */
    private final int style;

    public Sura_Adapter(Context context, List<BookItems> myexampleList) {
        this(context, myexampleList, 1);
    }

    public Sura_Adapter(Context context, List<BookItems> myexampleList, int style) {
        mContext = context;
        exampleList = myexampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.style = style;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sura, parent, false);
        v.setBackgroundColor(mContext.getResources().getIntArray(R.array.list_style_colors)[style - 1]);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        BookItems currentItem = exampleList.get(position);
        holder.row_num.setText(String.valueOf(currentItem.getId()));
        holder.row_title.setText(currentItem.getTitle());
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<BookItems> filteredList = new ArrayList<>();
                // A null constraint becomes "", and every title contains "", so every item passes.
                // Trimming makes " abc " match titles that contain "abc". The match is
                // case-sensitive.
                String text = constraint == null ? "" : constraint.toString().trim();
                for (BookItems item : exampleListFull) {
                    if (item.getTitle().contains(text)) {
                        filteredList.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering. Clearing and refilling the
                // shared list before notifyDataSetChanged keeps getItemCount and onBindViewHolder
                // in step.
                exampleList.clear();
                exampleList.addAll((List<BookItems>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView row_num, row_title;

        ExampleViewHolder(View itemView) {
            super(itemView);
            row_num = itemView.findViewById(R.id.row_num);
            row_title = itemView.findViewById(R.id.row_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is NO_POSITION while the holder's item is removed or the data
                    // has changed and no layout has run yet. Such a tap is ignored instead of
                    // reading a wrong index.
                    int pos = getAbsoluteAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        BookItems clickedDataItem = exampleList.get(pos);
                        Intent intent = new Intent(mContext, Details.class);
                        intent.putExtra("id", clickedDataItem.getId());
                        intent.putExtra("mtitle", clickedDataItem.getTitle());
                        intent.putExtra("stitle", clickedDataItem.getCate());
                        intent.putExtra("back", 1);
                        // Lets startActivity work even when mContext is an application context
                        // rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
