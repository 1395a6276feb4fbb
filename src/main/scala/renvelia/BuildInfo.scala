/*
 * Exposes fixed build metadata as singleton constants.
 */
package renvelia

case object BuildInfo {
  val displayVersion: String = "2.5.4"
  val buildIdentifier: String = "B20181014"
  val year = 2018
  /**
   * Built once when the object initializes, combining all three fields.
   */
  override val toString: String = "displayVersion: %s, buildIdentifier: %s, year: %s".format(displayVersion, buildIdentifier, year)
}
