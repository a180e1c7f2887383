package com.pelnemex.matka_new.MVC.TransastionModel;

import com.pelnemex.matka_new.MVC.getHistoryModel.HistoryModel;

/**
 * The user's transactions: the same rows as the bet history (bets and withdraw requests).
 */
public class TransationModel extends HistoryModel {
}
