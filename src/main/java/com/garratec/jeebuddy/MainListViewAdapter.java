/*
 * Fills the main screen's list with rows that are either ReportCategory or Category items. Each
 * row holds a nested RecyclerView backed by a new ExamNReportListAdapter over that category's
 * list. getItemViewType picks the row kind with instanceof, onCreateViewHolder picks the holder
 * class from that kind, and onBindViewHolder casts the holder and fills it. The item list is kept
 * in a static field, so every instance shows the list from the most recent constructor call. Taps
 * in nested lists go to the hosting context, which must be a MainActivity.
 */
package com.garratec.jeebuddy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View-type codes returned by getItemViewType; any other item type yields 0.
     */
    private static final int EXAM_TYPE = 1;
    private static final int REPORT_TYPE = 2;
    private static List<Object> mRecyclerViewItems;
    private static MainListItemClickListener mClickListener;
    private Context context;
    private List<Object> originalData = null;
    private List<Object> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    private LayoutInflater mInflater;

    // data is passed into the constructor
    MainListViewAdapter(Context context, List<Object> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        MainListViewAdapter.mRecyclerViewItems = data;
        this.filteredData = data ;
        this.originalData = data ;
    }

    @Override
    public int getItemViewType(int position) {

        Object recyclerViewItem = mRecyclerViewItems.get(position);
        // ReportCategory is tested first, so an object that is an instance of both types becomes a
        // report row.
        if (recyclerViewItem instanceof ReportCategory) {
            return REPORT_TYPE;
        } else if (recyclerViewItem instanceof Category) {
            return EXAM_TYPE;
        }

        // Objects of any other type return 0; onCreateViewHolder gives them an ExamHolder, and
        // onBindViewHolder binds nothing for them.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both row kinds use the same layout with a horizontal_list RecyclerView; only the holder
        // class differs.
        View view = mInflater.inflate(R.layout.list_item_category_horizontal, parent, false);

        // Every type other than REPORT_TYPE, including 0, gets an ExamHolder.
        if (viewType == REPORT_TYPE) {
            return new ReportViewHolder(view);
        } else {
            return new ExamHolder(view);
        }

    }

    // binds the category lists to each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item, not read from the holder; the two match
        // while the list is unchanged between create and bind.
        int viewType = getItemViewType(position);
        if (viewType == REPORT_TYPE) {
            // Report type
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            ReportCategory currentReportCategory = (ReportCategory) mRecyclerViewItems.get(position);
            // A new layout manager and nested adapter are made on each bind, so a recycled row
            // drops whatever it showed before. The default LinearLayoutManager scrolls vertically.
            reportViewHolder.quizListView.setLayoutManager(new LinearLayoutManager(
                    this.context));
            // The copy gives the nested adapter a snapshot; later changes to the category's list
            // show only after this row is bound again.
            ArrayList<Object> listItems = new ArrayList<>(currentReportCategory.getExamList());
            ExamNReportListAdapter examNReportListAdapter = new ExamNReportListAdapter(this.context, listItems);
            // The cast throws ClassCastException unless the adapter was built with a MainActivity
            // context.
            examNReportListAdapter.setItemClickListener((MainActivity) this.context);
            reportViewHolder.quizListView.setAdapter(examNReportListAdapter);
        } else if (viewType == EXAM_TYPE) {
            // Exam type
            ExamHolder examHolder = (ExamHolder) holder;
            Category currentCategory = (Category) mRecyclerViewItems.get(position);
            examHolder.quizListView.setLayoutManager(new LinearLayoutManager(
                    this.context));
            ArrayList<Object> listItems = new ArrayList<>(currentCategory.getQuizLst());
            ExamNReportListAdapter examNReportListAdapter = new ExamNReportListAdapter(this.context, listItems);
            examNReportListAdapter.setItemClickListener((MainActivity) this.context);
            examHolder.quizListView.setAdapter(examNReportListAdapter);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The count comes from the static item list, the same list the bind methods read.
        return mRecyclerViewItems.size();
    }

    @Override
    public Filter getFilter() {
        // Every call returns the same ItemFilter instance.
        return mFilter;
    }

    // allows clicks events to be caught
    void setMainListItemClickListener(MainListItemClickListener mainListItemClickListener) {
        // Stored statically, so one listener is shared by all instances.
        MainListViewAdapter.mClickListener = mainListItemClickListener;
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView quizListView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            quizListView = itemView.findViewById(R.id.horizontal_list);
        }
    }

    static class ExamHolder extends RecyclerView.ViewHolder {

        private final RecyclerView quizListView;

        public ExamHolder(View itemView) {
            super(itemView);
            quizListView = itemView.findViewById(R.id.horizontal_list);
        }
    }

    public interface MainListItemClickListener {
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the
     * main thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<Object> list = originalData;
            final int count = list.size();
            // Sized to the original list, the most entries a filtered result could hold.
            final ArrayList<Object> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                Object filterableString = list.get(i);
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rebinds every row from mRecyclerViewItems.
            notifyDataSetChanged();
        }
    }

}
