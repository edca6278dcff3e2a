/*
 * Binds a list of BonusCard objects to RecyclerView rows inflated from single_row_bonus. Each row
 * shows the card's drawable in an ImageView and its amount prefixed with a dollar sign. The view
 * holder looks both views up once, so binding only sets values.
 */
package com.fenrovio.guessthesong.controller.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.model.BonusCard;

import java.util.List;

public class BonusCardAdapter extends RecyclerView.Adapter<BonusCardAdapter.BonusViewHOlder> {

    /**
     * Held by reference, so changes to the caller's list show up only after the adapter is
     * notified.
     */
    private List<BonusCard> bonusCards;

    public BonusCardAdapter(List<BonusCard> bonusCards) {

        this.bonusCards = bonusCards;
    }

    @Override
    public BonusViewHOlder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_bonus, parent, false);
        return new BonusViewHOlder(itemView);
    }

    @Override
    public void onBindViewHolder(BonusViewHOlder holder, int position) {
        BonusCard bonusCard = bonusCards.get(position);
        // String.valueOf on a double keeps Java's formatting, so 0.5 shows as "$0.5", not "$0.50".
        holder.bonusAmount.setText("$" + String.valueOf(bonusCard.getAmount()));
        holder.bonusIcon.setImageResource(bonusCard.getCard());
    }

    @Override
    public int getItemCount() {
        return bonusCards.size();
    }

    class BonusViewHOlder extends RecyclerView.ViewHolder {

        private ImageView bonusIcon;
        private TextView bonusAmount;

        public BonusViewHOlder(View itemView) {
            super(itemView);

            bonusIcon = (ImageView) itemView.findViewById(R.id.bonus_card_icon);
            bonusAmount = (TextView) itemView.findViewById(R.id.bonus_amount_tv);

        }
    }
}
