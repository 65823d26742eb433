/*
 * Defines an empty object that holds no settings or members.
 */
package config

object Defaults {
}
