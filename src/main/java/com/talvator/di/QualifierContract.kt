/*
 * String constants naming a default country code and a device id.
 */
package com.talvator.di

object QualifierContract {

    const val DEFAULT_COUNTRY_CODE = "default_country_code"
    const val DEVICE_ID = "device_id"
}
