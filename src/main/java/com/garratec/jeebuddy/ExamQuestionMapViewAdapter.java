/*
 * Renders an exam's question map as a RecyclerView list. Each Question in the supplied list
 * becomes a row whose TextView shows its 1-based number, with colors chosen from the question's
 * status string. Each row's ViewHolder passes taps to an optional ItemClickListener along with the
 * adapter position, and the listener can hand that position to getItem to reach the Question. The
 * list is stored by reference, so the caller and the adapter share it.
 */
package com.garratec.jeebuddy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExamQuestionMapViewAdapter extends RecyclerView.Adapter<ExamQuestionMapViewAdapter.ViewHolder> {

    private final List<Question> mData;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * Kept so onBindViewHolder can look up colors and drawables on every bind.
     */
    private final Context context ;

    // data is passed into the constructor
    ExamQuestionMapViewAdapter(Context context, List<Question> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ExamQuestionMapViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout's parameters are applied.
        View view = mInflater.inflate(R.layout.list_item_question_map, parent, false);
        return new ExamQuestionMapViewAdapter.ViewHolder(view);
    }

    // binds the data to questions in each row
    @Override
    public void onBindViewHolder(ExamQuestionMapViewAdapter.ViewHolder holder, int position) {

        Question question = mData.get(position);
        // Positions start at 0, so the first question is labelled "1".
        int questionNumber = position + 1;

        // Each known status sets the text color, background drawable and number; only not_visited
        // uses black text. For example, an "answered" question at position 4 shows "5" in white on
        // the answered background.
        switch (question.getStatus()){
            case "not_visited":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.black));
                holder.myTextView.setBackground(context.getResources().getDrawable(R.drawable.not_visited));
                holder.myTextView.setText(String.valueOf(questionNumber));
                break;
            case "not_answered":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView.setBackground(context.getResources().getDrawable(R.drawable.not_answered));
                holder.myTextView.setText(String.valueOf(questionNumber));
                break;
            case "answered":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView.setBackground(context.getResources().getDrawable(R.drawable.answered));
                holder.myTextView.setText(String.valueOf(questionNumber));
                break;
            case "marked_for_review":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView.setBackground(context.getResources().getDrawable(R.drawable.marked_for_review));
                holder.myTextView.setText(String.valueOf(questionNumber));
                break;
            case "answered_n_marked_for_review":
                holder.myTextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.myTextView.setBackground(context.getResources().getDrawable(R.drawable.answered_n_marked_for_review));
                holder.myTextView.setText(String.valueOf(questionNumber));
                break;

        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.info_text);
            // The whole row is clickable, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener is set; the position passed on is the one
            // getItem expects.
            if (mClickListener != null) mClickListener.onExamQuestionMapItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    Question getItem(int id) {
        // id is a 0-based adapter position; an out-of-range value makes List.get throw
        // IndexOutOfBoundsException.
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Passing null turns click callbacks off, because onClick checks for null.
        this.mClickListener = itemClickListener;
    }

    // callback for clicks on question map items
    public interface ItemClickListener {
        void onExamQuestionMapItemClick(View view, int position);
    }



}
