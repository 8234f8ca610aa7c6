/*
 * Only holds two repositories as read-only constructor properties, with no behaviour of its own.
 */
package unnamed

class MonthlyInput(val settingsRepository: SettingsRepository, val entryRepository: Repository)
