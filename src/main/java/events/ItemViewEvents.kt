package events

import androidx.lifecycle.MutableLiveData
import app.accountmanager.AccountManagerEntity

/** What the account manager page binds from its view model: its rows, the chosen ones, its title and layout. */
interface ItemViewEvents {
    val accounts: MutableLiveData<List<AccountManagerEntity>>
    val selectedAccounts: MutableLiveData<Set<AccountManagerEntity>>
    var title: Int
    val pageLayout: Int
}
