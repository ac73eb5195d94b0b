/*
 * Declares an empty view model for the terms screen, with all behaviour inherited from
 * BaseViewModel.
 */
package com.talvator.ui.tnc

import com.talvator.base.BaseViewModel

class TnCViewModel : BaseViewModel()
