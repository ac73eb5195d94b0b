/*
 * Fixed names for the app's preference file and database.
 */
package com.talvator.di

object PersistenceDataSourceProperties {
    const val PREF_NAME = "_baxta_prefs"
    const val DB_NAME = "baxta.database"
}
