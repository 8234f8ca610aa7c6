/*
 * Three status levels, declared in the order GREEN, YELLOW, RED.
 */
package de.landelio.potillus.domain.model

enum class TrafficLight { GREEN, YELLOW, RED }
