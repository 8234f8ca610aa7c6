/*
 * Writes a new day-change hour and minute to the settings store in a single edit call.
 */
package unnamed

class SendSettingsCommand(
    private val viewModel: SettingsViewModel,
    private val hour: Int,
    private val minute: Int
) {
    suspend fun run() {
        viewModel.settingsRepository.edit { preferences ->
            preferences[SettingsRepository.dayChangeHour] = hour
            // Both keys change in one DataStore edit, so readers never see one updated without the
            // other.
            preferences[SettingsRepository.dayChangeMinute] = minute
        }
    }
}
