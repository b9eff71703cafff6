/*
 * Lets the UI save a chosen order mode by running the SetOrderMode interactor in the view model's
 * coroutine scope.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.interactor.SetOrderMode
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChooseOrderModeViewModel @Inject constructor(
    private val setOrderMode: SetOrderMode,
    private val mcLogger: MCLogger,
) : ViewModel() {
    fun setOrderMode(orderMode: OrderMode) {
        viewModelScope.launch {
            // The result goes to collectStatus with the logger, and nothing is returned to the
            // caller; the job is cancelled if the view model is cleared before it ends.
            setOrderMode.invoke(SetOrderMode.Params(orderMode)).collectStatus(logger = mcLogger)
        }
    }
}
