/*
 * Feeds a RecyclerView a mixed list of DbExam and Report objects, choosing a row layout from each
 * item's runtime class and letting a text filter narrow what is shown. Two references are kept:
 * originalData, the full list, and filteredData, the rows on screen. Both start as the caller's
 * own list, and a filter run replaces filteredData with a new list. Clicks are resolved by adapter
 * position into filteredData and passed to the listener set with setItemClickListener.
 */
package com.garratec.jeebuddy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExamNReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list. Filtering always reads from this one, never from filteredData.
     */
    private List<Object> originalData = null;
    private List<Object> filteredData = null;
    private LayoutInflater mInflater;
    private ExamHorizontalListItemClickListener mClickListener;

    private ItemFilter mFilter = new ItemFilter();
    private Context context;

    /**
     * View type codes. Any item that is not a Report is treated as an exam.
     */
    private static final int QUIZ_TYPE = 0;
    private static final int REPORT_TYPE = 1;

    /**
     * The list is not copied, so delete, clear and deleteReport also change the caller's list.
     */
    ExamNReportListAdapter(Context context, List<Object> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.filteredData = data;
        this.originalData = data;
    }

    @Override
    public int getItemViewType(int position) {
        return (filteredData.get(position) instanceof Report) ? REPORT_TYPE : QUIZ_TYPE;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == REPORT_TYPE) {
            view = mInflater.inflate(R.layout.list_item_report, parent, false);
            return new ReportItemViewHolder(view);
        } else {
            //QUIZ_TYPE
            view = mInflater.inflate(R.layout.list_item_exam, parent, false);
            return new ExamViewHolder(view);
        }
    }

    // binds the data to the TextView in each row
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType chose the holder type in onCreateViewHolder, so this cast to
        // ReportItemViewHolder matches the item's class.
        if (getItemViewType(position) == REPORT_TYPE) {
            ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder) holder;
            Report report = (Report) filteredData.get(position);
            // The circle background is picked by exact category text for the fixed-size exams,
            // then by a contains check on the topic-wise label. An unmatched category, or a report
            // with no DbExam, keeps whatever background the recycled view already had.
            if (report.getDbExam() != null && report.getDbExam().getCategory().equals("15 Questions Exam"))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_15q_circle));
            else if (report.getDbExam() != null && report.getDbExam().getCategory().equals("30 Questions Exam"))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_30q_circle));
            else if (report.getDbExam() != null && report.getDbExam().getCategory().equals("45 Questions Exam"))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_45q_circle));
            else if (report.getDbExam() != null && report.getDbExam().getCategory().equals("60 Questions Exam"))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_60q_circle));
            else if (report.getDbExam() != null && report.getDbExam().getCategory().equals("75 Questions (Full Exam)"))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_75q_circle));
            else if (report.getDbExam() != null && report.getDbExam().getCategory().contains(context.getString(R.string.topic_wise_label)))
                reportItemViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_topic_circle));


            // The badge shows the name up to its first 'Q', trimmed. For "30 Questions Exam",
            // indexOf gives 3 and substring gives "30 ", trimmed to "30". A name with no 'Q' makes
            // indexOf return -1, and substring then throws.
            reportItemViewHolder.examNumber.setText(report.getExamName().substring(0, report.getExamName().indexOf("Q")).trim());
            reportItemViewHolder.title.setText(report.getExamName().trim());
            // Reports without a DbExam show an empty paper label instead of failing.
            reportItemViewHolder.paper.setText(report.getDbExam() != null ? report.getDbExam().getBasedOnLabel().trim() : "");
            reportItemViewHolder.reportDate.setText(report.getEnd_time().trim());
        } else {
            ExamViewHolder examViewHolder = (ExamViewHolder) holder;
            DbExam exam = (DbExam) filteredData.get(position);
            // Exam rows have no null checks, so category, name and basedOnLabel must all be
            // non-null here.
            if (exam.getCategory().equals("15 Questions Exam"))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_15q_circle));
            else if (exam.getCategory().equals("30 Questions Exam"))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_30q_circle));
            else if (exam.getCategory().equals("45 Questions Exam"))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_45q_circle));
            else if (exam.getCategory().equals("60 Questions Exam"))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_60q_circle));
            else if (exam.getCategory().equals("75 Questions (Full Exam)"))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_75q_circle));
            else if (exam.getCategory().contains(context.getString(R.string.topic_wise_label)))
                examViewHolder.examNumber.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_gradient_color_topic_circle));

            examViewHolder.examNumber.setText(exam.getName().substring(0, exam.getName().indexOf("Q")).trim());
            examViewHolder.title.setText(exam.getName().trim());
            examViewHolder.paper.setText(exam.getBasedOnLabel().trim());
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * Removes by equals from both references and redraws the whole list.
     */
    public void delete(Object o) {
        originalData.remove(o);
        filteredData.remove(o);
        notifyDataSetChanged();
    }

    public void clear() {
        originalData.clear();
        filteredData.clear();
        notifyDataSetChanged();

    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * The position indexes filteredData, the rows on screen, and the removed object is then taken
     * out of the full list too. Only that one row is animated out.
     */
    public void deleteReport(int adapterPosition) {
        originalData.remove(filteredData.remove(adapterPosition));
        notifyItemRemoved(adapterPosition);
    }

    // stores and recycles views as they are scrolled off screen
    public class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView examNumber;
        TextView paper;

        ExamViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            examNumber = itemView.findViewById(R.id.exam_number);
            paper = itemView.findViewById(R.id.paper);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition indexes filteredData, so the exam passed on is the one drawn in
            // this row, even after filtering.
            DbExam dbExam = (DbExam) filteredData.get(ExamViewHolder.this.getAdapterPosition());

            if (mClickListener != null) mClickListener.onExamItemClick(dbExam);

        }
    }

    // stores and recycles views as they are scrolled off screen
    public class ReportItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView examNumber;
        TextView paper;
        TextView reportDate;
        ImageView delete_button;

        ReportItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            examNumber = itemView.findViewById(R.id.exam_number);
            paper = itemView.findViewById(R.id.paper);
            reportDate = itemView.findViewById(R.id.report_date);
            delete_button = itemView.findViewById(R.id.delete_button);
            // One listener serves both the row and its delete icon; onClick tells them apart by
            // view id.
            delete_button.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int viewId = view.getId();
            // NO_POSITION is -1 while the row is being removed or laid out again. Returning here
            // avoids indexing filteredData with it.
            if (ReportItemViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Report report = (Report) filteredData.get(ReportItemViewHolder.this.getAdapterPosition());

            // A tap on the delete icon goes to onReportDeleteBtnClick, and any other tap on the
            // row opens the report.
            if (viewId == R.id.delete_button) {
                if (mClickListener != null) mClickListener.onReportDeleteBtnClick(report);
            } else {
                if (mClickListener != null) mClickListener.onReportItemClick(report);
            }
        }
    }

    // allows clicks events to be caught
    void setItemClickListener(ExamHorizontalListItemClickListener itemClickListener) {
        // With no listener set, taps are ignored.
        this.mClickListener = itemClickListener;
    }

    // receives clicks on exam and report items
    public interface ExamHorizontalListItemClickListener {
        void onExamItemClick(DbExam dbExam);

        void onReportItemClick(Report report);

        void onReportDeleteBtnClick(Object report);
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            // Matching is case-insensitive: the constraint is lowercased here, and each candidate
            // string is lowercased before contains.
            String filterString = prefix.toString().toLowerCase();

            FilterResults results = new FilterResults();


            List<Object> list = originalData;

            int count = list.size();
            final ArrayList<Object> nlist = new ArrayList<>(count);
            String filterableString = "";

            // The word "all" in any case, for example "ALL", skips matching and copies the whole
            // full list.
            if (filterString.equals("all")) {
                nlist.addAll(originalData);
                results.values = nlist;
                results.count = nlist.size();
                return results;
            }

            for (int i = 0; i < count; i++) {
                Object obj = list.get(i);
                // Reports match on their DbExam's basedOnLabel, so any Report in the list needs a
                // non-null DbExam here, even though onBindViewHolder tolerates a missing one.
                if (obj instanceof Report)
                    filterableString = ((Report) obj).getDbExam().getBasedOnLabel();
                else if (obj instanceof DbExam) {
                    DbExam exam = (DbExam) obj;
                    // When the category contains "Quick", the name from its first space onward is
                    // matched. For example, "Quick Physics" gives " Physics". A name with no space
                    // makes substring throw. Other exams match on basedOnLabel.
                    filterableString = exam.getCategory().contains("Quick") ? exam.getName().substring(exam.getName().indexOf(' ')) : exam.getBasedOnLabel();
                }

                // filterableString is declared outside the loop, so an object that is neither a
                // Report nor a DbExam is tested against the previous item's text.
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(obj);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering, whose results always hold an
            // ArrayList. From here on filteredData is a separate list from originalData.
            filteredData = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }

    }

}
