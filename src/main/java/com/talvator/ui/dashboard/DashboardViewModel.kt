/*
 * Declares the dashboard's view model, with nothing of its own beyond BaseViewModel.
 */
package com.talvator.ui.dashboard

import com.talvator.base.BaseViewModel

class DashboardViewModel : BaseViewModel()
