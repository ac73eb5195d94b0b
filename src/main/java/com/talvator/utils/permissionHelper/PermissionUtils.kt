/*
 * Adds a Context extension that checks only fine location through ContextCompat on the application
 * context, with no version branch and no fragment needed.
 */
package com.talvator.utils.permissionHelper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.isLocationPermissionGranted(): Boolean {
            return ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
