/*
 * Shows MetaData's bonus cards in a vertical list, with a line of what the player has earned. The
 * earning is computed by SessionManager from the stored score card of the selected category.
 */
package com.fenrovio.guessthesong.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.adapters.BonusCardAdapter;
import com.fenrovio.guessthesong.utility.MetaData;
import com.fenrovio.guessthesong.utility.SessionManager;

/**
 * Lists the bonus cards and shows what the selected category's coins are worth in dollars.
 */
public class BonusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        RecyclerView bonusList = (RecyclerView) findViewById(R.id.bonus_recycler);
        bonusList.setLayoutManager(new LinearLayoutManager(this));
        bonusList.setAdapter(new BonusCardAdapter(MetaData.getBonusCards()));

        SessionManager sessionManager = new SessionManager(this);
        // Holds gold, silver and bronze counts in that order. By SessionAndSongsTest, 100 bronze
        // carry into 1 silver and 50 silver carry into 1 gold.
        int[] scores = sessionManager.getScoreCard();
        // Example: with 5000 bronze in total (1 gold, 0 silver, 0 bronze), PlayWorldTest expects
        // the text to contain $0.1000.
        double earning = sessionManager.getTotalEarning(scores[0], scores[1], scores[2]);
        ((TextView) findViewById(R.id.earning_tv)).setText(getString(R.string.your_earning, earning));
    }
}
