/*
 * Shows one numbered cell per question of a finished test, coloured by whether the recorded answer
 * matches the stored correct answer. onBindViewHolder turns each question's saved status into a
 * display status, and from that picks the text colour and background. The adapter keeps the
 * question list it was given. Taps go from each ViewHolder to the listener set through
 * setClickListener, with the row position; getItem turns that position back into a Question.
 */
package com.garratec.jeebuddy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ReportQuestionMapViewAdapter extends RecyclerView.Adapter<ReportQuestionMapViewAdapter.ViewHolder> {
    private final Context             context;
    private final LayoutInflater      mInflater;
    /**
     * Stored as given, so later changes the caller makes to this list appear only after the
     * adapter is notified.
     */
    private final List<Question>      questionList;
    /**
     * Null until setClickListener is called; until then taps are ignored.
     */
    private       ItemClickListener   mClickListener;
    
    // data is passed into the constructor
    ReportQuestionMapViewAdapter (Context context, List<Question> questionList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.questionList = questionList;
    }
    
    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_question_map, parent, false);
        return new ViewHolder(view);
    }
    
    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder (ViewHolder holder, int position) {
        Question question = questionList.get(position);
        // Cells are numbered from one, so position 0 shows "1".
        int       i        = position + 1;
        
        String status = question.getStatus();
        
        // Only these two saved statuses are graded. Any other status string skips grading and
        // falls to the default branch of the switch below.
        if (status.equals("answered") || status.equals("answered_n_marked_for_review")) {
            // For types containing "mcq" the correct answer is stored as an integer index in text
            // form, and parseInt throws if it is not numeric. Example: correct answer "2" with
            // selected index 2 gives "correct"; index 1 gives "incorrect".
            if (question.getDbQuestion().getQuestionType().contains("mcq")) {
                if (question.getSelectedOptionIndex() ==
                        Integer.parseInt(question.getDbQuestion().getCorrectAnswer()))
                    status = "correct";
                else
                    status = "incorrect";
            } else {
                // Other types compare the typed answer with the stored answer as exact strings, so
                // "5" against "5.0" counts as incorrect.
                if (question.getNumericAnswer().equals(question.getDbQuestion().getCorrectAnswer()))
                    status = "correct";
                else
                    status = "incorrect";
            }
        }
        
        // At this point status is "correct", "incorrect" or the unchanged saved status.
        switch (status) {
            case "correct":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView
                        .setBackground(context.getResources().getDrawable(R.drawable.correct_answer));
                holder.myTextView.setText(String.valueOf(i));
                break;
            
            case "incorrect":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView.setBackground(context.getResources()
                                                        .getDrawable(R.drawable.incorrect_answer));
                holder.myTextView.setText(String.valueOf(i));
                break;
            
            // Ungraded questions get black text on the not_visited background, still numbered.
            default:
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.black));
                holder.myTextView.setBackground(context.getResources()
                                                        .getDrawable(R.drawable.not_visited));
                holder.myTextView.setText(String.valueOf(i));
                break;
        }
    }
    
    // total number of rows
    @Override
    public int getItemCount () {
        return questionList.size();
    }
    
    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        
        ViewHolder (View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.info_text);
            // The whole cell is the click target, not only the text view.
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick (View view) {
            // The position may be RecyclerView.NO_POSITION if the item left the adapter before the
            // click was handled.
            if (mClickListener != null)
                mClickListener.onReportQuestionMapItemClick(view, getAdapterPosition());
        }
    }
    
    // convenience method for getting data at click position
    Question getItem (int id) {
        // id is a list position; a value outside 0..size-1 throws IndexOutOfBoundsException.
        return questionList.get(id);
    }
    
    // allows clicks events to be caught
    void setClickListener (ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    
    // implemented to respond to click events
    public interface ItemClickListener {
        void onReportQuestionMapItemClick (View view, int position);
    }
}
