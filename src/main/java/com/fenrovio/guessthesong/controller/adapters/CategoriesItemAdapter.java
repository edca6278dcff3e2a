/*
 * Shows a fixed array of Category entries as rows of icon plus label, inflated from
 * single_row_option_item. Every row except the last shows a divider view.
 */
package com.fenrovio.guessthesong.controller.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.model.Category;

public class CategoriesItemAdapter extends RecyclerView.Adapter<CategoriesItemAdapter.CategoriesViewHolder> {

    /**
     * The array length fixes the row count; it is kept by reference and never changed here.
     */
    private Category[] categories;

    public CategoriesItemAdapter(Category[] categories) {
        this.categories = categories;
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_option_item, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoriesViewHolder holder, int position) {
        holder.icon.setImageResource(categories[position].getIcon());
        holder.title.setText(categories[position].getContryName());
        // Only the final row hides its divider, so with three categories position 2 gets GONE. The
        // else branch matters because holders are recycled: a holder that last showed the final
        // row must have its divider restored when it is reused for another position.
        if (position == categories.length - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    class CategoriesViewHolder extends RecyclerView.ViewHolder {


        private ImageView icon;
        private TextView title;
        private View line;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.flag);
            title = (TextView) itemView.findViewById(R.id.type);
            line = itemView.findViewById(R.id.line);

        }
    }

}
