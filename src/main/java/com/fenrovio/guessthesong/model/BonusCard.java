/*
 * Immutable pair of a drawable resource id for the card image and an amount the adapter shows with
 * a dollar sign.
 */
package com.fenrovio.guessthesong.model;

public class BonusCard {

    private int card;
    private double amount;

    public BonusCard(int card, double amount){
        this.card =card;
        this.amount = amount;
    }

    public int getCard() {
        return card;
    }

    public double getAmount() {
        return amount;
    }
}
