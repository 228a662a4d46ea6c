/*
 * Row presenter binding one MoneyLog to the transaction item layout; its behaviour is inherited
 * from ListItemPresenter.
 */
package me.oblato.fizz.presentation.account;

import me.ele.jarvis_core.expansion.list.ListItemPresenter;
import me.oblato.fizz.api.model.MoneyLog;
import me.oblato.fizz.databinding.AccountItemTransactionBinding;

public class MoneyHistoryItemPresenter extends ListItemPresenter<AccountItemTransactionBinding, MoneyLog> {
}
