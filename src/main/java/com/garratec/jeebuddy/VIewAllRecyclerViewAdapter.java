/*
 * Shows a mixed list of Report and DbExam objects, choosing a row layout from each element's
 * runtime type. Report rows show the exam name with the end time; exam rows show the name with a
 * label. Both get a gradient background picked by matching the exam category string. Taps go
 * through the two view holders to one ItemClickListener. A report row can also remove its own
 * element from the shared list before telling the listener.
 */
package com.garratec.jeebuddy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class VIewAllRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int                     REPORT_TYPE         = 1;
    private static final int                     EXAM_TYPE           = 2;
    /**
     * Holds only Report and DbExam elements: every non-Report element is cast to DbExam, so any
     * other type throws ClassCastException when bound or clicked.
     */
    private final        ArrayList<Object>       mRecyclerViewItems;
    private final        LayoutInflater          mInflater;
    private              Context                 context;
    private              ItemClickListener       mClickListener;
    
    // data is passed into the constructor
    VIewAllRecyclerViewAdapter (Context context, ArrayList<Object> mRecyclerViewItems) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mRecyclerViewItems = mRecyclerViewItems;
    }
    
    @Override
    public int getItemViewType (int position) {
        // Any element that is not a Report is treated as an exam row.
        if (this.mRecyclerViewItems.get(position) instanceof Report) {
            return REPORT_TYPE;
        } else {
            return EXAM_TYPE;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        if (viewType == REPORT_TYPE) {
            View view = mInflater.inflate(R.layout.list_item_report, parent, false);
            return new ReportViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.list_item_exam, parent, false);
            return new ExamViewHolder(view);
        }
    }
    
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        
        // The type is worked out again here so the cast below matches the holder class that
        // onCreateViewHolder built for this type.
        if (getItemViewType(position) == REPORT_TYPE) {
            ReportViewHolder viewHolder = (ReportViewHolder) holder;
            Report           report     = (Report) mRecyclerViewItems.get(position);
            // Title is the exam name, a blank line, then the end time.
            viewHolder.title.setText(String.format("%s\n\n%s", report.getExamName(), report.getEnd_time()));
            // A report with no DbExam gets no background set here.
            if (report.getDbExam() != null) {
                // Categories are matched by exact string. Example: "30 Questions Exam" selects the
                // 30q gradient, and a category matching none of the five leaves the background
                // unset.
                if (report.getDbExam().getCategory().equals("15 Questions Exam")) {
                    viewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_15q));
                } else if (report.getDbExam().getCategory().equals("30 Questions Exam")) {
                    viewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_30q));
                } else if (report.getDbExam().getCategory().equals("45 Questions Exam")) {
                    viewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_45q));
                } else if (report.getDbExam().getCategory().equals("60 Questions Exam")) {
                    viewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_60q));
                } else if (report.getDbExam().getCategory().equals("75 Questions (Full Exam)")) {
                    viewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_75q));
                }
            }
            viewHolder.title.setText(String.format("%s\n\n%s", report.getExamName(), report.getEnd_time()));
        } else {
            ExamViewHolder examViewHolder = (ExamViewHolder) holder;
            DbExam         dbExam         = (DbExam) mRecyclerViewItems.get(position);
            examViewHolder.title.setText(dbExam.getName());
            // Unlike the report branch, there is no null check here: getCategory must return
            // non-null or equals throws NullPointerException.
            if (dbExam.getCategory().equals("15 Questions Exam")) {
                examViewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_15q));
            } else if (dbExam.getCategory().equals("30 Questions Exam")) {
                examViewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_30q));
            } else if (dbExam.getCategory().equals("45 Questions Exam")) {
                examViewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_45q));
            } else if (dbExam.getCategory().equals("60 Questions Exam")) {
                examViewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_60q));
            } else if (dbExam.getCategory().equals("75 Questions (Full Exam)")) {
                examViewHolder.title.setBackground(AppCompatResources
                                                           .getDrawable(context,
                                                                        R.drawable.background_gradient_color_75q));
            }
            // Replaces the name-only text set above with the name, a blank line, then the based-on
            // label.
            examViewHolder.title.setText(String.format("%s\n\n%s", dbExam.getName(), dbExam.getBasedOnLabel()));
        }
        
    }
    
    // total number of rows
    @Override
    public int getItemCount () {
        return mRecyclerViewItems.size();
    }
    
    public class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        
        ReportViewHolder (View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick (View view) {
            if (mClickListener != null) {
                // The report is read before any removal so it can still be passed to the listener
                // afterwards.
                Report     report = (Report) mRecyclerViewItems.get(getAdapterPosition());
                // Compares the clicked view's id with the delete button id; the listener here is
                // registered on the whole row view, and any other id counts as opening the report.
                if (view.getId() == R.id.delete_button) {
                    // The element is removed from the shared list before notifyItemRemoved, so
                    // getItemCount already matches when the RecyclerView reacts.
                    mRecyclerViewItems.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                    if (mClickListener != null){
                        mClickListener.onExamDeleteBtnClick(report);
                    }
                } else if (mClickListener != null)
                    mClickListener.onExamItemClick(report);
            }
        }
    }
    
    public class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        
        ExamViewHolder (View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick (View view) {
            if (mClickListener != null) {
                // The element type is checked again at click time: a Report goes to
                // onExamItemClick, and anything else is cast to DbExam.
                Object object = mRecyclerViewItems.get(getAdapterPosition());
                if (object instanceof Report)
                    mClickListener.onExamItemClick((Report) object);
                else
                    mClickListener.onDbExamItemClick((DbExam) object);
            }
        }
    }
    
    // allows clicks events to be caught
    void setClickListener (ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null makes every row ignore taps.
        this.mClickListener = itemClickListener;
    }
    
    // implemented to respond to click events
    public interface ItemClickListener {
        /**
         * Receives the Report behind a tapped report row.
         */
        void onExamItemClick (Report report);
        
        /**
         * Receives the DbExam behind a tapped exam row.
         */
        void onDbExamItemClick (DbExam dbExam);
        
        /**
         * Called after the report has already been removed from the adapter's list and the removal
         * has been notified.
         */
        void onExamDeleteBtnClick (Report report);
    }
}
