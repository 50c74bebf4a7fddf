/*
 * Receives preferences and a HistoryRepository as constructor parameters and keeps neither.
 */
package com.welvilor.foxtrot.ui.referrals.history

import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.util.AppPreferences

class HistoryViewModel(prefUtils:AppPreferences,repository: HistoryRepository):ViewModel()
