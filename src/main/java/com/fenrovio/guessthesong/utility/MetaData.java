/*
 * Supplies hard-coded display data: the three categories and a list of bonus cards, built fresh on
 * every call.
 */
package com.fenrovio.guessthesong.utility;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.model.BonusCard;
import com.fenrovio.guessthesong.model.Category;

import java.util.ArrayList;
import java.util.List;

public class MetaData {

    public static Category[] getCountries() {

        // The array order Nepali, Hindi, English matches SessionManager's NEPALI=0, HINDI=1,
        // ENGLISH=2, so an index here lines up with those constants.
        Category[] countris = new Category[]{
                new Category(R.drawable.nepal, "Nepali"),
                new Category(R.drawable.india, "Hindi"),
                new Category(R.drawable.usa, "English")
        };

        return countris;
    }

    public static List<BonusCard> getBonusCards() {

        List<BonusCard> bonusCards = new ArrayList<>();

        // All seven cards carry the same 0.5 amount; only the drawable differs.
        bonusCards.add(new BonusCard(R.drawable.airtel, 0.5));
        bonusCards.add(new BonusCard(R.drawable.vadofone, 0.5));
        bonusCards.add(new BonusCard(R.drawable.jio, 0.5));
        bonusCards.add(new BonusCard(R.drawable.bsnl, 0.5));
        bonusCards.add(new BonusCard(R.drawable.idea, 0.5));
        bonusCards.add(new BonusCard(R.drawable.ncell, 0.5));
        bonusCards.add(new BonusCard(R.drawable.ntc, 0.5));

        return bonusCards;
    }
}
