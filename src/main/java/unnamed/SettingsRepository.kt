/*
 * Wraps one Preferences DataStore file named "settings" and exposes it as a flow of AppSettings.
 * It has fixed keys for each stored value and an edit call for writes. The store is built first,
 * and the flows are derived from its data. A lazily computed install date is also exposed, and the
 * repository passes itself to the settings mapping. DataStore forbids two active stores on the
 * same file in one process, so only one instance should exist at a time.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.preferences.preferencesDataStoreFile
import de.landelio.potillus.domain.model.AppSettings
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

typealias PreferenceKey<T> = Preferences.Key<T>
typealias PreferencesSnapshot = Preferences

/**
 * Backed by Jetpack Preferences DataStore.
 */
public class SettingsRepository(public val context: Context) {

    public val dataStore: DataStore<Preferences>
    /**
     * Computed on first access only, as the app's first install time formatted as a local date in
     * the system default time zone.
     */
    public val deferredValue: Lazy<String>
    public val settingsFlow: Flow<AppSettings>

    init {
        // A corrupt file is replaced with empty preferences instead of failing every read.
        val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        val fileProducer = { context.preferencesDataStoreFile("settings") }
        // The SupervisorJob keeps one failed child from cancelling the store's scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The task list holds no migrations.
        // The store, its storage and the corruption handler must exist before the flows below are
        // built from dataStore.data.
        dataStore = PreferenceDataStoreFactory.create(corruptionHandler, emptyList(), scope, fileProducer)
        deferredValue = lazy {
            // getPackageInfo can throw, but only when the value is first read.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            Instant.ofEpochMilli(installed).atZone(ZoneId.systemDefault()).toLocalDate().format(DateUtils.dateFormatter)
        }
        // Any read error becomes a single emission of empty preferences, after which this flow
        // completes.
        val preferences = dataStore.data.catch { emit(emptyPreferences()) }
        settingsFlow = preferences.map { SettingsMapping.toSettings(it, this) }
    }

    public suspend fun edit(transform: (MutablePreferences) -> Unit) {
        dataStore.edit(transform)
    }

    public companion object {

        /**
         * These strings are the keys stored on disk, so renaming one leaves the old value unread.
         */
        @JvmField val themeMode = PreferenceKey<String>("theme_mode")
        @JvmField val dayChangeHour = PreferenceKey<Int>("day_change_hour")
        @JvmField val dayChangeMinute = PreferenceKey<Int>("day_change_minute")
        @JvmField val customLimitGrams = PreferenceKey<Double>("custom_limit_grams")
        @JvmField val weeklyLimitGrams = PreferenceKey<Double>("weekly_limit_grams")
        @JvmField val customMaxDrinkDays = PreferenceKey<Int>("custom_max_drink_days")
        @JvmField val biometricLock = PreferenceKey<Boolean>("biometric_lock")
        @JvmField val allowScreenshots = PreferenceKey<Boolean>("allow_screenshots")
        @JvmField val altStatusSymbols = PreferenceKey<Boolean>("alt_status_symbols")
        @JvmField val language = PreferenceKey<String>("language")
        @JvmField val weightKg = PreferenceKey<Double>("weight_kg")
        @JvmField val statsFromDate = PreferenceKey<String>("stats_from_date")
    }
}
