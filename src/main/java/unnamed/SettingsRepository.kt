package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Backed by Jetpack Preferences DataStore.
 */
public class SettingsRepository(public val context: Context) {

    public val dataStore: PreferenceStore
    public val deferredValue: LazyHolder
    public val settingsFlow: FlowOperator

    init {
        val serializer = StoreSerializer(16)
        val corruptionHandler = CorruptionHandler(15, FallbackFactory(10))
        val fileProducer = RepositoryCallback(this, 0)
        // IO suits the file work, and SupervisorJob keeps one failing child from cancelling the
        // rest of the scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val storage = SettingsFileStorage(serializer, fileProducer)
        // The task list holds no migrations.
        val initTasks = listOf(InitTask(16, null, EmptyMigrations.instance))
        // The store, its storage and the corruption handler must exist before the flows below are
        // built from dataStore.data.
        dataStore = PreferenceStore(storage, initTasks, corruptionHandler, scope)
        deferredValue = LazyHolder(RepositoryCallback(this, 1))
        val preferences = FlowOperator(4, dataStore.data, FlowStep(3, null))
        // settingsFlow is derived from the preferences flow with this repository as the mapping
        // callback.
        settingsFlow = FlowOperator(0, preferences, this)
    }

    /**
     * Every write goes through the single DataStore instance.
     */
    public suspend fun edit(transform: (MutablePreferences) -> Unit) {
        dataStore.edit(transform)
    }

    public companion object {

        /**
         * These strings are the keys on disk; renaming one orphans values already saved under it.
         */
        @JvmField val themeMode = PreferenceKey<String>("theme_mode")
        @JvmField val dayChangeHour = PreferenceKey<Int>("day_change_hour")
        @JvmField val dayChangeMinute = PreferenceKey<Int>("day_change_minute")
        @JvmField val customLimitGrams = PreferenceKey<Float>("custom_limit_grams")
        @JvmField val weeklyLimitGrams = PreferenceKey<Float>("weekly_limit_grams")
        @JvmField val customMaxDrinkDays = PreferenceKey<Int>("custom_max_drink_days")
        @JvmField val biometricLock = PreferenceKey<Boolean>("biometric_lock")
        @JvmField val allowScreenshots = PreferenceKey<Boolean>("allow_screenshots")
        @JvmField val altStatusSymbols = PreferenceKey<Boolean>("alt_status_symbols")
        @JvmField val language = PreferenceKey<String>("language")
        @JvmField val weightKg = PreferenceKey<Float>("weight_kg")
        @JvmField val statsFromDate = PreferenceKey<String>("stats_from_date")
    }
}
