/*
 * Theme choice; backup import matches it by name, falling back to SYSTEM.
 */
package de.landelio.potillus.domain.model

enum class ThemeMode { SYSTEM, LIGHT, DARK }
