package com.velnetia.talbevan.viewmodel.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The splash screen's view model. SplashActivity reads the stored token itself, so it holds nothing.
 */
class SplashVM @Inject constructor(
    context: Application
) : ViewModel()
