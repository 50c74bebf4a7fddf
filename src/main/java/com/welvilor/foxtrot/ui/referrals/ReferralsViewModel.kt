/*
 * Takes preferences and a ReferralsRepository as constructor parameters and stores neither of
 * them.
 */
package com.welvilor.foxtrot.ui.referrals

import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.util.AppPreferences

class ReferralsViewModel(prefUtils:AppPreferences,repository: ReferralsRepository): ViewModel()
